/*
 * Delivers one fixed value, either pushed on the first valid request or pulled through synchronous
 * fusion. The inherited int holds the state: 0 before emission, 1 once emitted or cleared, and 2
 * when cancelled.
 */
package unnamed;

import io.reactivex.internal.fuseable.*;
import io.reactivex.internal.subscriptions.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public final class ScalarSubscription extends AtomicInteger implements QueueSubscription {
   private static final long serialVersionUID = -3830916580126663321L;
   public final Subscriber actual;
   public final Object value;

   public ScalarSubscription(Subscriber actual, Object value) {
      this.actual = actual;
      this.value = value;
   }

   @Override
   public int requestFusion(int mode) {
      // Only the synchronous bit is granted. For example, mode 3 returns 1 and mode 2 returns 0.
      return mode & 1;
   }

   @Override
   public void cancel() {
      this.lazySet(2);
   }

   @Override
   public void clear() {
      this.lazySet(1);
   }

   @Override
   public boolean isEmpty() {
      boolean empty;
      // Any non-zero state means the value has already gone or was cancelled.
      if (super.get() != 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public boolean offer(Object item) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public boolean offer(Object v1, Object v2) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public Object poll() {
      if (super.get() == 0) {
         super.lazySet(1);
         return this.value;
      } else {
         return null;
      }
   }

   @Override
   public void request(long count) {
      // validate rejects non-positive counts. The compare-and-set lets only the first valid
      // request emit, even when several requests race.
      if (SubscriptionHelper.validate(count) && super.compareAndSet(0, 1)) {
         Subscriber subscriber = this.actual;
         subscriber.onNext(this.value);
         // If the subscriber cancelled during onNext, completion is skipped.
         if (super.get() != 2) {
            subscriber.onComplete();
         }
      }

   }
}
