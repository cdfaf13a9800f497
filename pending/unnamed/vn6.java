package unnamed;

import java.io.IOException;

/**
 * Parses a value from a {@link JsonReader2}.
 */
public interface vn6<V> {
  /**
   * The scale is supplied on every call. Reader IOExceptions propagate to the caller.
   */
  V parse(JsonReader2 reader, float scale) throws IOException;
}
