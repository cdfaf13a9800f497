/*
 * Callback interface that receives one value of type T through accept.
 */
package unnamed;

public interface Listener<T> {
    void accept(T lastResult);
}
