/*
 * Shows the asset tab for one account on top of AssetsSummaryPresenter. It defines a nine-row
 * asset list, fills most rows from assetsCalculator, and shows a bottom tips view when the cash
 * balance is negative. It also runs the login IP restriction notice. That chain goes onViewReady,
 * then scheduleIpRestrictionCheck posts to the decor view, then checkIpRestriction checks the
 * session's ipRestriction flag. checkIpRestrictionNotice then queries user info and, if required,
 * shows the dialog, whose choice goes back through syncIpRestrictionValue. The static invoke
 * methods only forward to the matching instance method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.fennoto.css.R;
import com.fennoto.module.dataservice.socket.request.QueryUserInfoRequestParams;
import com.fennoto.module.dataservice.socket.request.SetIpRestrictionRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.QueryUserInfoResponse;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产标签页
 */
public class CssAssetsPresenter extends AssetsSummaryPresenter {

    /**
     * Set by setupLayout and dereferenced in handleCurrencyResponse, so setupLayout must run
     * before any currency response is handled.
     */
    public LinearLayout tipsLayout;


    public CssAssetsPresenter(String accountNo, ActivityHost host) {
        super(accountNo, host);
    }

    @Override
    public void setupLayout(LinearLayout llytSetting, Context context) {
        // The container's old children are removed first so repeated calls do not stack tip views.
        // The container itself is stored, so later visibility changes hide or show all of it.
        View bottomView = LayoutInflater.from(context).inflate(R.layout.css_bottom_tips_layout, null);
        llytSetting.removeAllViews();
        llytSetting.addView(bottomView);
        this.tipsLayout = llytSetting;
    }

    @Override
    public List createItemList() {
        List<ListViewItemBean> listViewDataList = new ArrayList<>();
        List<String> itemNames = new ArrayList<>();
        itemNames.add(ResourceUtils.getString2(R.string.btrade_zongGoumaili));
        itemNames.add(ResourceUtils.getString2(R.string.btrade_zhangmianjieyu));
        itemNames.add(ResourceUtils.getString2(R.string.btrade_zongshizhi));
        itemNames.add(ResourceUtils.getString2(R.string.btrade_kequjine));
        itemNames.add(ResourceUtils.getString2(R.string.css_cankaoyingkui));
        itemNames.add(ResourceUtils.getString2(R.string.btrade_dongjiejine));
        itemNames.add(ResourceUtils.getString2(R.string.btrade_anjiejiazhi));
        itemNames.add(ResourceUtils.getString2(R.string.css_zichan));
        itemNames.add(ResourceUtils.getString2(R.string.btrade_xinyonge));
        // These indexes must match positions in itemNames: 1 is book balance, 2 is total market
        // value and 4 is reference profit. Reordering the names also requires updating these and
        // the fixed indexes in refreshAssetValues.
        itemIndex = 1;
        marketValueIndex = 2;
        totalProfitIndex = 4;
        for (int i = 0; i < itemNames.size(); i++) {
            ListViewItemBean listViewItemBean = new ListViewItemBean();
            listViewItemBean.itemName = itemNames.get(i);
            // Each row starts at "0" until refreshAssetValues fills it.
            listViewItemBean.itemValue = "0";
            listViewDataList.add(listViewItemBean);
        }
        return listViewDataList;
    }

    @Override
    public void refreshAssetValues() {

        // This method writes rows 0, 1, 3, 5, 6, 7 and 8. Rows 2 (market value) and 4 (reference
        // profit) are not set here.
        accountItems.get(itemIndex).itemValue = assetsCalculator.getXianJinJieYu(currencyCode);      //账面结余

        accountItems.get(0).itemValue = assetsCalculator.getMaxPurch(currencyCode);  //总购买力

        accountItems.get(3).itemValue = assetsCalculator.getCustomCashMap(currencyCode, "withdraw");  //可取金额
        accountItems.get(5).itemValue = assetsCalculator.getFrozenBalValue(currencyCode); //冻结金额
        accountItems.get(6).itemValue = assetsCalculator.getCustomCashMap(currencyCode, "margin_value");  //按揭价值
        accountItems.get(7).itemValue = assetsCalculator.getCustomCashMap(currencyCode, "totalAsset");  //资产
        accountItems.get(8).itemValue = assetsCalculator.getCustomCashMap(currencyCode, "credit_value"); //信用额

        // With the eye closed, every value is replaced by the mask string instead of the list
        // limit being applied.
        if (isEyeOpen()) {
            applyListLimit(accountItems);
        } else {
            showMaskedValues("******");
        }
        LogUtils.e("execReqAccAssets,请求成功 更新九宫格资金信息");
    }

