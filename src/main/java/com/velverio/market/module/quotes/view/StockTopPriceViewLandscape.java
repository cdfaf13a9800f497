/*
 * Inflates the landscape stock header: the same name, code and price fields as the portrait view,
 * plus a close image. It colors the views by the night-skin flag, using divider-style colors for
 * the backgrounds. It then sets the end margin of rllayer by the app language. showPrompt builds a
 * MarketPromptViewHolder over the included authority layout, and isAuthorityTipHasShow reports
 * whether that layout is visible.
 */
package com.velverio.market.module.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;
import com.velverio.market.module.base.BindingUtils;
import com.velverio.market.util.CommUtilsKtKt;

import unnamed.MarketTabConfig;
import unnamed.MarketPromptViewHolder;

public class StockTopPriceViewLandscape extends RelativeLayout {

    public TextView tv_name;
    public TextView tv_code;
    public TextView tv_zde;
    public TextView tv_zdp;
    public TextView tv_xj;
    public RelativeLayout rlmian, rllayer;
    public View lineTop, lineBottom;
    /**
     * Public, and this class only sets its skin image, so any click handling has to come from the
     * host.
     */
    public ImageView imgClose;

    private Context context;
    private boolean nightSkin;
    /**
     * Replaced by each showPrompt call.
     */
    private MarketPromptViewHolder authorityTipViewHolder;
    private View include_authority_layout;

    public StockTopPriceViewLandscape(Context context) {
        super(context);
    }

    public StockTopPriceViewLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.stock_brief_top_price_view_landscape, this, true);
        // In the editor preview it returns after inflating, so the fields stay null and no skin or
        // margin is applied.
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
        imgClose = (ImageView) findViewById(R.id.imgclose);
        include_authority_layout = findViewById(R.id.include_authority_layout);

        ChangeSkinUtils.getInstance().setBaseDividerColor(lineTop, nightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(lineBottom, nightSkin);
        // Unlike the portrait view, both backgrounds use setBaseBigDividerColor2 instead of the
        // base background color.
        ChangeSkinUtils.getInstance().setBaseBigDividerColor2(rlmian, nightSkin);
        ChangeSkinUtils.getInstance().setBaseBigDividerColor2(rllayer, nightSkin);
        ChangeSkinUtils.getInstance().setBase333ToCCC(tv_name, nightSkin);
        ChangeSkinUtils.getInstance().setBaseA6A9B6Color(tv_code, nightSkin);
        // Gives the close image its skin-specific look; no click listener is attached here.
        ChangeSkinUtils.getInstance().SetLandscapeActivityClose(imgClose, nightSkin);

        // English gets getDp(100) and every other language gets getDp(300). The value goes through
        // BindingUtils.setMarginEnd on rllayer.
        int endMargin = BaseConfig.isEn() ? CommUtilsKtKt.getDp(100) : CommUtilsKtKt.getDp(300);
        BindingUtils.setMarginEnd(rllayer, endMargin);

    }

    /**
     * Returns true only for VISIBLE; both INVISIBLE and GONE give false. It reads
     * include_authority_layout, so it needs initView to have run.
     */
    public boolean isAuthorityTipHasShow() {
        return include_authority_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置底部分割线是否显示
     */
    public void setLineBottomVisible(boolean isVisible){
        // GONE rather than INVISIBLE, so the hidden divider frees its space.
        lineBottom.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    public void showPrompt(boolean isHongKong) {
        authorityTipViewHolder = new MarketPromptViewHolder(include_authority_layout, isHongKong, context);
    }
}
