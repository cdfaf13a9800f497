/*
 * Runs work off the main thread with RxJava 2 schedulers and delivers results or timer ticks on
 * the Android main thread. doOnIOThread and createRxIO keep no handle, while the timers,
 * doOnIOSingleThread and doIOTaskUICallBack return a Disposable the caller must keep to stop the
 * work. One static mDisposable holds the latest doOnIOCallBack subscription, or one passed to
 * setMDisposable, and cancel() disposes only that one. Errors are printed or logged, never
 * rethrown to the caller.
 */
package com.evdevan.comm.utils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITask;
import com.evdevan.comm.listener.UITaskCallBack;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.RequestHandle;
import unnamed.Subscribable;

/**
 * RxJava+线程调度，快捷方式
 */
public class RxJavaUtils {
    /**
     * Shared by all callers and overwritten by each doOnIOCallBack subscription, so an earlier one
     * can no longer be stopped through cancel().
     */
    private static Disposable mDisposable;

    public static void setMDisposable(Disposable mDisposable) {
        RxJavaUtils.mDisposable = mDisposable;
    }

    /**
     * Does nothing when no subscription is stored or it is already disposed, so repeated calls are
     * harmless; the field is not cleared afterwards.
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            LogUtils.e("====定时器取消======");
        }
    }

    /**
     * IO线程
     */
    public static void doOnIOThread(IOTask task) {
        // just() emits on the calling thread, and observeOn moves the consumer onto an io worker.
        // An exception thrown by the task reaches the error consumer and is only printed.
        Observable.just(task)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<IOTask>() {
                    @Override
                    public void accept(IOTask task) throws Exception {
                        task.doOnIOThread();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * IO线程
     */
    public static <T> Disposable doOnIOSingleThread(IOTask<T> task) {
        // Schedulers.single() uses one shared thread, so tasks run one at a time in the order they
        // were queued and a long task delays later ones. Disposing the result before the task
        // starts stops it from running.
        return Observable.just(task)
                .observeOn(Schedulers.single())
                .subscribe(new Consumer<IOTask<T>>() {
                    @Override
                    public void accept(IOTask<T> task) throws Exception {
                        task.doOnIOThread();
                        String name = Thread.currentThread().getName();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 创建可观察者 Ｉo线程
     */
    public static <T> void createRxIO(Subscribable subscribable) {
        // All events are dropped and errors are only logged, and no handle is returned, so the work
        // cannot be cancelled or observed.
        Observable.create(subscribable)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("createRxIO onError  " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * @param initialDelay 第一次延时多少ｍｓ
     * @param period       后续每次间隔时间多少ｍｓ
     */
    public static Disposable intervalDelay(long initialDelay, long period, IRxNext next) {
        // Ticks 0, 1, 2… arrive on the main thread: with initialDelay 1000 and period 500, tick 0
        // comes at 1 s, tick 1 at 1.5 s and tick 2 at 2 s. It runs until the returned Disposable
        // is disposed, and a null next makes each tick a no-op.
        return Flowable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }
                });

    }

    /**
     * The first tick also waits one period, so with a period of 1000 ticks come at 1 s, 2 s and so
     * on.
     */
    public static Disposable interval(long period, IRxNext next) {
        return Flowable.interval(period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }
                });
    }


    /**
     * 延时Ｎｍｓ
     */
    public static Disposable delayTime(long time, IRxNext next) {
        // Emits a single 0 after time milliseconds on the main thread, then completes.
        return Flowable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }
                });
    }

    /**
     * Receives the tick count starting at 0; for delayTime it is always 0.
     */
    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * IO线程执行 ioTask，完成后在主线程执行 uiTask；
     * 订阅保存在 mDisposable 中，可通过 cancel() 关闭
     */
    public static <T> void doOnIOCallBack(IOTask<T> ioTask, UITask<T> uiTask) {
        // uiTask runs only on completion. A failure in ioTask goes to onError, which logs it, so
        // uiTask is skipped.
        Observable
                .create(new Subscribable<Void>() {
                    @Override
                    public void subscribe(RequestHandle<Void> subscriber) throws Exception {
                        ioTask.doOnIOThread();
                        // Only completion is signalled and nothing goes to onNext, so the Void
                        // onNext below never runs and any return value of doOnIOThread is
                        // discarded.
                        subscriber.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the handle here lets cancel() stop this call, and replaces the
                        // handle of any earlier one.
                        setMDisposable(d);
                    }

                    @Override
                    public void onNext(Void o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("doOnIOCallBack onError  " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (uiTask != null) uiTask.doOnUIThread();
                    }
                });
    }

    /**
     * Runs ioTask on an io thread and passes its result to uiTask on the main thread. A failure is
     * only logged at debug level, and uiTask is skipped.
     */
    public static <T> Disposable doIOTaskUICallBack(IOTaskCallBack<T> ioTask, UITaskCallBack<T> uiTask) {

        // A one-element array is used because the anonymous observer can only capture effectively
        // final locals.
        final Disposable[] disposable = {null};
        Observable
                .create(new Subscribable<T>() {
                    @Override
                    public void subscribe(RequestHandle<T> subscriber) throws Exception {
                        subscriber.onNext(ioTask.doOnIOThread());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onNext(T t) {
                        if (uiTask != null) uiTask.doOnUIThread(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError  " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("onComplete");

                    }
                });
        // onSubscribe runs synchronously inside subscribe(), so the slot is already filled when it
        // is returned here.
        return disposable[0];
    }

}
