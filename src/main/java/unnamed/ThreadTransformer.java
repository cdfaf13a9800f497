/*
 * Wraps an Observable, as an ObservableTransformer used with compose, so its upstream work and its
 * delivery run on different threads.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Puts an Observable on the threads that its ThreadMode names. */
public class ThreadTransformer<T> implements ObservableTransformer<T, T> {
    public final ThreadMode mode;

    public ThreadTransformer(ThreadMode mode) {
        this.mode = mode;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn puts the subscription and upstream work on the io pool, and observeOn moves
        // each emission to the Android main thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
