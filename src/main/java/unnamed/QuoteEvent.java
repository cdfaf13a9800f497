package unnamed;

/**
 * A path condition that visitors receive through onQuote.
 */
public class QuoteEvent extends Visitor {
    @Override
    public void visit(EventVisitor visitor) throws RequestException {
        visitor.onQuote(this);
    }
}
