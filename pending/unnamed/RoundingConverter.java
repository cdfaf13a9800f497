/*
 * Reads a float from the reader, multiplies it by scale and rounds it to the nearest Integer.
 */
package unnamed;

import java.io.IOException;

public class RoundingConverter implements ValueParser<Integer> {
  public static final RoundingConverter INSTANCE = new RoundingConverter();

  @Override
  public Integer parse(ValueReader raw, float scale) throws IOException {
    return Math.round(ValueUtils.readFloat(raw) * scale);
  }
}
