package unnamed;

/** A predicate that can be applied to {@linkplain Object Objects}. */
public interface FilterPredicate {
    /**
     * Tests the given object and returns whether or not it meets the conditions of this predicate.
     *
     * @param object the object to test, maybe {@code null}
     * @return {@code true} if this object meets the conditions, otherwise {@code false}
     */
    boolean test(Object object);
}
