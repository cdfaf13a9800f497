package unnamed;

import java.util.List;

public class ListShapeContent extends AbstractValueList {

  public ListShapeContent(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new integer animation over the same keyframes.
   */
  @Override public BaseKeyframeAnimation getSource() {
    return new IntegerKeyframeEvaluator(values);
  }
}
