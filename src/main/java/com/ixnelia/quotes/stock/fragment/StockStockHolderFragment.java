/*
 * Shows shareholder information for one stock code inside a lazily shown Android fragment. On
 * first visibility it binds the views, creates a StockGdPresenter and calls loadData. loadData
 * clears the rows, builds a RequestStockGd and hands it to the presenter. The onGdDataLoaded
 * callback stops the loading and refresh indicators and passes the response to showGdInfo, which
 * rebuilds the summary and top-holder rows. The fields context, presenter, stockCode and gdNameMap
 * are shared state, and they must be set before showGdInfo or the row builders run;
 * pull-to-refresh repeats loadData with the same code.
 */
package com.ixnelia.quotes.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.CommonGroup;
import com.evdevan.comm.service.base.CommonRowUnit;
import com.evdevan.comm.service.newsService.LTGDUnit;
import com.evdevan.comm.service.newsService.RequestStockGd;
import com.evdevan.comm.service.newsService.ResponseStockGd;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.view.BaseLoadingView;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import unnamed.GDView;
import unnamed.StockGdPresenter;
import unnamed.MarketQuoteHelper;
import unnamed.AppConfig;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StockStockHolderFragment extends BaseAndroidXLazyFragment implements GDView {
    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public ScrollView scrollView;

    public RelativeLayout gdzbbdLayout;
    public RelativeLayout gdjkLayout;
    public RelativeLayout ltgdTitleLayout;
    public LinearLayout gdjkContainer;
    public LinearLayout ltgdContainer;
    public RelativeLayout ltgdLayout;

    public TextView divider1;
    public TextView divider2;
    public TextView divider3;
    public TextView divider4;

    public TextView gdjkTitle;
    public TextView ltgdDateTitle;

    public TextView ltgdTitle;
    public TextView gdText;
    public TextView zbText;
    public TextView bdText;
    public TextView itgdDivider;

    public BaseLoadingView loadingView;

    /**
     * Null until onFirstUserVisible assigns it; setViews, the skin calls and every row inflation
     * depend on it.
     */
    public Context context;
    public StockGdPresenter presenter;
    public String stockCode;
    /**
     * Raw map from a summary row key to its display label, reloaded on every loadData; keys with
     * no entry are shown as they are.
     */
    public HashMap gdNameMap;

    /**
     * Stores the code under "stockCode", the same key onFirstUserVisible reads back.
     */
    public static StockStockHolderFragment newInstance(String stockCode) {
        Bundle bundle = new Bundle();
        StockStockHolderFragment stockStockHolderFragment = new StockStockHolderFragment();
        bundle.putString("stockCode", stockCode);
        stockStockHolderFragment.setArguments(bundle);
        return stockStockHolderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied; views are
        // bound later, on first visibility.
        rootView = inflater.inflate(R.layout.stock_fragment_stockholder, null);
        return rootView;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onFirstUserVisible() {
        // Must come before setViews, because the refresh header, footer and skin helper are all
        // built from this context.
        context = getActivity();

        setViews(rootView);

        /**************实列化网络对象**************/
        presenter = new StockGdPresenter(this);

        Bundle args = getArguments();
        // Without arguments stockCode keeps its current value, null on a fresh instance, and
        // loadData still runs with it.
        if (args != null) {
            stockCode = args.getString("stockCode");
        }

        loadData(stockCode);

    }

    @Override
    public void initView() {

    }

    /**
     * 绑定控件
     */
    private void setViews(View rootView) {
        // The header and footer are built with the activity context. The later calls
        // take literal flags and are left as they stand.
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        SmartRefreshHeaderView myHeaderView = new SmartRefreshHeaderView(context);
        refreshLayout.setRefreshHeader(myHeaderView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Only pull-down refresh is active; the footer is set but loading more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        scrollView = rootView.findViewById(R.id.f10_gd_scrollview);
        gdjkTitle = rootView.findViewById(R.id.tv_gdjk_title);
        ltgdTitleLayout = rootView.findViewById(R.id.rl_ltgd_title);
        divider1 = rootView.findViewById(R.id.f10_gd_divider1);
        divider2 = rootView.findViewById(R.id.f10_gd_divider2);
        divider3 = rootView.findViewById(R.id.f10_gd_divider3);
        divider4 = rootView.findViewById(R.id.f10_gd_divider4);

        gdzbbdLayout = rootView.findViewById(R.id.f10_gdzbbd_rl);
        ltgdTitle = rootView.findViewById(R.id.tv_ltgd_title);
        gdText = rootView.findViewById(R.id.tv_gd);
        zbText = rootView.findViewById(R.id.tv_zb);
        bdText = rootView.findViewById(R.id.tv_bd);
        ltgdLayout = rootView.findViewById(R.id.rl_ltgd);

        gdjkLayout = rootView.findViewById(R.id.rl_gdjk);
        gdjkContainer = rootView.findViewById(R.id.ll_gdjk);

        ltgdContainer = rootView.findViewById(R.id.ll_ltgd);
        ltgdDateTitle = rootView.findViewById(R.id.tv_ltgd_date_title);

        loadingView = rootView.findViewById(R.id.base_loading);

        // Runs after every view above is bound, since each skin call colours one of these fields.
        applySkin();

        // pull-to-refresh reloads the data for the current stock code
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(stockCode);
            }
        });

    }

    /**
     * Each call picks day or night colours from AppConfig.isNightSkin as it is at call time; here
     * it is called only from setViews, once per binding.
     */
    private void applySkin() {
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(scrollView, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(gdzbbdLayout, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(ltgdContainer, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(gdjkLayout,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(ltgdTitleLayout,AppConfig.isNightSkin);

        ChangeSkinUtils.getInstance(context).setBase666Color(gdjkTitle,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(ltgdTitle,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(gdText,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(zbText,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(bdText,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(ltgdDateTitle,AppConfig.isNightSkin);

        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider1,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider2,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider3,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider4,AppConfig.isNightSkin);



    }

    /**
     * Clears both containers first, so a repeated call replaces rows instead of appending. Rows
     * are added only when m_result is 1, and groups with ids other than "gdjk" and "lt10" are
     * ignored. The section layouts are only ever made visible here, never hidden again.
     */
    public void showGdInfo(ResponseStockGd response) {
        gdjkContainer.removeAllViews();
        ltgdContainer.removeAllViews();

        if (1 == response.m_result) {
            for (int i = 0; i < response.m_groups.size(); i++) {
                CommonGroup group = response.m_groups.get(i);

                if ("gdjk".equals(group.m_groupId)) {
                    gdjkLayout.setVisibility(View.VISIBLE);

                    for (int j = 0; j < group.m_eles.size(); j++) {
                        View view = createGdjkItem(group.m_eles.get(j));

                        gdjkContainer.addView(view);
                    }

                } else if ("lt10".equals(group.m_groupId)) {
                    ltgdLayout.setVisibility(View.VISIBLE);
                    // The label is the resource prefix followed directly by the group's m_date
                    // text.
                    ltgdDateTitle.setText(context.getString(R.string.end_day_time) + group.m_date);

                    for (int j = 0; j < group.m_eles.size(); j++) {
                        // Each element of an "lt10" group is cast to LTGDUnit, so an element of
                        // another type throws ClassCastException.
                        LTGDUnit unit = (LTGDUnit) group.m_eles.get(j);
                        View view = createLtgdItem(unit.gd, unit.zb, unit.bd);
                        ltgdContainer.addView(view);
                    }
                }
            }
        }

    }

    /**
     * 股东基本情况
     */
    public View createGdjkItem(CommonRowUnit unit) {
        // A fresh row view is inflated for every element; nothing is reused between calls.
        View view = View.inflate(context, R.layout.market_item_stock_f10_gd_gdjk, null);
        TextView key = (TextView) view.findViewById(R.id.tv_key);
        TextView value = (TextView) view.findViewById(R.id.tv_value);
        RelativeLayout layout = view.findViewById(R.id.f10_gdjk_rl);

        // Looks up the label in gdNameMap. For example, key "zgb" with no map entry is shown as
        // "zgb".
        String gdKey = (String) gdNameMap.get(unit.m_key);
        key.setText(gdKey == null ? unit.m_key : gdKey);

        // Raw value by default; the known keys below overwrite it with formatted text.
        value.setText(unit.m_value);

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(layout,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(key,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(value,AppConfig.isNightSkin);

        // For "zgb" and "ltag", the value is formatted through StockUtil.formatValueWithUnit, and
        // the share suffix is appended only when BaseConfig.isEn() is false.
        if ("zgb".equals(unit.m_key)) {
            boolean isEn = BaseConfig.isEn();
            String zgb = unit.m_value;
            if (isEn) {
                value.setText(StockUtil.formatValueWithUnit(zgb));
            } else {
                value.setText(StockUtil.formatValueWithUnit(zgb) + context.getString(R.string.trade_gu));
            }
        } else if ("ltag".equals(unit.m_key)) {
            boolean isEn = BaseConfig.isEn();
            String ltag = unit.m_value;
            if (isEn) {
                value.setText(StockUtil.formatValueWithUnit(ltag));
            } else {
                value.setText(StockUtil.formatValueWithUnit(ltag) + context.getString(R.string.trade_gu));
            }
        } else if ("gdrs".equals(unit.m_key)) {
            // The holder count is shown unformatted, with the household suffix only in the
            // non-English case.
            boolean isEn = BaseConfig.isEn();
            String gdrs = unit.m_value;
            if (isEn) {
                value.setText(gdrs);
            } else {
                value.setText(gdrs + context.getResources().getString(R.string.trade_hu));
            }
        } else if ("gdbd".equals(unit.m_key)) {
            // Parsed as a float and printed with two decimals plus "%", so "-12.3" becomes
            // "-12.30%". A null value (NullPointerException) or a non-numeric one
            // (NumberFormatException) falls into the catch and shows "--".
            try {
                float fgdbd = Float.parseFloat(unit.m_value);
                DecimalFormat df = new DecimalFormat("0.00");
                value.setText(df.format(fgdbd) + "%");
            } catch (Exception e) {
                value.setText("--");
            }
        } else if ("rjcg".equals(unit.m_key)) {
            // Shown unformatted, with the share suffix only in the non-English case.
            boolean isEn = BaseConfig.isEn();
            String rjcg = unit.m_value;
            if (isEn) {
                value.setText(rjcg);
            } else {
                value.setText(rjcg + context.getString(R.string.trade_gu));
            }
        }

        return view;

    }

    /**
     * 流通股东item
     */
    public View createLtgdItem(String gd, String zb, String bd) {
        // Builds one top-holder row from holder name, ratio and change text, applying the same
        // fallback of "--" to every empty field.
        View view = View.inflate(context, R.layout.market_item_stock_f10_gd_ltgd, null);
        TextView gdTxt = (TextView) view.findViewById(R.id.tv_gd);
        TextView zbTxt = (TextView) view.findViewById(R.id.tv_zb);
        TextView bdTxt = (TextView) view.findViewById(R.id.tv_bd);

        RelativeLayout layout = view.findViewById(R.id.f10_itgd_rl);
        // The field is overwritten by each new row, so after showGdInfo it refers to the divider
        // of the last row built.
        itgdDivider = view.findViewById(R.id.f10_itgd_divider);

        // Null, empty or whitespace-only names become "--"; otherwise the name is shown untrimmed.
        if (null == gd || gd.trim().equals("")) {
            gdTxt.setText("--");
        } else {
            gdTxt.setText(gd);
        }

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(layout,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(itgdDivider,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(gdTxt,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(zbTxt,AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(bdTxt,AppConfig.isNightSkin);


        // The ratio gets two decimals and "%", so "5" becomes "5.00%"; null, blank or non-numeric
        // text throws and shows "--".
        try {
            float fzb = Float.parseFloat(zb);
            DecimalFormat df = new DecimalFormat("0.00");
            zbTxt.setText(df.format(fzb) + "%");
        } catch (Exception e) {
            zbTxt.setText("--");
        }

        // Change text is not parsed, only checked for null or blank.
        if (null == bd || bd.trim().equals("")) {
            bdTxt.setText("--");
        } else {
            bdTxt.setText(bd);
        }

        return view;
    }

    /**
     * The map must be loaded before showGdInfo, because createGdjkItem dereferences gdNameMap for
     * every summary row. Passing a newly constructed response clears both containers before the
     * request goes out. The rows are filled again only when onGdDataLoaded is called.
     */
    public void loadData(String code) {
        gdNameMap = MarketQuoteHelper.getInstance().getF10GdMap(context);

        ResponseStockGd response = new ResponseStockGd();
        showGdInfo(response);
        RequestStockGd request = new RequestStockGd();
        request.m_code = code;
        // Session data is attached to the request before it is handed to the presenter.
        JybApiUtils.putSession(context, request);
        presenter.fetchStockGd(context, request);
    }

    @Override
    public void onGdDataLoaded(ResponseStockGd response) {
        // Closes the loading view and ends any pull-to-refresh started by the listener, whichever
        // started this load; rendering comes after.
        loadingView.closeLoading();
        refreshLayout.finishRefresh();

        showGdInfo(response);
    }
}
