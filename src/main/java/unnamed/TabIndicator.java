/*
 * Moves an indicator view under a row of seven tabs by setting its horizontal translation. The
 * constructor reads the indicator width and the window width less 21dp. layoutIndicator must run
 * before selectTab or moveIndicatorTo, because until then startX and itemWidth are zero. selectTab
 * maps a tab id to an index from 0 to 6, and any unknown id falls back to 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evdevan.comm.utils.DensityUtil;
import com.solvanix.crypto.R;

public class TabIndicator {


    public float indicatorWidth;
    public View view;
    public float itemWidth;
    public float translationX;
    public float startX;
    public float centerOffset;
    public Context context;

    public int availableWidth;

    /**
     * 初始化滑动条指示器
     */
    public TabIndicator(View v, Context context) {
        this.view = v;
        v.measure(0, 0);
        indicatorWidth = context.getResources().getDimension(R.dimen.stock_tab_indicator_width);
        availableWidth = DensityUtil.getWindowsWidth(context) - DensityUtil.dip2px(context, 21);
        this.context = context;
    }

    /**
     * 根据当前选中的Tab切换指示器的位置
     */
    public void selectTab(int tab) {
        int index = 0;
        if (R.id.rb_fs == tab) {
            index = 0;
        } else if (R.id.rb5min == tab) {
            index = 1;
        } else if (R.id.rb15M == tab) {
            index = 2;
        } else if (R.id.rb1H == tab) {
            index = 3;
        } else if (R.id.rb4H == tab) {
            index = 4;
        } else if (R.id.rb1D == tab) {
            index = 5;
        } else if (R.id.tvmore == tab) {
            index = 6;
        }
        moveIndicatorTo(index);
    }

    /**
     * 移动指示器
     */
    public void moveIndicatorTo(int index) {
        if (index > 0) {
            // With startX 100, itemWidth 150 and index 2: 100 + 300 - 75 = 325, less half the indicator width.
            translationX = startX + index * itemWidth - itemWidth / 2 - indicatorWidth / 2;
        } else {
            // startX is the width of the first tab span, so this centers the indicator in that
            // span, the same value layoutIndicator gives through centerOffset.
            translationX = startX / 2 - indicatorWidth / 2;
        }
        view.setTranslationX(translationX);
    }


    /**
     * 按钮完全填满
     */
    public void layoutIndicator(float width) {

        float fullWidth = width + DensityUtil.dip2px(context, 6);
        centerOffset = fullWidth / 2 - indicatorWidth / 2;
        // The six other tabs share what is left after the first span. For example, 1000px
        // available and a 160px span give an itemWidth of 140.
        itemWidth = (availableWidth - fullWidth) / 6;
        translationX = centerOffset;
        startX = width + DensityUtil.dip2px(context, 6);
        view.setTranslationX(translationX);
    }




}
