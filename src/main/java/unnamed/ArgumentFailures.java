package unnamed;

/**
 * Utility for object argument checks.
 *
 */
public final class ArgumentFailures {

  /**
   * <p>
   * Always throws an {@link IllegalArgumentException} whose message joins the given parts,
   * the last one as a character.
   * </p>
   */
  public static void failWithArgs(final String message, final int i, final Object op, final int j, final Object k, final int l, final int m) {
      // The last int is appended as a char, so 65 adds the letter A rather than the digits 65.
      String o = new StringBuilder(message).append(i).append(op).append(j).append(k).append(l).append((char) m).toString();
      throw new IllegalArgumentException(o.toString());
  }
}
