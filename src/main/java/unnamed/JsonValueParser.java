package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses a value from a {@link JsonReader}.
 */
public interface JsonValueParser<V> {
  /**
   * The scale is supplied on every call. Reader IOExceptions propagate to the caller.
   */
  V parse(JsonReader reader, float scale) throws IOException;
}
