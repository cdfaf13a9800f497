package unnamed;

/**
 * Visitors receive this item through onPosition; toString passes "!=" to describeWith.
 */
public class NotEquals extends LabeledItem {
    public NotEquals(String label, String value) {
        super(label,value);
    }

    @Override
    public void accept(EventVisitor visitor) throws ServiceException {
        visitor.onPosition(this);
    }

    @Override
    public String toString() {
        return describeWith("!=");
    }
}
