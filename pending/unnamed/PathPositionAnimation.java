/*
 * Computes an animated point by placing it along the current keyframe's path at that keyframe's
 * progress fraction. A value callback, when set and returning non-null, takes precedence over the
 * path. Otherwise the shared PathMeasure is reused across calls and only pointed at a new path
 * when the keyframe changes. Each call returns the same mutable PointF instance.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPositionAnimation extends ListBackedAdapter<PointF> {
    public PathKeyframe lastKeyframe;
    public final PointF point = new PointF();
    public final float[] pointValues = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathPositionAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path pathKeyframePath = pathKeyframe.getPath();
        // Without a path, the keyframe's start value is returned as is.
        if (pathKeyframePath == null) {
            return keyframe.startValue;
        }
        if (this.valueCallback != null) {
            PointF point = (PointF) this.valueCallback.compute(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, getLinearProgress(), keyframeProgress, getProgress());
            if (point != null) {
                return point;
            }
        }
        // Only re-measure the path when the keyframe changes
        if (this.lastKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(pathKeyframePath, false);
            this.lastKeyframe = pathKeyframe;
        }
        // The distance is a fraction of the total length: a 200-unit path at progress 0.25 yields
        // the position 50 units along; no tangent is requested.
        this.pathMeasure.getPosTan(this.pathMeasure.getLength() * keyframeProgress, this.pointValues, null);
        this.point.set(this.pointValues[0], this.pointValues[1]);
        // Callers receive the shared point, which the next call overwrites.
        return this.point;
    }
}
