/*
 * Static helpers that chain two failable long operators: andThen and compose wrap the pair in an
 * operator object, while applyAndThen and applyComposed run the chain at once on an operand and
 * let any Throwable propagate.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public abstract class FailableLongUnaryOperators {
    static {
        // Touches NOP so the operator interface gets initialized
        FailableLongUnaryOperator operator = FailableLongUnaryOperator.NOP;
    }

    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator before, FailableLongUnaryOperator after) {
        // Only after is checked here; a null before is passed on unchecked.
        Objects.requireNonNull(after);
        return new CompositeLongOperator(before, after);
    }

    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator after, FailableLongUnaryOperator before) {
        Objects.requireNonNull(before);
        return new ComposedLongOperator(after, before);
    }

    public static long applyAndThen(FailableLongUnaryOperator before, FailableLongUnaryOperator after, long operand) throws Throwable {
        // Example: if before adds 1 and after doubles, operand 3 gives 8.
        return after.applyAsLong(before.applyAsLong(operand));
    }

    public static long applyComposed(FailableLongUnaryOperator after, FailableLongUnaryOperator before, long operand) throws Throwable {
        return after.applyAsLong(before.applyAsLong(operand));
    }

    public static long zero(long ignore) {
        return 0L;
    }
}
