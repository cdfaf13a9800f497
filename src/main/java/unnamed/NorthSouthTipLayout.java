package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evdevan.comm.utils.ChangeSkinUtils;

/** The connect card's research note row (NorthSouthView's tipLayout): takes the skin's background. */
public class NorthSouthTipLayout extends LinearLayout {
    public NorthSouthTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(this, MarketTabConfig.isNightSkin);
    }
}