    @Override
    public void handleCurrencyResponse(PageLoadingBean pageLoadingBean, AccountCurrencyInfo accountCurrencyInfo) {
        // The superclass handles the response first, and only then is the cash value read from the
        // calculator.
        super.handleCurrencyResponse(pageLoadingBean, accountCurrencyInfo);

        final String availableBal = assetsCalculator.getCustomCurrencyMap(currencyCode, "cash");
        // A cash value that starts with "-" shows the tips; an empty or non-negative value hides
        // them.
        if (!TextUtils.isEmpty(availableBal) && availableBal.startsWith("-")) {
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewReady(Context context) {
        super.onViewReady(context);
        // The IP restriction check is scheduled only after the superclass has finished preparing
        // the view.
        scheduleIpRestrictionCheck();
    }




    /**
     * CSS 账户登录限制通告
     * user info 中 ipRestriction 为 Y 时再请求 query_userinfo，判断通告是否需要展示。
     */

    public final void checkIpRestrictionNotice(final Activity activity, final TradeUserInfo userInfo) {

        // process sends a default query_userinfo request. onResult then checks the activity again,
        // because the result can arrive after the activity has finished or been destroyed.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, QueryUserInfoResponse>(null) {
            @Override
            public QueryUserInfoResponse process(Object request) {
                QueryUserInfoRequestParams requestParams = new QueryUserInfoRequestParams();
                return TradeServiceRouter.getInstance().queryUserInfo(requestParams);
            }


            @Override
            public void onResult(QueryUserInfoResponse response) {
                if (activity == null
                        || activity.isFinishing()
                        || activity.isDestroyed()
                        || !canShowAssets("CSS_IpRestrictionNotice")) {
                    return;
                }

                if (!ResponseHandler.handleRespone(response)) {
                    // A null response is logged with an empty message.
                    final String msg = response == null ? "" : response.errMsg;
                    AppLogger.warn("CSS_IpRestrictionNotice CSS 登录限制通告查询用户信息失败, msg=" + msg);

                    return;
                }

                // Only the exact value "Y" leads to the dialog; null or any other value is logged
                // and skipped.
                if (!TextUtils.equals("Y", response.ipRestrictedMsgRequired)) {
                    AppLogger.info("CSS_IpRestrictionNotice CSS 登录限制通告 query_userinfo 返回无需展示");

                    return;
                }

                // The dialog text comes from the session's userInfo.ipRestrictionMsg, not from the
                // query response.
                invokeShowIpRestriction(CssAssetsPresenter.this, activity, userInfo.ipRestrictionMsg);
            }


        });
    }




    /**
     * 同步登录限制通告值
     */
    public final void syncIpRestrictionValue(final String value) {
        // An empty value sends no request.
        if(TextUtils.isEmpty(value)) {
            return;
        }

        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
            @Override
            public BaseResponse process(Object request) {
                SetIpRestrictionRequestParams requestParams = new SetIpRestrictionRequestParams();
                requestParams.ipRestrictionValue = value;

                // The request is tied to this presenter's broker through brokerKey.
                return TradeServiceRouter.getInstance().setIpRestriction(brokerKey, requestParams);
            }


            @Override
            public void onResult(BaseResponse response) {
                // The result is only logged; nothing in the UI changes either way.
                if (ResponseHandler.handleRespone(response)) {
                    AppLogger.info("CSS_IpRestrictionNotice CSS 登录限制通告关闭状态已同步, value="
                            + value);
                } else {
                    final String msg = response == null ? "" : response.errMsg;
                    AppLogger.warn("CSS_IpRestrictionNotice CSS 登录限制通告关闭状态同步失败, value="
                            + value
                            + ", msg="
                            + msg);
                }
            }

        });
    }

    /**
     * 真正展示登录限制对话框
     *
     * @param activity     Activity
     * @param ipRestrictionMessage 提示语
     */
    public final void showIpRestrictionNotice(final Activity activity,
                                         String ipRestrictionMessage) {
        IpRestrictionDialog dialog = new IpRestrictionDialog(activity,
                ipRestrictionMessage,
                new IpRestrictionDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean isChecked) {
                        // A checked box sends "N", and an unchecked box sends "Y".
                        String value = isChecked ? "N" : "Y";
                        invokeSyncIpRestriction(CssAssetsPresenter.this, value);
                    }
                });
        dialog.show();

        AppLogger.info("CSS_IpRestrictionNotice CSS 登录限制通告已展示");
    }

    public final void scheduleIpRestrictionCheck() {
        // A null host or an ending activity cancels the check before anything is posted.
        final Activity hostActivity = host == null ? null : host.getHostActivity();
        if (hostActivity == null
                || hostActivity.isFinishing()
                || hostActivity.isDestroyed()) {
            return;
        }

        final View decorView = hostActivity.getWindow() == null ? null : hostActivity.getWindow().getDecorView();
        if (decorView == null) {
            return;
        }

        // Posting to the decor view defers the check until the window's queued work has run. The
        // activity state is re-checked when it runs.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                invokeCheckIpRestriction(CssAssetsPresenter.this, hostActivity);
            }
        });
    }

    /**
     * 校验登录限制通告
     *
     * @param activity Activity
     */
    public final void checkIpRestriction(Activity activity) {
        if (activity == null
                || activity.isFinishing()
                || activity.isDestroyed()
                || !canShowAssets("CSS_IpRestrictionNotice")) {
            return;
        }

        // The session user info for this broker must exist and have ipRestriction equal to "Y"
        // before the server is queried.
        final TradeUserInfo userInfo = TradeUserSession.getByBroker(brokerKey).getUserInfo();
        if (userInfo == null || !TextUtils.equals("Y", userInfo.ipRestriction)) {
            return;
        }

        checkIpRestrictionNotice(activity, userInfo);
    }


    /**
     * These static helpers only forward to the instance methods with the given presenter.
     */
    public static void invokeCheckIpRestriction(CssAssetsPresenter presenter,
                                                 Activity activity) {
        presenter.checkIpRestriction(activity);
    }

    public static void invokeShowIpRestriction(CssAssetsPresenter presenter,
                                                Activity activity,
                                                String ipRestrictionMessage) {
        presenter.showIpRestrictionNotice(activity, ipRestrictionMessage);
    }

    public static void invokeSyncIpRestriction(CssAssetsPresenter presenter, String value) {
        presenter.syncIpRestrictionValue(value);
    }
}
