package unnamed;

/**
 * Visitors receive this item through onPosition; toString passes "!=" to toLabelString.
 */
public class NotEquals extends LabeledItem {
    public NotEquals(String label, String value) {
        super(label,value);
    }

    @Override
    public void visit(EventVisitor visitor) throws RequestException {
        visitor.onPosition(this);
    }

    @Override
    public String toString() {
        return toLabelString("!=");
    }
}
