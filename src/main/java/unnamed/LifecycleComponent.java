/*
 * Declares the hooks a subclass must implement: attach to a Context, restore from a Bundle, and
 * release.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * 生命周期组件
 */

public abstract class LifecycleComponent extends BaseComponent {


    public abstract void onAttach(Context context);

    public abstract void onRestore(Bundle bundle);

    public abstract void onRelease();
}
