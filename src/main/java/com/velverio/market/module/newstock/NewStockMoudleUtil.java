package com.velverio.market.module.newstock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.LogUtil;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.response.ResponseNewStockAccountBean;
import com.velverio.market.view.dialog.AIPOBookCreatAccountDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * New-stock helpers of the market module. On the HK new-stock page, a logged-in trade-book user
 * who is not yet known to hold a new-stock (AIPO book) account is asked, at most once a day, to
 * open one, as the main tab does.
 */
public class NewStockMoudleUtil {

    public static void showNewStockAccountTipDialog(final FragmentActivity activity) {
        if (!AccountUtils.isLogin(activity) || !BaseApplication.isTradeBook() || AccountUtils.isAipoBookUser(activity)) {
            return;
        }
        MarketBaseService.getInstance().getNewstockAccontList(JNumber.getInteger(AccountUtils.getUserId(activity)), new BaseCacheCallBack<ResponseNewStockAccountBean>() {
            @Override
            public void onFailure(String msg) {
                AccountUtils.setAipoBookUser(activity, true);
            }

            @Override
            public void onFinish(ResponseNewStockAccountBean response, boolean isCache) {
                if (response == null || response.data == null || response.data.size() > 0) {
                    AccountUtils.setAipoBookUser(activity, true);
                    return;
                }
                String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
                if (!activity.isFinishing() && !today.equals(JPreferences.getInstance(activity).getString("user_aipo_book_dialog", ""))) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(new AIPOBookCreatAccountDialog(), "AIPOBookCreatAccountDialog").commitAllowingStateLoss();
                    JPreferences.getInstance(activity).setString("user_aipo_book_dialog", today);
                }
            }
        });
    }

    /** The simulated-subscription (AIPO book) page, opened from the new-stock pages. */
    public static void intentNewStockSimulateAIPOH5Activity(Context context) {
        BaseRouteConfig.startAIPOBookActivity(true);
    }

    /**
     * The AIPO book's page that marks a new stock for the user's simulated subscription (from: 3 the
     * margin tab). No class of the first commit is that screen, so the start is logged and skipped.
     */
    public static void intentNewStockAccountMarkActivity(Context context, String stockCode, String stockName, int from) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.ixnelia.h5andpay.activity.NewStockAccountMarkActivity");
        Bundle extras = new Bundle();
        extras.putString("stockCode", stockCode);
        extras.putString("stockName", stockName);
        extras.putInt("from", from);
        intent.putExtras(extras);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e("NewStockMoudleUtil", "screen not in the build: NewStockAccountMarkActivity");
            return;
        }
        context.startActivity(intent);
    }
}
