package unnamed;

/**
 * Timings of the app's running animations.
 */
public final class AnimationManager {

    /** The long gap, in milliseconds, between two steps of a rolling (flipping) view. */
    public static final int longTimeoutMs = 5000;

    private AnimationManager() {
    }
}
