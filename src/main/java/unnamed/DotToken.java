/*
 * Shared singleton token that prints as ".", never reports itself done, and hands itself to a
 * visitor's visit method.
 */
package unnamed;

public class DotToken extends TaskHandler {

    public static final DotToken INSTANCE = new DotToken();

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public String toString() {
        return ".";
    }

    @Override
    public void handle(NodeVisitor visitor) {
        visitor.visit(this);
    }

}
