/*
 * Calls a font resolver with default-argument handling: a bitmask picks which of four arguments
 * are replaced by defaults, and only calls without a super receiver are carried out.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontResolverDefaults {
    // Each set bit of defaultsMask replaces the matching argument with its default value
    public static State resolveWithDefaults(FontFamily.Resolver resolver, FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, int defaultsMask, Object superCall) {
        if (superCall == null) {
            // Bits map as 1 family to null, 2 weight to Normal, 4 style to Normal and 8 synthesis
            // to All; for example mask 6 keeps the given family and synthesis but uses normal
            // weight and style.
            return resolver.resolve_DPcqOEQ((defaultsMask & 1) != 0 ? null : fontFamily,
                    (defaultsMask & 2) != 0 ? FontWeight.Companion.getNormal() : fontWeight,
                    (defaultsMask & 4) != 0 ? FontStyle.Companion.getNormal___LCdwA() : fontStyle,
                    (defaultsMask & 8) != 0 ? FontSynthesis.Companion.getAll_GVVA2EU() : fontSynthesis);
        }
        // A non-null superCall is reported as unsupported here, and null is returned only if that
        // report returns normally.
        Unsupported.fail("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ");
        return null;
    }
}
