package unnamed;

/** A source of one value; ValueHolder keeps it in a field. Declares no member of its own. */
public interface ValueSource {
}
