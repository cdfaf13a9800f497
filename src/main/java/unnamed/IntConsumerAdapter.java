/*
 * Provides a FailableIntConsumer whose andThen goes through FailableIntConsumers.andThen, with
 * this instance running first and the given consumer after it.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class IntConsumerAdapter implements FailableIntConsumer {
   @Override
   public final void accept(int value) {
      // Stateless; every value goes to FailableIntConsumers.doNothing.
      FailableIntConsumers.doNothing(value);
   }

   @Override
   public FailableIntConsumer andThen(FailableIntConsumer consumer) {
      return FailableIntConsumers.andThen(this, consumer);
   }
}
