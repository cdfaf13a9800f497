package unnamed;

/**
 * A running job that can be cancelled: the project's name for RxJava's disposable, which
 * BaseViewModel keeps in RxJava's CompositeDisposable until the model is cleared.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
}
