package unnamed;

/**
 * A task that RxTaskUtils.subscribeIo runs on a background thread with its parameter.
 */
public abstract class AsyncTask2<T> {

    private final T param;

    public AsyncTask2(T param) {
        this.param = param;
    }

    public T getParam() {
        return param;
    }

    public abstract void onResult(T param);
}
