/*
 * Holds three static int-status hooks whose bodies do nothing.
 */
package unnamed;

public abstract class IntCallbacks {
    public static void onFirst(int status) {
    }

    public static void onSecond(int status) {
    }

    public static void onThird(int status) {
    }
}
