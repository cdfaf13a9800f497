/*
 * Holds one color value and four shape keyframe animations, all fixed at construction and read
 * back through getters.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;

public class KeyframeSet {
    public final AnimatableColorValue colorValue;
    public final ShapeKeyframeAnimation translationAnimation;
    public final ShapeKeyframeAnimation angleAnimation;
    public final ShapeKeyframeAnimation scaleAnimation;
    public final ShapeKeyframeAnimation alphaAnimation;

    /**
     * Arguments are stored as given without null checks, so any getter returns null if null was
     * passed.
     */
    public KeyframeSet(AnimatableColorValue colorValue, ShapeKeyframeAnimation translationAnimation, ShapeKeyframeAnimation angleAnimation, ShapeKeyframeAnimation scaleAnimation, ShapeKeyframeAnimation alphaAnimation) {
        this.colorValue = colorValue;
        this.translationAnimation = translationAnimation;
        this.angleAnimation = angleAnimation;
        this.scaleAnimation = scaleAnimation;
        this.alphaAnimation = alphaAnimation;
    }

    /**
     * Returns the color value passed as the first constructor argument.
     */
    public AnimatableColorValue getShape() {
        return this.colorValue;
    }

    /**
     * Returns the animation passed as angleAnimation.
     */
    public ShapeKeyframeAnimation getRotation() {
        return this.angleAnimation;
    }

    public ShapeKeyframeAnimation getScale() {
        return this.scaleAnimation;
    }

    /**
     * Returns the animation passed as translationAnimation.
     */
    public ShapeKeyframeAnimation getPosition() {
        return this.translationAnimation;
    }

    /**
     * Returns the animation passed as alphaAnimation.
     */
    public ShapeKeyframeAnimation getOpacity() {
        return this.alphaAnimation;
    }
}
