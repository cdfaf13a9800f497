package unnamed;

/**
 * A task for RxTaskUtils: process(input) runs on a background thread, then onResult(result) on the
 * main thread.
 */
public abstract class AsyncCallback<I, O> {

    private final I input;
    private O result;

    public AsyncCallback(I input) {
        this.input = input;
    }

    public I getInput() {
        return input;
    }

    @SuppressWarnings("unchecked")
    public void setResult(Object result) {
        this.result = (O) result;
    }

    /** The result of process. */
    public O getParam() {
        return result;
    }

    public abstract O process(I input);

    public abstract void onResult(O result);
}
