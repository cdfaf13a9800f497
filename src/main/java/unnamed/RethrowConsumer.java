/*
 * FailableConsumer whose accept casts its argument to Throwable and hands it to Failable.rethrow,
 * so accepting a value throws it back out; andThen delegates the chaining to FailableConsumers.
 */
package unnamed;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class RethrowConsumer implements FailableConsumer {
    @Override // org.apache.commons.lang3.function.FailableConsumer
    public final void accept(Object obj) {
        Failable.rethrow((Throwable) obj);
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public FailableConsumer andThen(FailableConsumer failableConsumer) {
        return FailableConsumers.andThen(this, failableConsumer);
    }
}
