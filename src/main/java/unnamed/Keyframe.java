/*
 * Holds one animation segment: a start and end value, the frames that the segment spans within a
 * LottieComposition, and optional interpolators, either one overall or separate X and Y ones. The
 * progress getters convert frames into the composition's normalized range and cache the result,
 * and containsFrame tests a position against that half-open range. The typed value getters unbox
 * the stored Objects once and cache them, with fixed marker values meaning not yet read.
 */
package unnamed;

import android.graphics.PointF;
import com.airbnb.lottie.LottieComposition;
import android.view.animation.Interpolator;

public class Keyframe {
    public final LottieComposition timeline;
    public final Object startValue;
    public Object endValue;

    public final Interpolator interpolator;
    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;
    public final float startFrame;
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks progress as not yet computed, and the getters fill it in on first use.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * These marker values tell the value getters that the unboxed value has not been read yet.
     */
    public float cachedStartFloat = -3987645.8f;
    public float cachedEndFloat = -3987645.8f;

    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;

    /**
     * A static keyframe has the same value at both ends and no timeline, so its progress runs from
     * 0 to 1 and containsFrame is true for any value in [0, 1).
     */
    public Keyframe(Object value) {
        timeline = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        interpolatorX = null;
        interpolatorY = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition timeline, Object startValue, Object endValue,
            Interpolator interpolator, float startFrame, Float endFrame) {
        this.timeline = timeline;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition timeline, Object startValue, Object endValue,
            Interpolator interpolator, Interpolator interpolatorX, Interpolator interpolatorY,
            float startFrame, Float endFrame) {
        this.timeline = timeline;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * This form has separate X and Y interpolators with no single overall one.
     */
    public Keyframe(LottieComposition timeline, Object startValue, Object endValue,
            Interpolator interpolatorX, Interpolator interpolatorY,
            float startFrame, Float endFrame) {
        this.timeline = timeline;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public boolean containsFrame(float frame) {
        // The range is half-open: a frame equal to the end progress falls outside, so a shared
        // boundary matches only the later keyframe.
        return frame >= getStartProgress() && frame < getEndProgress();
    }

    public float getStartProgress() {
        if (timeline == null) {
            return 0f;
        }

        if (startProgress == Float.MIN_VALUE) {
            // If timeline.getStartFrame() gives 0 and timeline.getDurationFrames() gives 100, a startFrame of 25 gives 0.25.
            startProgress =
                    (startFrame - timeline.getStartFrame()) / timeline.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (timeline == null) {
            return 1f;
        }

        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame means the segment runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Our duration is frames but progress is normalized duration.
                float durationFrames = endFrame -
                        startFrame;
                float durationProgress =
                        durationFrames / timeline.getDurationFrames();
                // With composition start 0, duration 100, startFrame 25 and endFrame 75, the start
                // is 0.25, the length is 50/100 = 0.5 and the end is 0.75.
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    public float getStartValue() {
        if (cachedStartFloat == -3987645.8f) {
            // startValue must be a non-null Float, or the cast or unboxing throws.
            cachedStartFloat = (Float) startValue;
        }
        return cachedStartFloat;
    }

    public float getEndValue() {
        if (cachedEndFloat == -3987645.8f) {
            cachedEndFloat = (Float) endValue;
        }
        return cachedEndFloat;
    }

    public int getStartValueInt() {
        if (cachedStartInt == 784923401) {
            // The int getters need Integer values, the same way the float getters need Float
            // values.
            cachedStartInt = (Integer) startValue;
        }
        return cachedStartInt;
    }

    public int getEndValueInt() {
        if (cachedEndInt == 784923401) {
            cachedEndInt = (Integer) endValue;
        }
        return cachedEndInt;
    }

    public boolean hasNoInterpolator() {
        // True only when all three interpolators are null.
        return interpolator == null && interpolatorX == null && interpolatorY == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
