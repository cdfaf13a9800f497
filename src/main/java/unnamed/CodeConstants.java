/*
 * Holds three integer code constants, with CODE_NONE as the zero value.
 */
package unnamed;

public abstract class CodeConstants {
    public static final int CODE_NONE = 0x00;
    public static final int CODE_SHORT = 0x16;
    public static final int CODE_LONG = 0x2a;
}
