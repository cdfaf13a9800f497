/*
 * Value list whose createValue wraps its held values in a new ListBackedValue.
 */
package unnamed;

import java.util.List;

public class v9 extends AbstractValueList {
  public v9(List list) {
    super(list);
  }

  @Override
  public ListBackedValue createValue() {
    return new ListBackedValue(values);
  }
}
