package unnamed;

/**
 * Compile-time int constants are inlined into callers. Changing them requires recompiling every
 * user.
 */
public abstract class BindingKeys {
   public static final int _all = 0;
   public static final int variableId = 22;
   /** The same ids as the build's BR (BindingPropertyIds), under the names the bottom bars' bindings use. */
   public static final int isNight = BindingPropertyIds.isNight;
   public static final int viewModel = BindingPropertyIds.viewModel;
}
