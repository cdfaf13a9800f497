/*
 * Lets an Observable source emit through a RequestHandle instead of RxJava's ObservableEmitter.
 * The default ObservableOnSubscribe method wraps the emitter in a handle that forwards each call
 * to it.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface Subscribable<T> extends ObservableOnSubscribe<T> {
    /**
     * Any exception thrown here reaches the subscriber's onError.
     */
    void subscribe(RequestHandle<T> requestHandle) throws Exception;

    /**
     * RxJava's entry point: hands the emitter to subscribe(RequestHandle).
     */
    @Override
    @SuppressWarnings("unchecked")
    default void subscribe(final ObservableEmitter<T> emitter) throws Exception {
        subscribe(new RequestHandle<T>() {
            @Override
            public boolean isDisposed() {
                // Lets the source stop its work once the downstream subscriber has disposed.
                return emitter.isDisposed();
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }

            @Override
            public void onNext(Object data) {
                // The cast is unchecked, so a value of the wrong type is passed on as-is. Any
                // ClassCastException appears only where a consumer uses it as T.
                emitter.onNext((T) data);
            }
        });
    }
}
