/*
 * Offers a static method with an empty body that returns immediately.
 */
package unnamed;

public abstract class NoOpUtils {
    public static void noOp() {
        // 空实现
    }
}
