/*
 * Holds two fixed padding sizes, 22 and 30, set in a static block.
 */
package unnamed;

public abstract class LayoutSizes {
    public static final int paddingSmall;
    public static final int paddingLarge;
    
    static {
        paddingSmall = 22;
        paddingLarge = 30;
    }
}
