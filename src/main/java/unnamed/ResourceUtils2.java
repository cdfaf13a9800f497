package unnamed;

public abstract class ResourceUtils2 {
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
}
