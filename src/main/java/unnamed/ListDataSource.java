/*
 * Exposes the inherited values as a Lottie TextKeyframeAnimation, building a new one on every
 * getSource call.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

public class ListDataSource extends AbstractValueList {
   public ListDataSource(List data) {
      super(data);
   }

   @Override
   public TextKeyframeAnimation getSource() {
      return new TextKeyframeAnimation(this.values);
   }
}
