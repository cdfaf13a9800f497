/*
 * Returns a new, empty Android ResourcesLoader on every create call.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaderFactory {
   public static ResourcesLoader create() {
      return new ResourcesLoader();
   }
}
