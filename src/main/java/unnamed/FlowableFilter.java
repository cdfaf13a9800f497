/*
 * Filters an RxJava Observable. Each subscriber gets a FilterSubscriber that passes on only the
 * values the predicate accepts. This applies both to pushed values and to values pulled through
 * operator fusion.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.internal.observers.*;

public final class FlowableFilter extends SourcedBase {
   public final FilterPredicate predicate;

   public FlowableFilter(Observable source, FilterPredicate predicate) {
      super(source);
      this.predicate = predicate;
   }

   @Override
   public void subscribeActual(Observer observer) {
      this.source.subscribe(new FilterSubscriber(observer, this.predicate));
   }

   public static final class FilterSubscriber extends BasicFuseableObserver {
      public final FilterPredicate predicate;

      public FilterSubscriber(Observer observer, FilterPredicate predicate) {
         super(observer);
         this.predicate = predicate;
      }

      @Override
      public int requestFusion(int mode) {
         // Fusion is requested from upstream but refused when the caller marks a thread boundary,
         // so the predicate does not move to another thread.
         return super.transitiveBoundaryFusion(mode);
      }

      @Override
      public void onNext(Object value) {
         // sourceMode 0 means no fusion, so the value is tested right here.
         if (this.sourceMode == 0) {
            boolean passed;
            try {
               passed = this.predicate.test(value);
            } catch (Throwable error) {
               // A throwing predicate ends the stream with that error and drops the value.
               super.fail(error);
               return;
            }

            if (passed) {
               super.downstream.onNext(value);
            }
         } else {
            // In fused mode the value waits in the queue. The null onNext only tells downstream to
            // poll, and poll does the filtering.
            super.downstream.onNext((Object)null);
         }

      }

      @Override
      public Object poll() throws Exception {
         Object item;
         // Skips rejected items until one passes or the queue returns null for empty.
         do {
            item = super.qd.poll();
         } while (item != null && !this.predicate.test(item));

         return item;
      }
   }
}
