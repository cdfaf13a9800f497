/*
 * Renders one change record as a row with a name, a change text and a date. onViewInflated looks
 * up the row's views from the layout given by getLayoutId and applies the skin once. bind then
 * fills those views, so it only works after onViewInflated has set the fields.
 */
package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.adapter.BaseAdapterView;
import com.velverio.market.service.market.response.ResponseTransActionDetails;
import com.ixnelia.quotes.R;

import unnamed.MarketTabConfig;

public class SHChangeAdapter extends BaseAdapterView<ResponseTransActionDetails.DataBean.ListBean> {
    /**
     * View fields stay null until onViewInflated looks them up, so bind must not run before it.
     */
    public TextView nameText;
    public TextView changeText;
    public TextView dateText;
    public RelativeLayout container;
    public View divider;
    public SHChangeAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.market_chigu_item;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        this.nameText = (TextView) this.findViewById(R.id.gudo_name_tv);
        this.changeText = (TextView) this.findViewById(R.id.change_sum_tv);
        this.dateText = (TextView) this.findViewById(R.id.date_tv);
        container = (RelativeLayout) findViewById(R.id.chigu_rl);
        divider = findViewById(R.id.chigu_divider);
        // Skin colors are set once when the views are inflated, not on each bind, so a mode change
        // only shows on views inflated afterwards.
        applySkinColors();
    }

    public final void applySkinColors() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(container, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(nameText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(changeText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(dateText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider, MarketTabConfig.isNightSkin);
    }

    @Override
    public void bind(ResponseTransActionDetails.DataBean.ListBean bean) {
        String name = bean.getName();
        // Classification and amount are joined with one space, for example classification "X" and
        // amount 100 give "X 100".
        String change = bean.getClassification()+" "+bean.getAmount();
        String date = bean.getDate();

        changeText.setText(change);
        dateText.setText(date);
        // Concatenating with an empty string makes sure a String is passed to setText.
        nameText.setText(name+"");
    }

}
