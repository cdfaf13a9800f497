/*
 * Always throws an IllegalStateException whose message joins the three values' string forms,
 * keeping e as cause.
 */
package unnamed;

public final class CausedErrorThrower {
    public static void throwIllegalState(Object mode,
                                  Object skip,
                                  Object requested,
                                  Throwable e) {
        throw new IllegalStateException("" + mode + skip + requested, e);
    }
}
