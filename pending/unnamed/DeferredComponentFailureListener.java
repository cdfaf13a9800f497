/*
 * Passes a Play Core task failure back to the deferred component manager: the constructor captures
 * the manager, the component id and the module name, and onFailure hands the manager, those two
 * values and the exception to the manager's f method.
 */
package unnamed;

import com.google.android.play.core.tasks.OnFailureListener;

import io.flutter.embedding.engine.deferredcomponents.PlayStoreDeferredComponentManager;

public final class DeferredComponentFailureListener implements OnFailureListener {
    public final PlayStoreDeferredComponentManager manager;
    public final int componentId;
    public final String moduleName;

    public DeferredComponentFailureListener(PlayStoreDeferredComponentManager manager, int componentId, String moduleName) {
        this.manager = manager;
        this.componentId = componentId;
        this.moduleName = moduleName;
    }

    @Override
    public void onFailure(Exception exception) {
        this.manager.f(this.manager, this.componentId, this.moduleName, exception);
    }
}
