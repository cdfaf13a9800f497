package unnamed;

/**
 * Tests whether node tests selects text nodes.
 */
public class TextNodeTest extends Visitor {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    public final static TextNodeTest INSTANCE = new TextNodeTest();

    @Override
    public void visit(EventVisitor uu1) throws RequestException {
        // Double dispatch: the visitor gets this node through its onOrder callback.
        uu1.onOrder(this);
    }

    public String toString() {
        return "[text()]";
    }
}
