/*
 * Binds a MarketTab's market name into a row of a sortable list with a drag handle. The row's
 * views are looked up and skinned once in onViewInflated, so bind only sets the name text.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.adapter.BaseAdapterView;
import com.velverio.market.module.quotes.bean.MarketTab;
import com.ixnelia.quotes.R;

import unnamed.MarketTabConfig;

public class MarketSortAdapter extends BaseAdapterView<MarketTab> {


    public TextView nameView;
    public ImageView dragHandle;
    public TextView dividerView;
    public RelativeLayout rootLayout;


    public MarketSortAdapter(Context context) {
        super(context);
    }

    /**
     * Only the name is written; dividerView, dragHandle and rootLayout keep the state set at
     * inflation.
     */
    @Override
    public void bind(MarketTab tab) {
        int position = getPosition();
        nameView.setText(tab.marketName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.market_sort_item;
    }




    @Override
    public void onViewInflated() {
        nameView = (TextView) findViewById(R.id.tv_name);
        dividerView = (TextView) findViewById(R.id.sort_item_divide);
        rootLayout = (RelativeLayout) findViewById(R.id.sort_rl);
        dragHandle = (ImageView)findViewById(R.id.drag_handle);
        // The skin follows the global MarketTabConfig.isNightSkin at inflation time, so a row
        // keeps that skin until it is inflated again; night mode leaves the root background
        // untouched.
        ChangeSkinUtils.getInstance().setBase333Color(nameView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(dividerView,MarketTabConfig.isNightSkin);
        if(!MarketTabConfig.isNightSkin)
        {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.jyb_base_white_tran));
        }
    }














}
