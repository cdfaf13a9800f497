/*
 * Static helpers for chaining commons-lang3 FailableFunction instances, either as combinator
 * objects from andThen and compose or by applying both functions at once with applyThen and
 * applyCompose.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableFunction;

public abstract class FailableFunctions {

    static {
        // Reads the library constant so its interface is initialised together with this class.
        FailableFunction function = FailableFunction.NOP;
    }

    public static FailableFunction andThen(final FailableFunction FailableFunction, final FailableFunction FailableFunction2) {
        // Only the second function is null-checked here, failing at once with
        // NullPointerException.
        Objects.requireNonNull(FailableFunction2);
        return new AndThenFailableFunction(FailableFunction, FailableFunction2);
    }

    public static FailableFunction compose(final FailableFunction FailableFunction, final FailableFunction FailableFunction2) {
        Objects.requireNonNull(FailableFunction2);
        return new ComposedFailableFunction(FailableFunction, FailableFunction2);
    }

    public static Object applyThen(FailableFunction FailableFunction, FailableFunction FailableFunction2, Object obj) throws Throwable {
        // Runs the first function, then the second: with first x+1, second x*2 and input 3 the
        // result is 8, while applyCompose gives 7.
        return FailableFunction2.apply(FailableFunction.apply(obj));
    }

    public static Object applyCompose(FailableFunction FailableFunction, FailableFunction FailableFunction2, Object obj) throws Throwable {
        return FailableFunction.apply(FailableFunction2.apply(obj));
    }

    public static Object nullFunction(Object obj) {
        return null;
    }
}
