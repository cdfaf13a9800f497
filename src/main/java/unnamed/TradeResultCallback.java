/*
 * A callback that receives either a typed result or an error code with a message.
 */
package unnamed;

public interface TradeResultCallback<T> {
    void onSuccess(T data);

    void onError(String errorCode, String errorMessage);
}
