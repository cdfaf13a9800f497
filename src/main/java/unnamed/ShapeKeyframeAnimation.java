/*
 * Holds a keyframe list through AbstractValueList and exposes it as a Lottie
 * FloatKeyframeAnimation, building a new one from the inherited values on each getSource call.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

public class ShapeKeyframeAnimation extends AbstractValueList {
    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation getSource() {
        return new FloatKeyframeAnimation(this.values);
    }
}
