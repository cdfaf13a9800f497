/*
 * Interpolates PointF values between a keyframe's start and end points, letting x and y progress
 * differ. A value callback in resultHolder may supply the result; otherwise one shared PointF is
 * filled and returned.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends ListBackedAdapter<PointF> {
   /**
    * Overwritten by every interpolation, so a caller that keeps the point must copy it before the
    * next call.
    */
   public final PointF reusablePoint = new PointF();

   public PointFKeyframeAnimation(List keyframes) {
      super(keyframes);
   }

   @Override
   public PointF getValue(tq2 keyframe, float keyframeProgress) {
      // Uses one progress for both axes.
      return this.getValueInternal(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
   }

   @Override
   public PointF getValueInternal(tq2 keyframe, float keyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
      if (keyframe.startValue != null && keyframe.endValue != null) {
         PointF startPoint = (PointF) keyframe.startValue;
         PointF endPoint = (PointF) keyframe.endValue;
         if (this.resultHolder != null) {
            PointF pointFResult = (PointF) this.resultHolder.compute(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, this.getLinearCurrentKeyframeProgress(), this.getOverallProgress());
            if (pointFResult != null) {
               return pointFResult;
            }
         }

         // Linear interpolation between start and end, per axis
         this.reusablePoint.set(startPoint.x + xKeyframeProgress * (endPoint.x - startPoint.x), startPoint.y + yKeyframeProgress * (endPoint.y - startPoint.y));
         // Start (0,10), end (100,30), x progress 0.25 and y progress 0.5 give (25,20).
         return this.reusablePoint;
      } else {
         ExceptionUtil.fail("Missing values for keyframe.");
         return null;
      }
   }
}
