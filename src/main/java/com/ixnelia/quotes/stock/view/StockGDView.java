/*
 * Displays a stock's shareholder data as two sections: gdjk key/value rows and an lt10 table with
 * three columns per row. Construction inflates the layout, looks up the views and applies day or
 * night skin colors. A ResponseStockGd arriving through onGdDataLoaded closes the loading view and
 * goes to showStockGd. showStockGd clears both sections and rebuilds them with buildGdjkItem and
 * buildLtgdItem, inflating one row per element. The skin is read from MarketTabConfig.isNightSkin
 * at the moment each view is styled.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdevan.comm.service.base.CommonGroup;
import com.evdevan.comm.service.base.CommonRowUnit;
import com.evdevan.comm.service.newsService.LTGDUnit;
import com.evdevan.comm.service.newsService.ResponseStockGd;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.BaseLoadingView;
import com.velverio.market.view.BaseImplView;
import com.ixnelia.quotes.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import unnamed.GDPresenter;
import unnamed.GDView;
import unnamed.StockGdPresenter;
import unnamed.MarketTabConfig;

public class StockGDView extends BaseImplView<GDPresenter> implements GDView {
    public ScrollView scrollView;
    public TextView gdjkTitle;
    public RelativeLayout ltgdTitleLayout;
    public TextView gdDivider1;
    public TextView gdDivider2;
    public TextView gdDivider3;
    public TextView gdDivider4;
    public RelativeLayout zbbdLayout;
    public TextView ltgdTitle;
    public TextView gdText;
    public TextView zbText;
    public TextView bdText;
    public TextView itgdDivider;
    public BaseLoadingView loadingView;
    public RelativeLayout gdjkLayout;
    public RelativeLayout ltgdLayout;
    public LinearLayout gdjkContainer;
    public LinearLayout ltgdContainer;
    public TextView ltgdDateTitle;
    public Context context;
    /**
     * Needs context and every view field set, which is why setViews calls it last. It only matches
     * the skin current at call time.
     */
    private void updateSkinColors() {
        // 设置皮肤颜色
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(scrollView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(zbbdLayout,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(ltgdContainer,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(gdjkLayout,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(ltgdTitleLayout,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(gdjkTitle,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(ltgdTitle,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(gdText,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(zbText,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(bdText,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(ltgdDateTitle,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(gdDivider1,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(gdDivider2,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(gdDivider3,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(gdDivider4,MarketTabConfig.isNightSkin);
    }

	/**
	 * context is stored before inflating because setViews ends in updateSkinColors, which passes
	 * context to ChangeSkinUtils.getInstance. Inflating with this as root attaches the layout to
	 * this view and returns this view, so setViews searches inside it.
	 */
	private void init(Context c) {
		context=c;
		setViews(View.inflate(getContext(), R.layout.stock_fragment_stockholder, this));
	}

	private void setViews(View v) {
        scrollView = (ScrollView) v.findViewById(R.id.f10_gd_scrollview);
        gdjkTitle = (TextView) v.findViewById(R.id.tv_gdjk_title);
        ltgdTitleLayout = (RelativeLayout) v.findViewById(R.id.rl_ltgd_title);
        gdDivider1 = (TextView) v.findViewById(R.id.f10_gd_divider1);
        gdDivider2 = (TextView) v.findViewById(R.id.f10_gd_divider2);
        gdDivider3 = (TextView) v.findViewById(R.id.f10_gd_divider3);
        gdDivider4 = (TextView) v.findViewById(R.id.f10_gd_divider4);
        zbbdLayout = (RelativeLayout) v.findViewById(R.id.f10_gdzbbd_rl);
        ltgdTitle = (TextView) v.findViewById(R.id.tv_ltgd_title);
        gdText = (TextView) v.findViewById(R.id.tv_gd);
        zbText = (TextView) v.findViewById(R.id.tv_zb);
        bdText = (TextView) v.findViewById(R.id.tv_bd);
        ltgdLayout = (RelativeLayout) v.findViewById(R.id.rl_ltgd);
        gdjkLayout = (RelativeLayout) v.findViewById(R.id.rl_gdjk);
        gdjkContainer = (LinearLayout) v.findViewById(R.id.ll_gdjk);
        ltgdContainer = (LinearLayout) v.findViewById(R.id.ll_ltgd);
        ltgdDateTitle = (TextView) v.findViewById(R.id.tv_ltgd_date_title);
        loadingView = (BaseLoadingView) v.findViewById(R.id.base_loading);
		updateSkinColors();
	}

	/**
	 * Returns a new StockGdPresenter bound to this view on every call rather than a cached one.
	 */
	@Override
	public GDPresenter getPresenter() {
		return new StockGdPresenter(this);
	}

	/** GDView's (written) isActive: the view is on screen. */
	@Override
	public boolean isActive() {
		return isAttachedToWindow();
	}

    public StockGDView(Context context) {
        super(context);
        init(context);
    }

	public StockGDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
	/**
	 * The loading indicator is closed first, then the whole content is rebuilt from the response.
	 */
	@Override
	public void onGdDataLoaded(ResponseStockGd response) {
		loadingView.closeLoading();
		showStockGd(response);
	}
    /**
     * Maps element keys to display labels for buildGdjkItem; keys missing from the map are shown
     * as they stand. It is dereferenced for every gdjk row, so it must be set before such rows are
     * built.
     */
    public HashMap keyNameMap;

    /**
     * Both sections are hidden and emptied first, so repeated calls don't stack rows and a section
     * missing from a later response stays hidden. With m_result other than 1, both sections stay
     * hidden. Groups whose id is neither gdjk nor lt10 are skipped. A matching group makes its
     * section visible even when it has zero elements.
     */
    public void showStockGd(ResponseStockGd gdData) {
        gdjkLayout.setVisibility(GONE);
        ltgdLayout.setVisibility(GONE);
        gdjkContainer.removeAllViews();
        ltgdContainer.removeAllViews();
        if (1 == gdData.m_result) {// 获取数据成功
            for (int i = 0; i < gdData.m_groups.size(); i++) {
                CommonGroup group = gdData.m_groups.get(i);
                if ("gdjk".equals(group.m_groupId)) {// 股东监控
                    gdjkLayout.setVisibility(VISIBLE);
                    int eleSize = group.m_eles.size();
                    for (int j = 0; j < eleSize; j++) {
                        gdjkContainer.addView(buildGdjkItem(group.m_eles.get(j)));
                    }
                } else if ("lt10".equals(group.m_groupId)) {// 前10 大流通股东
                    ltgdLayout.setVisibility(VISIBLE);
                    // The title is the end_day_time string followed directly by m_date. If several
                    // lt10 groups arrive, the last one's date wins and all their rows share one
                    // container.
                    ltgdDateTitle.setText(context.getString(R.string.end_day_time)+group.m_date);
                    int eleSize = group.m_eles.size();
                    for (int j = 0; j < eleSize; j++) {
                        // Elements of an lt10 group must be LTGDUnit instances; any other type
                        // throws ClassCastException here.
                        LTGDUnit item = (LTGDUnit) group.m_eles.get(j);
                        ltgdContainer.addView(buildLtgdItem(item.gd, item.zb, item.bd));
                    }
                }
            }
        }
    }

    /**
     * Inflates one row with no parent, so the caller attaches it. The value starts as the raw
     * m_value and is rewritten below only for the five known keys.
     */
    public View buildGdjkItem(CommonRowUnit ele) {
        View item = View.inflate(context, R.layout.market_item_stock_f10_gd_gdjk, null);
        TextView keyTextView = (TextView) item.findViewById(R.id.tv_key);

        TextView valueTextView = (TextView) item.findViewById(R.id.tv_value);
        RelativeLayout f10_gdjk_rl= (RelativeLayout) item.findViewById(R.id.f10_gdjk_rl);

        String key = (String)keyNameMap.get(ele.m_key);
        keyTextView.setText(key!=null?key:ele.m_key);
        valueTextView.setText(ele.m_value);
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(f10_gdjk_rl,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(keyTextView,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(valueTextView,MarketTabConfig.isNightSkin);
        // zgb and ltag pass the value through StockUtil.formatValueWithUnit and append trade_gu.
        // gdrs and rjcg append a unit to the raw text without reformatting it.
        if ("zgb".equals(ele.m_key)) {
            valueTextView.setText(StockUtil.formatValueWithUnit(ele.m_value)+context.getString(R.string.trade_gu));
        } else if ("ltag".equals(ele.m_key)) {
            valueTextView.setText(StockUtil.formatValueWithUnit(ele.m_value)+context.getString(R.string.trade_gu));
        } else if ("gdrs".equals(ele.m_key)) {
            valueTextView.setText(ele.m_value+context.getResources().getString(R.string.trade_hu));
        } else if ("gdbd".equals(ele.m_key)) {
            // Shown as a percent with two decimals: "3.456" becomes "3.46%" and "-2" becomes
            // "-2.00%". A null or non-numeric value makes parseFloat throw, and the row shows
            // "--".
            try {
                float bdRatio = Float.parseFloat(ele.m_value);
                DecimalFormat df=new DecimalFormat("0.00");
                valueTextView.setText( df.format(bdRatio) + "%");
            } catch (Exception e) {
                valueTextView.setText("--");
            }
        } else if ("rjcg".equals(ele.m_key)) {
            valueTextView.setText(ele.m_value+context.getString(R.string.trade_gu));
        }
        return item;
    }

    /**
     * gd and bd are shown as given, or as "--" when they are null or only whitespace.
     */
    public View buildLtgdItem(String gd, String zb, String bd) {
        View item = View.inflate(context, R.layout.market_item_stock_f10_gd_ltgd, null);
        TextView gdTextView = (TextView) item.findViewById(R.id.tv_gd);
        TextView zbTextView = (TextView) item.findViewById(R.id.tv_zb);
        TextView bdTextView = (TextView) item.findViewById(R.id.tv_bd);
        RelativeLayout f10_itgd_rl = (RelativeLayout) item.findViewById(R.id.f10_itgd_rl);
        // Because this is a field, after a rebuild it refers only to the divider of the most
        // recently built row.
        itgdDivider = (TextView) item.findViewById(R.id.f10_itgd_divider);

        gdTextView.setText((gd == null || gd.trim().equals("")) ? "--" : gd);
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(f10_itgd_rl,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(itgdDivider,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(gdTextView,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(zbTextView,MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(bdTextView,MarketTabConfig.isNightSkin);
        // "12.5" shows as "12.50%". Null, empty or non-numeric input makes parseFloat throw, and
        // the cell shows "--".
        try {
            float zbRatio = Float.parseFloat(zb);
            DecimalFormat df=new DecimalFormat("0.00");
            zbTextView.setText(df.format(zbRatio) + "%");
        } catch (Exception e) {
            zbTextView.setText("--");
        }

        bdTextView.setText((bd == null || bd.trim().equals("")) ? "--" : bd);
        return item;
    }

}
