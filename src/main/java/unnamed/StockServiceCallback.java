/*
 * Callback that receives either a typed result or a failure code with a message.
 */
package unnamed;

public interface StockServiceCallback<T> {

    void success(T t);

    void onFailure(String responseCode, String msg);

}
