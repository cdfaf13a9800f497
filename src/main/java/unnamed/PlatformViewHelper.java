/*
 * Static hooks for attaching, focusing, disposing and creating a platform view; each body is
 * empty, so every call returns without any effect.
 */
package unnamed;

import android.view.View;

import io.flutter.plugin.platform.PlatformView;

public abstract class PlatformViewHelper {

    public static void attachView(PlatformView platformView, View view) {
    }

    public static void onViewFocused(PlatformView platformView) {
    }

    public static void onViewDisposed(PlatformView platformView) {
    }

    public static void onViewCreated(PlatformView platformView) {
    }
}
