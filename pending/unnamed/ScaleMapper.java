/*
 * Reads one float from the reader and returns it times the given scale, boxed as a Float.
 */
package unnamed;

import java.io.IOException;

public class ScaleMapper implements ValueParser {
  public static final ScaleMapper INSTANCE = new ScaleMapper();

  @Override public Float parse(ValueReader reader, float scale) throws IOException {
    return ValueUtils.readFloat(reader) * scale;
  }
}
