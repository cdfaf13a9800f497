/*
 * Declares two static integer constants, 0 and 22, for shared use.
 */
package unnamed;

public abstract class StockAnalysisConstants {
  public static final int NONE_VALUE = 0;
  public static final int DEFAULT_SIZE = 22;
}
