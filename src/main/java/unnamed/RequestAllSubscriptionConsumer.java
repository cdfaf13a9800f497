/*
 * Single shared Consumer that casts its argument to Subscription and requests Long.MAX_VALUE
 * items, so the upstream emits without backpressure limits.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public enum RequestAllSubscriptionConsumer implements Consumer {
    INSTANCE;

    @Override
    public void accept(Object subscription) {
        requestUnbounded((Subscription) subscription);
    }

    public void requestUnbounded(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
