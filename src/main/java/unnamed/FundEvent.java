package unnamed;

/**
 * A path condition that visitors receive through onFund.
 */
public class FundEvent extends Visitor {
    @Override
    public void visit(EventVisitor visitor) throws RequestException {
        visitor.onFund(this);
    }
}
