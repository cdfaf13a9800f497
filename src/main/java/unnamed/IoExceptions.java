/*
 * Always throws an IOException whose message joins the prefix and the three values' string forms
 * without separators.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptions {
  public static void throwFormatted(String prefix, Object entityTag, Object interpreted, Object strong) throws IOException {
    throw new IOException(new StringBuilder(prefix).append(entityTag).append(interpreted).append(strong).toString());
  }
}
