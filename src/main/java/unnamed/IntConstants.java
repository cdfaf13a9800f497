/*
 * Holds two shared public int constants, zero and twenty-two.
 */
package unnamed;

public abstract class IntConstants {
   public static final int ZERO_VALUE = 0;
   public static final int LIMIT_VALUE = 22;
}
