package unnamed;

/**
 * A condition on a named attribute; it prints as "@" + name (the form LabeledItem and
 * CodedException wrap in their brackets).
 */
public abstract class BaseKey extends Visitor {
    public final String name;

    public BaseKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "@" + name;
    }
}
