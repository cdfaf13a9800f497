/*
 * View contract for showing a title, subtitle, tip and spannable text.
 */
package unnamed;

import android.text.SpannableString;

public interface TextSink {

    void showTitle(String text);

    void showSubtitle(String text);

    void showTip(String text);

    void showSpannableText(SpannableString text);

}
