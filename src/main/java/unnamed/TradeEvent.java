/*
 * Labeled item that dispatches to visitor.onTrade and prints its label through toLabelString with
 * an "=" separator.
 */
package unnamed;

public class TradeEvent extends LabeledItem {

    public TradeEvent(String t, String text) {
        super(t, text);
    }

    @Override
    public void visit(EventVisitor visitor) throws RequestException {
        visitor.onTrade(this);
    }

    @Override
    public String toString() {
        return toLabelString("=");
    }
}
