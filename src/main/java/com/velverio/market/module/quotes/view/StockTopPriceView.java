/*
 * Inflates a stock header with name, code and three more text fields that callers fill through the
 * public fields. It colors the dividers, the two backgrounds, the name and the code by the
 * night-skin flag. showPrompt builds a MarketPromptViewHolder over the included authority layout,
 * so it needs initView to have run first. Each showPrompt call replaces the stored holder.
 */
package com.velverio.market.module.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.MarketTabConfig;
import unnamed.MarketPromptViewHolder;

public class StockTopPriceView extends RelativeLayout {

    public TextView tv_name;
    public TextView tv_code;
    public TextView tv_zde;
    public TextView tv_zdp;
    public TextView tv_xj;
    public RelativeLayout rlmian, rllayer;
    public View lineTop, lineBottom;


    private Context context;
    /**
     * Read once from MarketTabConfig.isNightSkin in the attribute constructor, before initView
     * uses it.
     */
    private boolean nightSkin;
    /**
     * Replaced by each showPrompt call.
     */
    private MarketPromptViewHolder authorityTipViewHolder;
    private View include_authority_layout;

    public StockTopPriceView(Context context) {
        super(context);
    }

    public StockTopPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.stock_brief_top_price_view, this, true);
        // In the editor preview it returns right after inflating, so the fields stay null and only
        // the raw layout shows.
        if (isInEditMode()) {
            return;
        }
        nightSkin = MarketTabConfig.isNightSkin;
        initView();

    }

    private void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_zde = (TextView) findViewById(R.id.tv_zde);
        tv_zdp = (TextView) findViewById(R.id.tv_zdp);
        tv_xj = (TextView) findViewById(R.id.tv_xj);
        rlmian = (RelativeLayout) findViewById(R.id.rlmian);
        rllayer = (RelativeLayout) findViewById(R.id.rllayer);
        lineTop = findViewById(R.id.lineTop);
        lineBottom = findViewById(R.id.lineBottom);
        // This is the container that showPrompt passes to MarketPromptViewHolder.
        include_authority_layout = findViewById(R.id.include_authority_layout);

        ChangeSkinUtils.getInstance().setBaseDividerColor(lineTop, nightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(lineBottom, nightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rlmian, nightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rllayer, nightSkin);
        ChangeSkinUtils.getInstance().setBase333ToCCC(tv_name, nightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(tv_code, nightSkin);
    }

    /**
     * 设置底部分割线是否显示
     */
    public void setLineBottomVisible(boolean isVisible){
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
        lineBottom.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    public void showPrompt(boolean isHongKong) {
        authorityTipViewHolder = new MarketPromptViewHolder(include_authority_layout, isHongKong, context);
    }

    /**
     * This overload also passes isDelayed to the holder. The single-argument overload does not
     * take that flag.
     */
    public void showPrompt(boolean isDelayed, boolean isHongKong) {
        authorityTipViewHolder = new MarketPromptViewHolder(include_authority_layout, isDelayed, isHongKong, context);
    }

}
