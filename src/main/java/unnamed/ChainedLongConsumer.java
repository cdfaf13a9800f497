/*
 * Holds two FailableLongConsumers and passes each value to FailableLongConsumers.acceptBoth.
 * andThen wraps this whole instance and leaves both fields unchanged.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * A consumer which delegates to two other consumers.
 */
public final class ChainedLongConsumer implements FailableLongConsumer {
   /**
    * Set once, not null-checked, and given in this order to acceptBoth.
    */
   public final FailableLongConsumer first;
   public final FailableLongConsumer second;

   public ChainedLongConsumer(final FailableLongConsumer first, final FailableLongConsumer second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void accept(final long object) throws Throwable {
      FailableLongConsumers.acceptBoth(first, second, object);
   }

   @Override
   public FailableLongConsumer andThen(final FailableLongConsumer after) {
      return FailableLongConsumers.andThen(this, after);
   }

}
