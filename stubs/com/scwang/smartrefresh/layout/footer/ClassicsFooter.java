// Stand-in for the SmartRefreshLayout 1.x classic footer (com.scwang.smartrefresh:SmartRefreshLayout is
// not served by any Maven registry here): the served 3.x ClassicsFooter with the 1.x (shrunk) setter
// names the app calls, their meaning taken from the callers.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.SpinnerStyle;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The arrow shown beside the text while pulling. */
    public ImageView getArrowView() {
        return findViewById(ID_IMAGE_ARROW);
    }

    /** setAccentColor: colour of the text and the arrow. */
    public ClassicsFooter b(int color) {
        setAccentColor(color);
        return this;
    }

    /** setDrawableMarginRight in dp: gap between the arrow/progress and the text. */
    public ClassicsFooter c(int marginDp) {
        setDrawableMarginRight(marginDp);
        return this;
    }

    /** setFinishDuration in ms: how long the finished text stays. */
    public ClassicsFooter f(int duration) {
        setFinishDuration(duration);
        return this;
    }

    /** How the footer moves with the content while pulled. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        setSpinnerStyle(com.scwang.smartrefresh.layout.LegacyHeader.toSpinnerStyle(style));
        return this;
    }

    /** setTextSizeTitle in sp. */
    public ClassicsFooter i(float size) {
        setTextSizeTitle(size);
        return this;
    }
}
