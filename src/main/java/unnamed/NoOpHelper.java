/*
 * Offers one static method whose empty body has no effect.
 */
package unnamed;

public abstract class NoOpHelper {
   public static void doNothing() {}
}
