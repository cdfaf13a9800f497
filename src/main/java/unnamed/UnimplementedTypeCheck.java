package unnamed;

public abstract class UnimplementedTypeCheck {
    /**
     * Null is ignored; any other object only triggers TypeWarning.warn.
     */
    public static void release(Object obj) {
        if (obj == null) {
            return;
        }

        TypeWarning.warn();
    }

    /** release under the name F10ZJView calls. */
    public static void check(Object obj) {
        release(obj);
    }

    /**
     * Reached where a chart row of a type that has no implementation is read; such a row can't be
     * that type, so a non-null one fails as the cast would (null passes).
     */
    public static void checkItem(Object item) {
        release(item);
    }

    /** The same check as checkItem, for the HK/A-share analysis chart's rows. */
    public static void verify(Object item) {
        release(item);
    }
}
