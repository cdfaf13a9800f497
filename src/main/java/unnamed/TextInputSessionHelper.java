/*
 * Declares three static methods that take a PlatformTextInputService and text field state, all
 * with empty bodies. Calling them has no effect: no argument is read and nothing is thrown, even
 * for null.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public abstract class TextInputSessionHelper {
    public static void startInput(PlatformTextInputService service, Rect rect) {

    }

    public static void updateTextFieldState(PlatformTextInputService service, TextFieldValue textFieldValue,
                                     OffsetMapping offsetMapping, TextLayoutResult layoutResult, Function1 onEditCommand,
                                     Rect visibleRect, Rect rectInRoot) {

    }

    public static void stopInput(PlatformTextInputService service) {

    }
}
