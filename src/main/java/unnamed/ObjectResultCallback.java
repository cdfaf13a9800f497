/*
 * Declares a single callback that receives a result as an untyped Object.
 */
package unnamed;

public interface ObjectResultCallback {

    void onResult(Object result);
}
