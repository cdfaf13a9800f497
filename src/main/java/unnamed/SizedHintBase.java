/*
 * Response handler base that adds a helper for sizing an EditText hint and leaves loading,
 * prompts, messages, reset and page opening to subclasses.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import com.evdevan.comm.utils.language.LanguageUtil;

public abstract class SizedHintBase extends ResponseHandler {
    public void setHintWithSize(EditText tv, String content, int sizeId) {
        // The hint is replaced only when the language type is 1; for every other language the
        // existing hint stays as it is.
        if (LanguageUtil.getInstance().getLanguageType() == 1) {
            SpannableString ss = new SpannableString(content);
            // The true flag reads sizeId as a size in dip; the span covers the whole content.
            AbsoluteSizeSpan size = new AbsoluteSizeSpan(sizeId, true);
            ss.setSpan(size, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setHint(ss);
        }
    }

    public abstract void loadData(Context context);

    public abstract void setPrompts(String name, String account, String buyInstr, String sellInstr);

    public abstract void onMessage(String message);

    public abstract void reset();

    public abstract void openPage(Context context, boolean isAddView, String fundCode);
}
