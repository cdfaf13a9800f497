/*
 * Integer mode codes 1 through 8; the fields are static but not final, so their values are read at
 * run time.
 */
package unnamed;

public abstract class ModeConstants {

    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int modeFour = 4;
    public static int modeFive = 5;
    public static int modeSix = 6;
    public static int modeSeven = 7;
    public static int modeEight = 8;
}
