/*
 * A zero start offset and margins of 13, 16 and 22, with no stated units.
 */
package unnamed;

public abstract class LayoutConstants {
    public static final int START_OFFSET = 0;
    public static final int SMALL_MARGIN = 13;
    public static final int MEDIUM_MARGIN = 16;
    public static final int LARGE_MARGIN = 22;
}
