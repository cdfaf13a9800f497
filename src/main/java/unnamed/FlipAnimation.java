/*
 * Builds flip animations on top of Flip3dAnimation: create picks a vertical flip for types 1 and 2
 * and a horizontal flip for every other value. Each frame sets rotation and translation from the
 * time, calls the base transformation, then picks alpha and applies the matrix. initialize sets
 * the pivot and camera depth from the view size. A reversed animation runs the same motion from
 * the other side, with visibility swapped.
 */
package unnamed;

import android.view.animation.Transformation;

public abstract class FlipAnimation extends Flip3dAnimation {
    public static final int TYPE_FORWARD_UP = 1;
    public static final int TYPE_FORWARD_DOWN = 2;
    public static final int TYPE_BACKWARD_LEFT = 3;
    public static final int TYPE_BACKWARD_RIGHT = 4;
    public final int type;
    public final boolean reverse;

    public static FlipAnimation create(
            int type, boolean reverse, long durationMillis) {
        // Only the literal values 1 and 2 select the forward flip; 3, 4 and any unlisted value,
        // such as 0, get the backward flip.
        if (type == 1 || type == 2) {
            return new FlipAnimation.FlipAnimationForward(type, reverse, durationMillis);
        }
        return new FlipAnimation.FlipAnimationBackward(type, reverse, durationMillis);
    }

    public FlipAnimation(int type, boolean reverse, long durationMillis) {
        this.type = type;
        this.reverse = reverse;
        this.setDuration(durationMillis);
    }

    public static class FlipAnimationForward extends FlipAnimation {

        public FlipAnimationForward(int type, boolean reverse, long durationMillis) {
            super(type, reverse, durationMillis);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // t0 runs from 0 to 1, or from -1 to 0 when reversed. At time 0.5 an unreversed up
            // flip gives rotateX 90 and translateY of -0.5 times the height.
            float t0 = this.reverse ? interpolatedTime - 1.0F : interpolatedTime;
            if (this.type == 2) {
                t0 *= -1.0F;
            }

            this.rotateX = 180.0F * t0;
            this.translateY = -t0 * this.height;
            super.applyTransformation(interpolatedTime, t);
            if (this.reverse) {
                // Alpha is assigned after the super call, so any alpha that call leaves is
                // replaced before applyMatrix. The view changes visibility at the midpoint, in
                // opposite directions for reversed and unreversed runs.
                this.alpha = interpolatedTime <= 0.5F ? 0.0F : 1.0F;
            } else {
                this.alpha = interpolatedTime <= 0.5F ? 1.0F : 0.0F;
            }

            this.applyMatrix(t);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            this.pivotX = (float)width * 0.5F;
            // The pivot is the top edge for a reversed up flip or an unreversed down flip, and the
            // bottom edge otherwise.
            this.pivotY = this.reverse == (this.type == FlipAnimation.TYPE_FORWARD_UP) ? 0.0F : (float) height;
            this.cameraZ = -height * 1.5E-2F;
        }
    }

    public static class FlipAnimationBackward extends FlipAnimation {

        public FlipAnimationBackward(int type, boolean reverse, long durationMillis) {
            super(type, reverse, durationMillis);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            float t0 = this.reverse ? interpolatedTime - 1.0F : interpolatedTime;
            if (this.type == FlipAnimation.TYPE_BACKWARD_RIGHT) {
                t0 *= -1.0F;
            }

            this.rotateY = 180.0F * -t0;
            this.translateX = -t0 * this.width;
            super.applyTransformation(interpolatedTime, t);
            if (this.reverse) {
                this.alpha = interpolatedTime <= 0.5F ? 0.0F : 1.0F;
            } else {
                this.alpha = interpolatedTime <= 0.5F ? 1.0F : 0.0F;
            }

            this.applyMatrix(t);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The pivot is the left edge for a reversed left flip or an unreversed right flip, and
            // the right edge otherwise.
            this.pivotX = this.reverse == (this.type == FlipAnimation.TYPE_BACKWARD_LEFT) ? 0.0F : (float) width;
            this.pivotY = (float)height * 0.5F;
            this.cameraZ = -width * 1.5E-2F;
        }
    }
}
