/*
 * Provides nor, which is true only when both inputs are false.
 */
package unnamed;

/**
 * 布尔逻辑
 */

public abstract class BoolLogic {

    public static boolean nor(boolean a, boolean b) {
        return !a && !b;
    }
}
