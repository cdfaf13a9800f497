/*
 * Moves the upstream subscription onto a given RxJava Scheduler. Subscribing hands the downstream
 * a proxy observer at once. It then schedules a task that subscribes the inherited source to that
 * proxy. The proxy forwards every signal unchanged and, when disposed, cancels both the upstream
 * subscription and the scheduled task.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.*;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 显式指定上游订阅数据时的 Scheduler
 */
public final class ObservableSubscribeOn<T> extends SourcedBase<T, T> {
    public final Scheduler scheduler;

    public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer);

        // onSubscribe runs first, on the subscribing thread, so the downstream can dispose before
        // the scheduled subscription starts.
        observer.onSubscribe(parent);
        parent.setDisposable(scheduler.scheduleDirect(new SubscribeTask(parent)));
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeTask(SubscribeOnObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            source.subscribe(parent);
        }
    }

    /**
     * The object's own reference holds the scheduled task, and task holds the upstream Disposable.
     * Both are set once through DisposableHelper, which disposes a value that arrives after
     * dispose has run.
     */
    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

        private static final long serialVersionUID = 8094547886072529208L;

        public final Observer<? super T> downstream;

        public final AtomicReference<Disposable> task;

        public SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
            this.task = new AtomicReference<Disposable>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(task, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(task);
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Checks only the scheduled-task slot, which dispose always clears together with task.
            return DisposableHelper.isDisposed(get());
        }

        public void setDisposable(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }
    }
}
