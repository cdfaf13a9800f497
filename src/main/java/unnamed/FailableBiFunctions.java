/*
 * Static helpers for chaining a FailableBiFunction into a FailableFunction. andThen builds a
 * ComposedFailableBiFunction, applyAndThen evaluates the chain, and nop ignores its arguments and
 * returns null.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

public abstract class FailableBiFunctions {

    static {
        // reads the interface constant so that FailableBiFunction is initialized
        FailableBiFunction nop = FailableBiFunction.NOP;
    }

    public static FailableBiFunction andThen(final FailableBiFunction biFun, final FailableFunction function) {
        // Only the function is null-checked, so a null function fails here at composition time,
        // while a null biFun is passed through as it is.
        Objects.requireNonNull(function);
        return new ComposedFailableBiFunction(biFun, function);
    }

    public static Object applyAndThen(FailableBiFunction biFun, FailableFunction function, Object first, Object second) throws Throwable {
        // The bi-function's result becomes the function's input. For example, (a, b) -> a + b
        // followed by x -> x * 2 gives 14 for 3 and 4.
        return function.apply(biFun.apply(first, second));
    }

    public static Object nop(Object first, Object second) {
        return null;
    }
}
