package com.evdevan.comm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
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

import com.evdevan.comm.R;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;

/**
 * Shows a "network unavailable" bar at the top of a page while there is no connection: it is
 * updated from NetworkStateEvent (posted by the connectivity receiver) and when the page resumes.
 */
public class NetWorkConnectChangeHelper {

    private final Context context;
    private final TextView tipBar;

    public NetWorkConnectChangeHelper(Activity activity) {
        this(activity, activity.findViewById(android.R.id.content));
    }

    public NetWorkConnectChangeHelper(Context context, View rootView) {
        this.context = context;
        tipBar = new TextView(context);
        tipBar.setText(R.string.base_net_work_error4);
        tipBar.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 8);
        tipBar.setPadding(padding, padding, padding, padding);
        tipBar.setVisibility(View.GONE);
        if (canHoldBar(rootView)) {
            ((ViewGroup) rootView).addView(tipBar, rootView instanceof LinearLayout ? 0 : -1,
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

    /** Keeps the page title shown and sets the bar from the current connection. */
    public void initBothTitleAndBarVisible(TextView title) {
        if (title != null) {
            title.setVisibility(View.VISIBLE);
        }
        dealResumeNetworkConnectChange();
    }

    /** Checks the connection again (the page came back to the front). */
    public void dealResumeNetworkConnectChange() {
        showBar(JNetUtil.getNetworkType(context) == 0);
    }

    /** The connection changed; network type 0 means none. */
    public void dealStateChangeEvent(NetworkStateEvent event) {
        if (event == null) {
            return;
        }
        showBar(event.networkType == 0);
    }

    public void changeSkin(boolean nightSkin) {
        tipBar.setBackgroundColor(nightSkin ? Color.parseColor("#3A2A2D") : Color.parseColor("#FFF1F0"));
        tipBar.setTextColor(Color.parseColor("#FA3E3E"));
    }

    private void showBar(boolean show) {
        tipBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
