/*
 * Shared singleton element that passes itself to the event visitor's onUpdate and prints as empty
 * text.
 */
package unnamed;

public class EmptyElement extends Visitor {

    public static final EmptyElement INSTANCE = new EmptyElement();

    @Override
    public void visit(EventVisitor eventVisitor) {
        eventVisitor.onUpdate(this);
    }

    @Override
    public String toString() {
        return "";
    }
}
