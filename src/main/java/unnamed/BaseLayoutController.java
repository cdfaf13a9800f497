/*
 * Base for controllers tied to a StockTopView owner. Subclasses implement layout binding, data
 * setup, reset, release and duration, and inherit a helper that sets a sized hint.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.evdevan.comm.utils.language.LanguageUtil;

public abstract class BaseLayoutController extends ResponseHandler {
    public StockTopView owner;

    public abstract void bindLayout(FrameLayout frameLayout);

    public abstract void initData();

    public abstract void reset();

    public abstract void release();

    public abstract void setDuration(long j);

    public BaseLayoutController(StockTopView excute) {
        this.owner = excute;
    }

    /**
     * The hint is set only when the language type is 1, sized in dip across the whole text. Any
     * other language leaves the existing hint unchanged.
     */
    public void setHintWithSize(EditText editText, String str, int size) {
        if (LanguageUtil.getInstance().getLanguageType() == 1) {
            SpannableString ss = new SpannableString(str);
            // true means size is in dip. The span covers the whole string.
            ss.setSpan(new AbsoluteSizeSpan(size, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(ss);
        }
    }
}
