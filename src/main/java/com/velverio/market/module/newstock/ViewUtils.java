/*
 * Holds static helpers for the new-stock screens: it builds the list of margin option labels,
 * parses prices and shows the current price in a colour, makes clickable multi-line text, and
 * fills an ad banner. The banner helper filters the ad list, hands the resource URLs to the banner
 * and attaches a click listener. That listener sends a tap to ResourceLinkRouter, first asking the
 * user to log in when the ad's resource type is "newstock". The static maps and flags on the class
 * are shared by every caller in the process; isCloseTradeRing reads the close-trade-ring map.
 */
package com.velverio.market.module.newstock;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.banner.Banner;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.newstock.view.MarginClickSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.SingleBannerClickListener;
import unnamed.MarketTabConfig;
import unnamed.OnBannerClickListener;
import unnamed.LoginNavigator;
import unnamed.GlideImageLoader;
import unnamed.ResourceLinkRouter;

public class ViewUtils {
    /**
     * NSH5CODES 新股申购广告地址集合
     */
    public static Map<String, ResponseAdlist.DataBean> newStockH5Codes = new HashMap<>();

    public static List<ResponseAdlist.DataBean> AdData;

    /**
     * Looked up by code in isCloseTradeRing; a code with no entry counts as false.
     */
    public static HashMap<String, Boolean> mCloseTradeRingMap = new HashMap<>();

    public static boolean isCloseStockTradeRing = false;

    /**
     * Returns six labels in a fixed order: five built from the margin_lever format with a
     * percentage and a multiple, then a final label with no arguments. In each pair the multiple
     * is 1 / (1 - percentage), truncated; for example 97% gives 1 / 0.03 ≈ 33.3, shown as "33".
     */
    public static ArrayList<String> getMarginBeiShuArrayList(Context context){

        ArrayList<String> mLists =  new ArrayList<>();

        mLists.add(context.getResources().getString(R.string.margin_lever,"50%","2"));
        mLists.add(context.getResources().getString(R.string.margin_lever,"90%","10"));
        mLists.add(context.getResources().getString(R.string.margin_lever,"95%","20"));
        mLists.add(context.getResources().getString(R.string.margin_lever,"97%","33"));
        mLists.add(context.getResources().getString(R.string.margin_lever,"98%","50"));
        mLists.add(context.getResources().getString(R.string.all_percent_margin_lever));
        return mLists;
    }

