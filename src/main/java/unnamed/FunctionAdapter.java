package unnamed;

import kotlin.Function;

/**
 * Exposes the function that an implementation delegates to.
 */
public interface FunctionAdapter {

  /**
   * kotlin.Function is the marker type for Kotlin functions of any arity.
   */
  Function getFunctionDelegate();
  
}
