/*
 * Base activity for the market screens, keeping the shared market socket alive while the app is in
 * front and closing it after a delay once the app leaves the foreground. onCreate may send the
 * user back to MainTabActivity; onResume takes the MarketSocketService singleton and cancels any
 * queued close; onStop queues a close ten minutes later when the app is no longer in front. The
 * static isFromBackground flag carries the "went to background" state from onStop to the next
 * onResume of any subclass instance. It also holds EventBus handlers for push notices, HTTPS error
 * tips and watch-list deletion notices.
 */
package com.velverio.market.module.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.HorizontalScrollView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.bean.RDSPushNotificationEvent;
import com.evdevan.comm.event.ShowHttpsErrorTipsEvent;
import com.evdevan.comm.event.WatchListHasDeleteEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.service.VersionBService;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.newstock.view.MyCHScrollViewBase;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;

public class MarketBaseActivity extends BaseActivity {
    //是否从后台回到前台
    public static  boolean isFromBackground = false;
    /**
     * 10 * 60 * 1000 = 600000 ms, so the socket closes ten minutes after the app leaves the
     * foreground unless a resume cancels the timer first.
     */
    private int mCloseSocketTime=10*60*1000;
    /**
     * Holds the single pending close; it is null whenever no close is queued.
     */
    private Timer mSocketMonitorTimer;

    private MarketSocketService dataService;

    private List<MyCHScrollViewBase> mHScrollViews = new ArrayList<MyCHScrollViewBase>();

    /**
     * Static accessor used by the timer task so it reads the field of the activity that scheduled
     * it.
     */
    public static MarketSocketService getDataService(MarketBaseActivity activity) {
        return activity.dataService;
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the reference is cleared and onStop builds a
     * fresh one.
     */
    private void closeSocketTime() {
        if (mSocketMonitorTimer != null) {
            mSocketMonitorTimer.cancel();
            mSocketMonitorTimer = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the next check, this restarts when the flag is -1 or whenever state is
        // being restored, whatever the flag's value.
        if(MarketApplication.flag_is_app_restart==-1){
            restartApp();
        }
        if (savedInstanceState != null) {
            if (MarketApplication.flag_is_app_restart != -1) {
                restartApp();
            }
        }
    }

    @Override
    public void onDestroy() {
        closeSocketTime();
        super.onDestroy();
    }


    @Override
    public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
        if (!MarketApplication.isTradeBook()) {
            dataService = MarketSocketService
                    .getInstance();
            // Coming back within the ten-minute window cancels the queued close, so the existing
            // connection is kept.
            closeSocketTime();
        }

        // Consumes the flag set in onStop so the float service is re-checked once per return from
        // background.
        if(isFromBackground){
            BaseRouteService.checkFloatService(true);
            LogUtils.d("后端回到前端");
            isFromBackground = false;
        }

    }

    /**
     * Mirrors the scroll offset onto every registered view except mTouchView, the one the user is
     * dragging, so it does not scroll against itself.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Iterator<MyCHScrollViewBase> it = mHScrollViews.iterator();
        while (it.hasNext()) {
            MyCHScrollViewBase scrollView = it.next();
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    public HorizontalScrollView mTouchView;

    @Override
    public void onStop() {
        super.onStop();

        // 如果不是交易版就关闭推送

        if (!MarketApplication.isTradeBook()) {
            try {
                // Any earlier timer is cancelled first, so at most one close is pending at a time.
                closeSocketTime();
                // The close timer is only scheduled when AppHelper reports the app as no longer
                // running in the foreground. Otherwise no close is queued.
                if (!AppHelper.isRunningForeground(context)) {
                    BaseRouteService.checkFloatService(false);
                    isFromBackground = true;
                    mSocketMonitorTimer = new Timer();
                    mSocketMonitorTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, not the main thread.
                            getDataService(MarketBaseActivity.this).close();
                        }
                    }, mCloseSocketTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RDSPushNotificationEvent event) {
        VersionBService.getInstance(context).getBrokerNotifications(this);
    }
    // 协议头异常的dia提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpsErrorTipsEvent(ShowHttpsErrorTipsEvent event) {
        Exception exception = event.exception;
        if (exception != null) {
            JNetUtil.showHttpErrorTips(exception);
        }
    }

    /******************* 行情监听用户删除自选的提示 *****************/
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onWatchListHasDeleteEvent(WatchListHasDeleteEvent event){
        DialogHelper.showMultilineContentDialog(context,getString(R.string.watch_list_delete_tip,event.count));
        // The event is sticky, so it is removed here; otherwise each later sticky subscriber would
        // show the dialog again.
        EventBus.getDefault().removeStickyEvent(WatchListHasDeleteEvent.class);
    }

    /**
     * app  重启 ！
     */
    public void restartApp() {
        Intent intent = new Intent(this, MainTabActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainTabActivity instead of stacking
        // a new one on them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
