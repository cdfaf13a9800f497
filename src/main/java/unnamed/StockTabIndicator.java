/*
 * Slides an indicator view under a row of six tabs: a first tab of its own width, then five equal
 * tabs that share the rest of the window width less 21dp. layoutIndicator must run once the first
 * tab's width is known, because tabEnd and itemWidth stay zero until then. After that,
 * onCheckedChanged or moveToIndex sets translationX to centre the indicator under the chosen tab.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evdevan.comm.utils.DensityUtil;
import com.ixnelia.quotes.R;

public class StockTabIndicator {
    public View indicatorView;
    public float indicatorOffset;
    public float indicatorWidth;
    public float translationX;
    public int maxWidth;
    public float itemWidth;
    public float tabEnd;
    public Context context;

    public StockTabIndicator(View indicatorView, Context context) {
        this.indicatorView = indicatorView;
        indicatorView.measure(0,0);
        indicatorWidth = context.getResources().getDimension(R.dimen.stock_tab_indicator_width);
        maxWidth = DensityUtil.getWindowsWidth(context) - DensityUtil.dip2px(context, 21);
        this.context = context;
    }


    /**
     * Maps each radio button id to a tab index from 0 to 5; an unrecognised id falls back to index
     * 0.
     */
    public void onCheckedChanged( int checkedId) {
        int index = 0;
        if(R.id.rb_fs == checkedId){
            index = 0;
        }else if(R.id.rb_5fs == checkedId){
            index = 1;
        }else if(R.id.rb_rk == checkedId){
            index = 2;
        }else if(R.id.rb_zk == checkedId){
            index = 3;
        }else if(R.id.rb_yk == checkedId){
            index = 4;
        } else if (R.id.rb_minute == checkedId){
            index = 5;
        }
        moveToIndex(index);
    }

    /**
     * 移动指示器到指定位置
     * @param index
     */
    public void moveToIndex(int index) {
        float toTransX;
        // Index 0 centres the indicator in the first tab, which is tabEnd wide. Example: tabEnd
        // 100, itemWidth 50, index 2 centres on 100 + 100 - 25 = 175, less half the indicator width.
        if(index > 0){
            toTransX = tabEnd + index * itemWidth - itemWidth/2f - indicatorWidth/2f;
        }else {
            toTransX = tabEnd/2f - indicatorWidth/2f;
        }
        translationX = toTransX;
        indicatorView.setTranslationX(toTransX);
    }

    /**
     * The first tab spans item0Width plus 6dp. With item0Width 100 and 6dp as 18px, left is 118.
     * With maxWidth 1000, each other tab is (1000 - 118) / 5 = 176.4 wide, and the indicator
     * starts centred in the first tab, as moveToIndex(0) would place it.
     */
    public void layoutIndicator(float item0Width){
        float left = item0Width + DensityUtil.dip2px(context, 6);
        indicatorOffset = left/2f - indicatorWidth/2f;
        itemWidth = (maxWidth - left)/5f;
        translationX = indicatorOffset;
        tabEnd = item0Width + DensityUtil.dip2px(context, 6);
        indicatorView.setTranslationX(translationX);
    }
}
