/*
 * A stateless node shared through INSTANCE: it dispatches to visitText, always reports done, and
 * prints as "text()".
 */
package unnamed;

public class TextNode extends TaskHandler {
	public static final TextNode INSTANCE = new TextNode();

	@Override
	public void handle(NodeVisitor visitor) {
		visitor.visitText(this);
	}

	@Override
	public boolean isDone() {
		return true;
	}

	@Override
	public String toString() {
		return "text()";
	}
}
