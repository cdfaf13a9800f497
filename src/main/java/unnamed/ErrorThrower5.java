package unnamed;

public final class ErrorThrower5 {
    public static void throwIllegalState(Object mode,
                                  Object skip,
                                  Object requested,
                                  Throwable e) {
        // The three values are joined with no separator; e is kept as the cause.
        throw new IllegalStateException("" + mode + skip + requested, e);
    }
}
