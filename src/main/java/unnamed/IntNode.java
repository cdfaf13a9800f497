/*
 * Visitor node wrapping one int. visit passes the node to the visitor's onCapital, and toString
 * brackets the value, so 7 prints as "[7]".
 */
package unnamed;

public class IntNode extends Visitor {
    public final int value;

    public IntNode(int value) {
        this.value = value;
    }

    @Override
    public void visit(EventVisitor visitor) throws RequestException {
        visitor.onCapital(this);
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("[").append(this.value).append("]").toString();
    }
}
