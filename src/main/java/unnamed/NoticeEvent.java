package unnamed;

/**
 * A path condition that visitors receive through onNotice.
 */
public class NoticeEvent extends Visitor {
    @Override
    public void visit(EventVisitor visitor) throws RequestException {
        visitor.onNotice(this);
    }
}
