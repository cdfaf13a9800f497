package unnamed;

/**
 * Hands one result of an asynchronous request to the caller.
 */
public interface DataCallBack<T> {
    void onCallBack(T data);
}
