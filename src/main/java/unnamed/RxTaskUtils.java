package unnamed;

import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc RxJava 的简要封装
 */

public abstract class RxTaskUtils {

    /** Logs a task's error under the tag instead of letting RxJava crash on it. */
    private static Consumer<Throwable> logError(final String tag) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                Log.e(tag, "task failed", e);
            }
        };
    }

    public static Disposable subscribeIoWithDefaultError(IoTask task) {
        // 设置 onError 防止 RxJava 在发生 Exception 时直接 Crash
        return subscribeIo(task, logError("RxJavaUtils"));
    }

    /**
     * Runs task.onResult(task.getParam()) on the background scheduler. Errors go to consumer.
     */
    public static Disposable subscribeIo(IoTask task, Consumer<Throwable> consumer) {
        return Flowable.just(task)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<IoTask>() {
                               @Override
                               public void accept(IoTask task) {
                                   task.onResult(task.getParam());
                               }
                           }
                        , consumer);
    }

    public static Disposable subscribeMainWithDefaultError(ValueWrapper param) {
        // 设置 onError 防止 RxJava 在发生 Exception 时直接 Crash
        return subscribeMain(param, logError("RxJavaUtils"));
    }

    /**
     * Delivers param's value to it on the main thread. Errors go to consumer.
     */
    public static Disposable subscribeMain(ValueWrapper param, Consumer<Throwable> consumer) {
        return Flowable.just(param)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ValueWrapper>() {
                            @Override
                            public void accept(ValueWrapper param) {
                                param.accept(param.getValue());
                            }
                        },
                        consumer
                );
    }

    public static Disposable subscribeLatest(AsyncCallback task) {
        return subscribeLatestWithConsumer(task, logError("RxJavaUtils"));
    }

    /**
     * process runs on the IO scheduler when the source emits; onResult then runs on the main
     * thread, under the LATEST overflow strategy.
     */
    public static Disposable subscribeLatestWithConsumer(AsyncCallback task, Consumer<Throwable> consumer) {
        return createResultObservable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<AsyncCallback>() {
                            @Override
                            public void accept(AsyncCallback task) {
                                task.onResult(task.getParam());
                            }
                        },
                        consumer
                );
    }

    /**
     * Emits the task once and then completes. setResult runs before onNext, so onResult can read
     * the output.
     */
    @SuppressWarnings("unchecked")
    public static Flowable<AsyncCallback> createResultObservable(final AsyncCallback task) {
        return Flowable.create(emitter -> {
            Object output = task.process(task.getInput());
            task.setResult(output);
            emitter.onNext(task);
            emitter.onComplete();
        }, BackpressureStrategy.LATEST);
    }

}
