/*
 * Carries a PlayStoreDeferredComponentManager, a component name and a numeric id into a Play Core
 * success callback; the constructor sets all three once.
 */
package unnamed;

import com.google.android.play.core.tasks.OnSuccessListener;

import io.flutter.embedding.engine.deferredcomponents.PlayStoreDeferredComponentManager;

public final class DeferredComponentInstallListener implements OnSuccessListener {
  public final PlayStoreDeferredComponentManager manager;
  public final String componentName;
  public final int componentId;

  /**
   * Each value is stored as given, with no null or range check.
   */
  public DeferredComponentInstallListener(
      PlayStoreDeferredComponentManager manager, String componentName, int componentId) {
    this.manager = manager;
    this.componentName = componentName;
    this.componentId = componentId;
  }
}
