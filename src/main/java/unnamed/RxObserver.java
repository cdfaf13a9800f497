/*
 * Receives stream events: each data item, completion, or a Throwable error.
 */
package unnamed;

public interface RxObserver {
    void onComplete();

    void onError(Throwable e);

    void onNext(Object data);
}
