/*
 * Callback with one method for a successful InitBean and one for an error message string.
 */
package unnamed;

public interface InitBeanCallback {
    void handleResult(InitBean initBean);
    void handleError(String s);
}
