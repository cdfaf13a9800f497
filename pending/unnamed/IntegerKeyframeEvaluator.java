/*
 * Produces integer values from a keyframe list: getIntegerValue takes the current keyframe and its
 * interpolated progress, and interpolateValue lets a value callback override the result before
 * falling back to MiscUtils.lerp on the keyframe's stored start and end ints.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeEvaluator extends ListBackedAdapter {
    public IntegerKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    public int getIntegerValue() {
        return interpolateValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }

    public int interpolateValue(Keyframe keyframe, float progress) {
        // Both ends are required. A missing one is reported through ExceptionUtil.fail, and the
        // result falls back to 0.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            ExceptionUtil.fail("Missing values for keyframe.");
            return 0;
        }
        // A non-null callback result wins. A null result falls through to the plain blend below.
        if (this.valueCallback != null) {
            Integer value = (Integer) this.valueCallback.compute(keyframe.startFrame, keyframe.endFrame, (Integer) keyframe.startValue, (Integer) keyframe.endValue, progress, getLinearKeyframeProgress(), getProgress());
            if (value != null) {
                return value.intValue();
            }
        }
        return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), progress);
    }

    @Override
    public Integer getValue(Keyframe keyframe, float progress) {
        return interpolateValue(keyframe, progress);
    }
}
