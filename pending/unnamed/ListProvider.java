/*
 * Wraps a keyframe list and hands out a new ListItemContent source over it on each request.
 */
package unnamed;

import java.util.List;

public class ListProvider extends AbstractValueList {

  public ListProvider(List keyframes) {
    super(keyframes);
  }

  @Override public ValueSource getSource() {
    return new ListItemContent(keyframes);
  }
}
