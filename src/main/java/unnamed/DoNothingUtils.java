package unnamed;

/** Holds a method that does nothing. */
public abstract class DoNothingUtils {
    /**
     * Returns at once with no side effects.
     */
    public static void doNothing() {}
}
