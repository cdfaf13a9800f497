package unnamed;

/**
 * @desc RxJava 的简要封装
 */

public abstract class RxTaskUtils {

    public static Disposable subscribeIoWithDefaultError(AsyncTask2 task) {
        // 设置 onError 防止 RxJava 在发生 Exception 时直接 Crash
        return subscribeIo(task, new NamedThreadFactory("RxJavaUtils"));
    }

    /**
     * Runs task.onResult(task.getParam()) on the background scheduler. Errors go to consumer.
     */
    public static Disposable subscribeIo(AsyncTask2 task, Consumer consumer) {
        return FlowableSource.just(task)
                .subscribeOn(BackgroundScheduler.create())
                .subscribe(new Consumer<AsyncTask2>() {
                               @Override
                               public void accept(AsyncTask2 task) {
                                   task.onResult(task.getParam());
                               }
                           }
                        , consumer);
    }

    public static Disposable subscribeMainWithDefaultError(ValueWrapper param) {
        // 设置 onError 防止 RxJava 在发生 Exception 时直接 Crash
        return subscribeMain(param, new NamedThreadFactory("RxJavaUtils"));
    }

    /**
     * Delivers param on the main-thread scheduler, where its value is set back to itself. Errors
     * go to consumer.
     */
    public static Disposable subscribeMain(ValueWrapper param, Consumer consumer) {
        return FlowableSource.just(param)
                .subscribeOn(Schedulers.mainThread())
                .subscribe(
                        new Consumer<ValueWrapper>() {
                            @Override
                            public void accept(ValueWrapper param) {
                                param.setValue(param.getValue());
                            }
                        },
                        consumer
                );
    }

    public static Disposable subscribeLatest(AsyncCallback task) {
        return subscribeLatestWithConsumer(task, new NamedThreadFactory("RxJavaUtils"));
    }

    /**
     * process runs when the source emits. onResult then runs on the IO scheduler under the LATEST
     * overflow strategy.
     */
    public static Disposable subscribeLatestWithConsumer(AsyncCallback task, Consumer consumer) {
        return FlowableSource.toFlowable(createResultObservable(task), OverflowStrategy.LATEST)
                .observeOn(SchedulerUtils.createIoScheduler())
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
    public static ValueHolder createResultObservable(final AsyncCallback task) {
        return new ValueHolder(task) {
            @Override
            public void emit(CommonMarker emitter) {
                AsyncCallback task = (AsyncCallback) getValue();
                Object output = task.process(task.getInput());
                task.setResult(output);
                emitter.onNext(task);
                emitter.onComplete();
            }
        };
    }

}
