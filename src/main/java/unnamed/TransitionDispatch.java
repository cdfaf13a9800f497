package unnamed;

import androidx.transition.Transition;

/**
 * Forwards start and end events to the listener's one-argument callbacks.
 */
public abstract class TransitionDispatch {
    // The reverse flag is ignored; the one-argument callback is invoked.
    public static void notifyTransitionEnd(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        listener.onTransitionEnd(transition);
    }

    /**
     * As with the end callback, the reverse flag is not passed on.
     */
    public static void notifyTransitionStart(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        listener.onTransitionStart(transition);
    }
}
