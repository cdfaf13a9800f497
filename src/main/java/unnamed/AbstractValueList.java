/*
 * Holds the list given at construction and returns it as the record list. It is ready when the
 * list is empty, or holds one Keyframe that has no interpolator.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractValueList implements TradeDataSource {
  public final List values;

  public AbstractValueList(List values) {
    this.values = values;
  }

  @Override
  public List getRecords() {
    return this.values;
  }

  @Override
  public boolean isReady() {
    return this.values.isEmpty() || this.values.size() == 1 && ((Keyframe)this.values.get(0)).hasNoInterpolator();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!this.values.isEmpty()) {
      builder.append("values=").append(Arrays.toString(this.values.toArray()));
    }

    return builder.toString();
  }
}
