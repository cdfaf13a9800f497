/*
 * Adapts edit items to a FlexibleAdapter list and also answers the divider decoration's questions.
 * It hides the divider for header items and supplies a one-pixel paint whose colour follows the
 * night-skin flag. The other overrides only delegate to the superclass. The paint reads colours
 * from mContext, which only the three-argument constructor sets.
 */
package com.velverio.market.module.portfolio.adapter;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.view.divider.FlexibleDividerDecoration;
import com.velverio.market.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import unnamed.FlexibleEditItem;
import unnamed.MarketTabConfig;

/*
   自选股编辑-flexibleAdapter
*/

public class FlexibleItemEditAdapter extends FlexibleAdapter<FlexibleEditItem> implements FlexibleDividerDecoration.VisibilityProvider, FlexibleDividerDecoration.PaintProvider{

    private Context mContext;

    /**
     * Use this constructor when the adapter acts as the divider paint provider, because
     * dividerPaint needs mContext.
     */
    public FlexibleItemEditAdapter(List<FlexibleEditItem> items, Object listeners, Context context) {
        super(items, listeners);
        mContext = context;
    }

    /**
     * Leaves mContext null.
     */
    public FlexibleItemEditAdapter(List<FlexibleEditItem> items, Object listeners) {
        super(items, listeners);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Builds a new Paint on each call and picks the colour at call time, so a skin switch
        // shows on the next redraw.
        Paint paint = new Paint();

        if(MarketTabConfig.isNightSkin) {
            paint.setColor(mContext.getResources().getColor(R.color.night_base_item_divide_color));
        }else{
            paint.setColor(mContext.getResources().getColor(R.color.jyb_base_color_e5e5));
        }
        // Paint stroke width is in pixels, so the divider is one pixel thick at every screen
        // density.
        paint.setStrokeWidth(1);
        return paint;
    }

    @Override
    public void filterItems(List<FlexibleEditItem> unFilteredItems) {
        super.filterItems(unFilteredItems);
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        FlexibleEditItem rightItem = getItem(position);
        // Only header items hide their divider; all other items show it.
        if (isHeader(rightItem) ) {
            return true;
        }

        return false;
    }

    @Override
    public void swapItems(List<FlexibleEditItem> mItems, int mFromPosition, int mToPosition) {
        super.swapItems(mItems, mFromPosition, mToPosition);
    }

    @Override
    public void swapSelection(int mFromPosition, int mToPosition) {
        super.swapSelection(mFromPosition, mToPosition);
    }

    @Override
    public void updateDataSet(List<FlexibleEditItem> items, boolean animate) {
        super.updateDataSet(items, animate);
    }
}
