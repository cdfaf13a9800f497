package unnamed;

import java.io.Serializable;

/**
 * Mutable holder of a {@code long} value.
 */
public final class LongValue implements Serializable {

  /** The value. */
  public long value;

  /**
   * Returns the string representation of the {@code long} value.
   *
   * @see String#valueOf(long)
   * @return the string representation of the {@code long} value.
   */
  @Override
  public String toString() {
    // Plain public field with no locking; concurrent writers need external synchronization.
    return String.valueOf(value);
  }
}
