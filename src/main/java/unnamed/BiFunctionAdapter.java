/*
 * A FailableBiFunction whose apply passes both arguments to FailableBiFunctions.nop and returns
 * its result; andThen chains another function after it through FailableBiFunctions.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

public final class BiFunctionAdapter implements FailableBiFunction {

    @Override
    public FailableBiFunction andThen(FailableFunction after) {
        return FailableBiFunctions.andThen(this, after);
    }

    @Override
    public final Object apply(Object object, Object object2) {
        return FailableBiFunctions.nop(object, object2);
    }
}
