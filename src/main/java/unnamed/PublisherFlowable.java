/*
 * Adapts a Reactive Streams Publisher into an RxJava Flowable by handing each subscriber straight
 * to the wrapped source.
 */
package unnamed;

import io.reactivex.*;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class PublisherFlowable extends Flowable {
    public final Publisher source;

    public PublisherFlowable(Publisher publisher) {
        this.source = publisher;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(subscriber);
    }
}
