/*
 * RxJava Observer for results that redeclares the four Observer callbacks and adds no members.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> extends io.reactivex.Observer<T> {
    void onSubscribe(Disposable d);

    void onNext(T resultModel);

    void onError(Throwable e);

    void onComplete();
}
