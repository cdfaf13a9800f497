/*
 * Creates a PrecomputedText.Params.Builder for a TextPaint; PrecomputedText needs API level 28.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedParamsUtils {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint tp) {
        return new PrecomputedText.Params.Builder(tp);
    }
}
