/*
 * Exposes a fixed payload as an animated value with no keyframes. Each read passes that payload,
 * with the progress stored by setValue, to the result holder's compute, and evaluate ignores its
 * keyframe arguments and reads the same way.
 */
package unnamed;

import java.util.Collections;

public class ProgressValue extends AnimatedValue {
  public final Object payload;

  public ProgressValue(ResultHolder listener) {
    this(listener, null);
  }

  public ProgressValue(ResultHolder listener, Object payload) {
    super(Collections.emptyList());
    setResultHolder(listener);
    this.payload = payload;
  }

  @Override
  public void setValue(float value) {
    this.progress = value;
  }

  @Override
  public float getScale() {
    return 1f;
  }

  @Override
  public Object getValue() {
    return resultHolder.compute(0f, 0f, payload, payload, getProgress(), getProgress(), getProgress());
  }

  @Override
  public Object evaluate(AnimationFrame keyframe, float keyframeProgress) {
    return getValue();
  }

  @Override
  public void release() {
    // Only forwarded while a result holder is set.
    if (resultHolder != null) {
      super.release();
    }
  }
}
