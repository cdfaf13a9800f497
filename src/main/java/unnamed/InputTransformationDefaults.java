/*
 * Provides defaults for a Compose input transformation: applying semantics does nothing, and
 * getKeyboardOptions returns null, so no keyboard options are supplied.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public abstract class InputTransformationDefaults {
    
    public static void applyTransformationSemantics(InputTransformation transformation, SemanticsPropertyReceiver receiver) {
    }
    
    public static KeyboardOptions getKeyboardOptions(InputTransformation transformation) {
        return null;
    }
}
