/*
 * Narrows Callable's call so that it returns Object and declares no checked exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ValueCallable extends Callable {
   @Override
   Object call();
}
