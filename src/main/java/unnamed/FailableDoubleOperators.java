/*
 * Static helpers that build and run two-step double operators: andThen and compose check the added
 * operator for null and wrap the pair, and the apply methods pass the first operator's result to
 * the second.
 */
package unnamed;

import java.util.Objects;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * The static helpers behind the double operators' applyAsDouble, andThen and compose.
 */
public abstract class FailableDoubleOperators {

    public static FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator operator, FailableDoubleUnaryOperator after) {
        Objects.requireNonNull(after);
        return new ChainedDoubleUnaryOperator(operator, after);
    }

    public static FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator operator, FailableDoubleUnaryOperator before) {
        Objects.requireNonNull(before);
        // The arguments reach the constructor in the reverse order of the parameters, with before
        // first and operator second.
        return new ComposedDoubleUnaryOperator(before, operator);
    }

    /**
     * For example, with first as x+1 and second as x*2, the value 3 gives 8; an exception from
     * either operator propagates unchanged.
     */
    public static double applyChained(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator second, double value) throws Throwable {
        return second.applyAsDouble(first.applyAsDouble(value));
    }

    public static double applyAndThen(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator second, double value) throws Throwable {
        return second.applyAsDouble(first.applyAsDouble(value));
    }

    public static double applyNop(double value) {
        return 0d;
    }
}
