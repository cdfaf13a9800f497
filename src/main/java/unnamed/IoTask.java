package unnamed;

/**
 * A task that RxTaskUtils.subscribeIo runs on a background thread with its parameter.
 */
public abstract class IoTask<T> {

    private final T param;

    public IoTask(T param) {
        this.param = param;
    }

    public T getParam() {
        return param;
    }

    public abstract void onResult(T param);
}
