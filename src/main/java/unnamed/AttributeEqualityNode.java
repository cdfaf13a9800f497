/*
 * An attribute node for equality: visiting it calls the visitor's onAccount, and its text form
 * uses the "=" operator.
 */
package unnamed;

public class AttributeEqualityNode extends AttributeNode {
	public AttributeEqualityNode(String name) {
		super(name);
	}

	@Override
	public void visit(EventVisitor visitor) throws RequestException {
		visitor.onAccount(this);
	}

	@Override
	public String toString() {
		return this.format("=");
	}
}
