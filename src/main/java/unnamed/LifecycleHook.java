/*
 * An abstract ResponseHandler that keeps the StatusCallback passed at construction as host and
 * leaves four context-taking steps, enter, show, hide and exit, to subclasses.
 */
package unnamed;

import android.content.Context;

public abstract class LifecycleHook extends ResponseHandler {
    public StatusCallback host;

    public LifecycleHook(StatusCallback callback) {
        this.host = callback;
    }

    public abstract void onEnter(Context context);

    public abstract void onShow(Context context);

    public abstract void onHide(Context context);

    public abstract void onExit(Context context);
}
