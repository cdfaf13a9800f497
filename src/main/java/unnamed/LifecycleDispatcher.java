/*
 * Logs lifecycle steps of DefaultLifecycleObserver instances. Each public dispatch method passes
 * its step name to one private helper, which writes a debug line with the observer's simple class
 * name and the owner's current lifecycle state. No observer callback is invoked here; the step
 * logged is chosen only by which method the caller uses.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Where the trade pages' DefaultLifecycleObserver callbacks go: DefaultLifecycleObserver's own
 * default handling, which leaves the observer as it is and only logs the step.
 */
public final class LifecycleDispatcher {

    private static void dispatch(String step, DefaultLifecycleObserver observer, LifecycleOwner owner) {
        // The state is read at call time, so a call made during a transition logs whatever state
        // the owner reports at that moment. Both observer and owner must be non-null.
        AppLogger.debug("lifecycle", observer.getClass().getSimpleName() + " " + step + " (" + owner.getLifecycle().getCurrentState() + ")");
    }

    public static void dispatchCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        dispatch("onCreate", observer, owner);
    }

    public static void dispatchStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        dispatch("onStart", observer, owner);
    }

    public static void dispatchResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        dispatch("onResume", observer, owner);
    }

    public static void dispatchPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        dispatch("onPause", observer, owner);
    }

    public static void dispatchStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        dispatch("onStop", observer, owner);
    }

    public static void dispatchDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        dispatch("onDestroy", observer, owner);
    }
}
