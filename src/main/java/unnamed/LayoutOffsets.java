package unnamed;

/**
 * Fixed offset constants; this class does not state their units.
 */
public abstract class LayoutOffsets {
    public static final int offsetNone = 0;
    public static final int offsetSmall = 16;
    public static final int offsetMedium = 22;
    public static final int offsetLarge = 34;
    /** The binding-variable id of the night-skin flag (as BindingPropertyIds.isNight). */
    public static final int isNight = BindingPropertyIds.isNight;
    /** The id that stands for all of a binding's properties (as BindingPropertyIds._all). */
    public static final int _all = BindingPropertyIds._all;
}
