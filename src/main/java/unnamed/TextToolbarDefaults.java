/*
 * Calls TextToolbar.showMenu with chosen callbacks cleared to null by a bit mask, and fails when a
 * super marker is given.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.TextToolbar;

import kotlin.jvm.functions.Function0;

public abstract class TextToolbarDefaults {

    // Callbacks whose bit is set in the mask are replaced by null before showMenu is called
    public static void showMenuWithDefaults(TextToolbar toolbar, Rect rect, Function0 onCopyRequested,
            Function0 onPasteRequested, Function0 onCutRequested, Function0 onSelectAllRequested, int mask,
            Object superMarker) {
        if (superMarker == null) {
            // Example: mask 6 sets bits 2 and 4, so copy and paste become null while cut and
            // select-all pass through.
            toolbar.showMenu(rect, (mask & 2) != 0 ? null : onCopyRequested, (mask & 4) != 0 ? null : onPasteRequested,
                    (mask & 8) != 0 ? null : onCutRequested, (mask & 0x10) != 0 ? null : onSelectAllRequested);
            return;
        }
        Unsupported.fail("Super calls with default arguments not supported in this target, function: showMenu");
    }
}
