package unnamed;

import android.os.Looper;

/**
 * ListBinderAdapter's check before it replaces its items: a list adapter's data may change on the main
 * thread only.
 */
public final class AdapterGuard {

    private AdapterGuard() {
    }

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("adapter items must be replaced on the main thread");
        }
    }
}
