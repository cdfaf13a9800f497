package unnamed;

/**
 * On subscribe, prepares the observer and emits the built value
 */
public abstract class BaseValueObservable extends Observable2 {

    /**
     * 通知数据订阅
     */
    @Override
    public final void subscribeActual(ResultObserver observer) {
        // prepare runs before buildValue, so the observer is set up before its single value
        // arrives.
        prepare(observer);
        observer.onNext(buildValue());
        //不做complete处理
    }

    /**
     * 初始化数据
     */
    public abstract void prepare(ResultObserver observer);

    /**
     * 创建值
     */
    public abstract Object buildValue();
}
