package unnamed;

/**
 * A path condition that visitors receive through onMessage.
 */
public class MessageEvent extends Visitor {
    @Override
    public void visit(EventVisitor visitor) throws RequestException {
        visitor.onMessage(this);
    }
}
