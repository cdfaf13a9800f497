/*
 * Declares lifecycle hooks for a subclass: setup from a Context and Bundle, resume, stop, and
 * saving and restoring state through a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public abstract class LifecycleHandler {
    public abstract void init(Context context, Bundle bundle);

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onRestoreState(Bundle bundle);

    public abstract void onSaveState(Bundle bundle, String key);
}
