package unnamed;

/**
 * Compile-time int constants are inlined into callers. Changing them requires recompiling every
 * user.
 */
public abstract class BindingKeys {
   public static final int _all = 0;
   public static final int variableId = 22;
}
