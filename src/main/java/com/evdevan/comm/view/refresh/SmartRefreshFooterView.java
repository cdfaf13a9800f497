package com.evdevan.comm.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Load-more footer of the app's lists, the counterpart of SmartRefreshHeaderView: the classic footer
 * in the skin current when it is built (transparent, grey text).
 */
public class SmartRefreshFooterView extends ClassicsFooter {

    public SmartRefreshFooterView(Context context) {
        this(context, null);
    }

    public SmartRefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        b(context.getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
    }
}