    /**
     * 解析价格，空值、"--" 或无法解析时返回 0
     */
    public static float getPrice(String price) {
        // For example, "12.5" returns 12.5, while null, "" and "--" return 0 without parsing.
        if (TextUtils.isEmpty(price) || TextUtils.equals(price, "--")) {
            return 0;
        }
        float result = 0;
        try {
            // Text that cannot be parsed, such as "abc", throws here; the stack trace is printed
            // and 0 is returned.
            result = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;

    }
    public static TextView getTextView(Context context, String text) {

        TextView textView = new TextView(context);
        textView.setText(text);
        // The single-argument setTextSize takes scaled pixels (sp).
        textView.setTextSize(13);
        textView.setGravity(Gravity.RIGHT);
        textView.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
        return textView;
    }

    /**
     * Scans every entry instead of calling get, and keeps the value of the last key equal to code;
     * it returns false when the map holds no such key, or when code is null.
     */
    public static boolean isCloseTradeRing(String code) {
        boolean couldCloseTradeRing = false;
        if (mCloseTradeRingMap != null) {
            for (Map.Entry<String, Boolean> entry : mCloseTradeRingMap.entrySet()) {
                if (entry.getKey().equals(code)) {
                    couldCloseTradeRing = entry.getValue();
                }
            }
        }
        return couldCloseTradeRing;
    }

    /**
     * Shows headerview and sets up the banner only when at least one URL is left after filtering,
     * and hides it otherwise. Callers must know that data may be changed in place: when
     * shownewstock is false, a leading "newstock" entry is removed from the caller's list. Because
     * of that removal, positions in data still line up with positions in url when the click
     * listeners read data.
     */
    public static void setADView(final Context context, View headerview, Banner banner, final List<ResponseAdlist.DataBean> data, boolean shownewstock) {

        final List<String> url = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            // Only the first element is checked, so a "newstock" ad later in the list stays.
            if (!shownewstock) {
                // 不显示新股广告时，第一条若是新股广告则移除
                Iterator<ResponseAdlist.DataBean> iterator = data.iterator();
                if (iterator.hasNext()) {
                    ResponseAdlist.DataBean dataBean = iterator.next();

                    dataBean.getResourceurl();
                    if (TextUtils.equals(dataBean.getResourcetype(), "newstock")) {
                        iterator.remove();
                    }
                }

            }

            // A null resource URL is still added, so url.size() always equals data.size() at this
            // point.
            for (int i = 0; i < data.size(); i++) {
                url.add(data.get(i).getResourceurl());
            }
        }
        if (!url.isEmpty()) {
            headerview.setVisibility(View.VISIBLE);
            banner.u(url)
                    .t(new GlideImageLoader())
                    .B();
            // The two drawables passed depend on whether the night skin is active.
            if (MarketTabConfig.isNightSkin) {
                banner.v(R.drawable.new_home_index_dot_focused_night, R.drawable.new_home_index_dot_normal_night);
            } else {
                banner.v(R.drawable.new_home_index_dot_focused_day, R.drawable.new_home_index_dot_normal_day);
            }
            // The listener chosen here reads data.get(position); the other branch, used for a
            // single ad, always reads data.get(0).
            if (url.size() > 1) {
                banner.y(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        final ResponseAdlist.DataBean dataBean = data.get(position);
                        // Unlike the single-ad branch, this compares with equals on the resource
                        // type, so a null type throws here.
                        if (dataBean.getResourcetype().equals("newstock")) {
                            if (AccountUtils.isLogin(context)) {
                                ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle()
                                        , dataBean.BrowserWay);

                            } else {
                                // After login succeeds, the same ad is dispatched; if login fails
                                // or is cancelled, nothing happens.
                                LoginNavigator.startLoginWithListener(context
                                        , MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                                            @Override
                                            public void login(boolean result) {
                                                if (result) {
                                                    ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle()
                                                            , dataBean.BrowserWay);
                                                }
                                            }
                                        });
                            }
                        } else {
                            ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle()
                                    , dataBean.BrowserWay);

                        }

                    }
                });
            } else {
                banner.x(new SingleBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        final ResponseAdlist.DataBean dataBean = data.get(0);
                        if (TextUtils.equals(dataBean.getResourcetype(), "newstock") && !AccountUtils.isLogin(context)) {
                            LoginNavigator.startLoginWithListener(context
                                    , MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                                        @Override
                                        public void login(boolean result) {
                                            if (result) {
                                                ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle()
                                                        , dataBean.BrowserWay);
                                            }
                                        }
                                    });
                            // This return stops the ad from being dispatched before the user has
                            // logged in; it is dispatched only from the login callback.
                            return;
                        }
                        ResourceLinkRouter.dispatchHomeIcon(context, dataBean.getResourcetype(), dataBean.getUrl(), dataBean.getTitle()
                                , dataBean.BrowserWay);
                    }
                });
            }

            banner.B();

        } else {
            headerview.setVisibility(View.GONE);
        }
    }

    /**
     * 分割字符串方法并 设置点击颜色
     */
    public static void setSpanClick(TextView tv, ImageButton imagebtn, String text) {
        try {
            SpannableString ss = null;
            if (!TextUtils.isEmpty(text)) {
                if (text.contains(",")) {
                    String[] split = text.split(",");
                    String s1 = text.replace(",", "\n");
                    final int length = split.length;
                    imagebtn.setVisibility(length > 3 ? View.VISIBLE : View.GONE);
                    ss = new SpannableString(s1);
                    String[] split1 = s1.split("\n");
                    // 按每一行的实际长度累计起始位置
                    int start = 0;
                    for (int i = 0; i < split1.length; i++) {
                        {
                            String name = split1[i];
                            int end = split1[i].length() + start;
                            ss.setSpan(new MarginClickSpan(name), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The +1 skips the newline between lines; without it, each later span
                            // would drift one character to the left.
                            start = end + 1;
                        }
                    }
                } else {
                    ss = new SpannableString(text);
                    ss.setSpan(new MarginClickSpan(text), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(ss);
            // Needed so that clickable spans in the text respond to touches.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置当前价的颜色
     */
    public static void setXJRedGreenColor(TextView tv, String stockCode, String lastPrice, String lastClose) {
        if (TextUtils.isEmpty(lastPrice)) {
            tv.setText("--");
            return;
        }

        try {
            // A missing, "--" or unparseable lastClose reads as 0; an unparseable lastPrice throws,
            // and the catch then leaves both text and colour as they were.
            float lastCloseFloat = getPrice(lastClose);
            float lastPriceFloat = Float.valueOf(lastPrice);
            String priceShow = null;
            String remind = null;
            // A price of exactly 0 displays the previous close instead, and leaves remind null for
            // the colour lookup.
            if (lastPriceFloat == 0) {
                priceShow = ReportBase.formatPrice(stockCode, lastCloseFloat);
            } else {
                priceShow = ReportBase.formatPrice(stockCode, lastPriceFloat);
                // The difference is passed as a string; for example, 10.5 - 10.0 gives "0.5".
                // Without a previous close the difference stays null.
                if (lastCloseFloat != 0) {
                    remind = "" + (double) (lastPriceFloat - lastCloseFloat);
                }
            }
            tv.setTextColor(JNumber.getColorByPrice(remind, BaseApplication.baseContext));
            tv.setText(priceShow);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
