/*
 * A request callback with start, a two-string result and cancellation.
 */
package unnamed;

public interface RequestCallback {
    public abstract void onStart();

    public abstract void onResult(String str, String str2);

    public abstract void cancel();
}
