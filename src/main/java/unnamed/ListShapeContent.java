/*
 * Holds a keyframe list and turns it into an integer keyframe animation; ShapeFillParser uses it
 * for fill opacity.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import java.util.List;

public class ListShapeContent extends AbstractValueList {

  public ListShapeContent(List keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation getSource() {
    return new IntegerKeyframeAnimation(values);
  }
}
