package com.evdevan.comm.utils.notices;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.response.ResponseAppNotification;
import com.evdevan.comm.R;

/**
 * The holiday notice of a page: a bar at the top of the page's root view that shows the app's
 * marquee notice while that notice is meant for the page's type (its PageTypes list the type).
 */
public class HolidayNoticeHelper {

    public static final int HQ_TYPE = AppNoticesHelper.PageType_Market;
    public static final int MY_CHOICE_TYPE = AppNoticesHelper.PageType_MyStock;
    public static final int NEWSTOCK_TYPE = AppNoticesHelper.PageType_NewStock;
    public static final int MZ_TYPE = AppNoticesHelper.PageType_mz;
    public static final int GG_PRICE_TYPE = 10;

    private final Activity activity;
    private final View root;
    private TextView noticeView;

    public HolidayNoticeHelper(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    /** Shows or hides the notice when the page of the given type comes to the front. */
    public void dealResume(int type) {
        ResponseAppNotification.DataBean notice = AppNoticesHelper.paoMaDeng;
        boolean show = notice != null && isForType(notice.PageTypes, type) && !TextUtils.isEmpty(notice.Content);
        if (!show) {
            if (noticeView != null) {
                noticeView.setVisibility(View.GONE);
            }
            return;
        }
        TextView view = getNoticeView();
        if (view == null) {
            return;
        }
        view.setText(notice.Content);
        view.setVisibility(View.VISIBLE);
        changeSkin(BaseConfig.IS_NIGHT_SKIN);
    }

    public void changeSkin(boolean night) {
        if (noticeView != null) {
            noticeView.setBackgroundColor(ContextCompat.getColor(noticeView.getContext(),
                    night ? R.color.network_tip_bg_night : R.color.network_tip_bg_day));
            noticeView.setTextColor(ContextCompat.getColor(noticeView.getContext(), R.color.network_tip_text));
        }
    }

    private static boolean isForType(String pageTypes, int type) {
        if (TextUtils.isEmpty(pageTypes)) {
            return false;
        }
        for (String t : pageTypes.split(",")) {
            if (t.trim().equals(String.valueOf(type))) {
                return true;
            }
        }
        return false;
    }

    private TextView getNoticeView() {
        if (noticeView == null && activity != null && root instanceof ViewGroup) {
            noticeView = new TextView(activity);
            int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
            noticeView.setPadding(padding, padding, padding, padding);
            ((ViewGroup) root).addView(noticeView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return noticeView;
    }
}
