package unnamed;

/**
 * Gets either the result, or a failure code with its message.
 */
public interface ResultCallback2<T> {

    void success(T t);

    void onFailure(String responseCode, String msg);

}
