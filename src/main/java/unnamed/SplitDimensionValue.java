/*
 * Merges two separately animated dimensions into one source. Each getSource call builds a new
 * split-dimension path animation from the two parts' current sources, and the value counts as
 * ready only when both parts are.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

/**
 * Use two animations for separate x and y dimensions.
 */
public class SplitDimensionValue implements TradeDataSource {
  public final ShapeKeyframeAnimation xDimension;
  public final ShapeKeyframeAnimation yDimension;

  public SplitDimensionValue(ShapeKeyframeAnimation xDimension, ShapeKeyframeAnimation yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override public BaseKeyframeAnimation getSource() {
    return new SplitDimensionPathKeyframeAnimation(xDimension.getSource(), yDimension.getSource());
  }

  /**
   * Throws on every call, so callers must use getSource rather than read records from this value.
   */
  @Override public List getRecords() {
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isReady() {
    return xDimension.isReady() && yDimension.isReady();
  }
}
