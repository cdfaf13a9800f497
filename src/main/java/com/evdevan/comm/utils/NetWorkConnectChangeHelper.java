package com.evdevan.comm.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.R;

/**
 * The "network unavailable" bar of a page: added to the top of the page's root view and shown
 * while the device has no network.
 */
public class NetWorkConnectChangeHelper {

    private final Context context;
    private final View root;
    private TextView tipView;
    private boolean night;

    public NetWorkConnectChangeHelper(Context context, View root) {
        this.context = context;
        this.root = root;
    }

    /** Checks the network again when the page comes to the front. */
    public void dealResumeNetworkConnectChange() {
        if (context != null) {
            showTip(JNetUtil.getNetworkType(context) == JNetUtil.TYPE_NET_WORK_DISABLED);
        }
    }

    /** Follows a change of the network that the app reports. */
    public void dealStateChangeEvent(NetworkStateEvent event) {
        if (event != null) {
            showTip(event.networkType == JNetUtil.TYPE_NET_WORK_DISABLED);
        }
    }

    public void changeSkin(boolean night) {
        this.night = night;
        if (tipView != null) {
            tipView.setBackgroundColor(ContextCompat.getColor(tipView.getContext(),
                    night ? R.color.network_tip_bg_night : R.color.network_tip_bg_day));
            tipView.setTextColor(ContextCompat.getColor(tipView.getContext(), R.color.network_tip_text));
        }
    }

    private void showTip(boolean show) {
        if (!show) {
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
            return;
        }
        if (tipView == null) {
            if (context == null || !(root instanceof ViewGroup)) {
                return;
            }
            tipView = new TextView(context);
            tipView.setText(R.string.network_unavailable_tip);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            tipView.setPadding(padding, padding, padding, padding);
            ((ViewGroup) root).addView(tipView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            changeSkin(night);
        }
        tipView.setVisibility(View.VISIBLE);
    }
}
