package com.evdevan.comm.utils.notices;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.response.ResponseAppNotification;
import com.evdevan.comm.utils.DensityUtil;

/**
 * Shows the running-text notice (holiday and market notices: the PaoMaDeng entry of the app
 * notices) at the top of a page when the notice names that page. Tapping the bar closes it
 * for this page.
 */
public class HolidayNoticeHelper {

    /** Market (quotes) tab. */
    public static final int HQ_TYPE = AppNoticesHelper.PageType_Market;
    /** Watch-list tab. */
    public static final int MY_CHOICE_TYPE = AppNoticesHelper.PageType_MyStock;
    /** New-stock centre. */
    public static final int NEWSTOCK_TYPE = AppNoticesHelper.PageType_NewStock;
    /** Margin (mz) pages. */
    public static final int MZ_TYPE = AppNoticesHelper.PageType_mz;
    /** A stock's price page, part of the market pages. */
    public static final int GG_PRICE_TYPE = AppNoticesHelper.PageType_Market;

    private final TextView noticeBar;
    private boolean closed;

    public HolidayNoticeHelper(Activity activity, View rootView) {
        noticeBar = new TextView(activity);
        noticeBar.setSingleLine(true);
        noticeBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        noticeBar.setMarqueeRepeatLimit(-1);
        noticeBar.setSelected(true);
        int padding = DensityUtil.dip2px(activity, 8);
        noticeBar.setPadding(padding, padding, padding, padding);
        noticeBar.setVisibility(View.GONE);
        noticeBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
                noticeBar.setVisibility(View.GONE);
            }
        });
        if (canHoldBar(rootView)) {
            ((ViewGroup) rootView).addView(noticeBar, rootView instanceof LinearLayout ? 0 : -1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        changeSkin(BaseConfig.IS_NIGHT_SKIN);
    }

    /** Layouts that take a further child at the top; scroll views hold one child only. */
    private static boolean canHoldBar(View rootView) {
        if (rootView instanceof ScrollView || rootView instanceof HorizontalScrollView || rootView instanceof NestedScrollView) {
            return false;
        }
        return rootView instanceof LinearLayout || rootView instanceof FrameLayout
                || rootView instanceof RelativeLayout || rootView instanceof ConstraintLayout;
    }

    /** The page (of the given type) came to the front: shows the notice if it names this page. */
    public void dealResume(int pageType) {
        ResponseAppNotification.DataBean notice = AppNoticesHelper.paoMaDeng;
        if (closed || notice == null || !namesPage(notice.PageTypes, pageType)) {
            noticeBar.setVisibility(View.GONE);
            return;
        }
        noticeBar.setText(TextUtils.isEmpty(notice.Content) ? notice.Title : notice.Content);
        noticeBar.setVisibility(View.VISIBLE);
    }

    private static boolean namesPage(String pageTypes, int pageType) {
        if (TextUtils.isEmpty(pageTypes)) {
            return false;
        }
        for (String type : pageTypes.split(",")) {
            if (TextUtils.equals(type.trim(), String.valueOf(pageType))) {
                return true;
            }
        }
        return false;
    }

    public void changeSkin(boolean nightSkin) {
        noticeBar.setBackgroundColor(nightSkin ? Color.parseColor("#33302A") : Color.parseColor("#FFF8E6"));
        noticeBar.setTextColor(nightSkin ? Color.parseColor("#CCCCCC") : Color.parseColor("#FF8A00"));
    }
}
