/*
 * A text node for a visitor: the text is resolved once through TextResolverRegistry at
 * construction, and handle passes this token to the visitor.
 */
package unnamed;

public class TextToken extends TaskHandler {
    private final String text;

    public TextToken(String str) {
        this.text = TextResolverRegistry.resolve(str);
    }

    @Override
    public void handle(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }

    @Override
    public boolean isDone() {
        return false;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
