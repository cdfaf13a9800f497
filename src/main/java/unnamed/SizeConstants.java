/*
 * Two size constants assigned in a static block: small is 16 and large is 22.
 */
package unnamed;

/**
 * 尺寸定义常量类.
 */
public abstract class SizeConstants {

    public static final int LARGE_SIZE;

    public static final int SMALL_SIZE;

    static {
        SMALL_SIZE = 16;
        LARGE_SIZE = 22;
    }
}
