/*
 * Fetches the app's notice list from the server, caches it in static fields, and decides per page
 * which notices to show, remembering what was shown both in a private SharedPreferences file and
 * in an in-memory key list. getNotificationList() posts a JSON request, stores the returned beans
 * in appNotifDataBean, keeps the last bean of each display type in its own field and posts a
 * NoticeDataSuccessEvent. Pages then call showDialogByPage or showBrokerDialogByPage, which filter
 * the cached beans by page, device, login and frequency rule. The result is either one custom or
 * H5-dialog bean, or a batch of popups, which showTypeDialog hands to showDialog. showDialog
 * builds a GlobalNotificationWindow only when none is visible, and recordShowDialog marks the
 * shown notices so later checks skip them.
 */
package com.evdevan.comm.utils.notices;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.NoticeDataSuccessEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.request.RequestNotificationLists;
import com.evdevan.comm.service.response.ResponseAppNotification;
import com.evdevan.comm.service.response.ResponseAppNotification.DataBean;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.GlobalNotificationWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.HttpClientManager;

public class AppNoticesHelper {

    /**
     * Page codes matched against the comma-separated PageTypes string of each bean.
     */
    public static final int PageType_Home = 0;//首页
    public static final int PageType_Market = 1;//行情
    public static final int PageType_MyStock = 2;//我的股票
    public static final int PageType_NewStock = 3;//新股中心
    public static final int PageType_News = 4;//早晚刊
    public static final int PageType_Trade = 5;//交易
    public static final int PageType_DaXinJi = 6;//大信集
    public static final int PageType_LiveVideo = 7;//视频一对一
    public static final int PageType_share = 8;//分享
    public static final int PageType_mz = 9;

    /**
     * Values of DataBean.Frequency: once ever (stored as a boolean flag), every time (nothing
     * stored), once per day (stored as a timestamp).
     */
    public static final int ShowRule_OneTime = 1;
    public static final int ShowRule_EveryTime = 2;
    public static final int ShowRule_OneDayTime = 3;

    /**
     * Values of DataBean.DisplayType; showDialogByPage only picks Popup, Custom and H5Dialog,
     * while PaoMaDeng and H5 beans are only stored by the fetch callback.
     */
    public static final int DisplayType_Popup = 1;
    public static final int DisplayType_PaoMaDeng = 2;
    public static final int DisplayType_Custom = 3;//自定义弹窗
    public static final int DisplayType_H5 = 4;//H5活动
    public static final int DisplayType_H5Dialog = 5;//H5弹窗
    /**
     * Each of these five fields holds the last bean of its display type from the latest fetch; a
     * later bean of the same type in the list overwrites an earlier one.
     */
    public static DataBean sysDialog;
    public static DataBean paoMaDeng;
    public static DataBean customDialog;
    public static DataBean h5Acticity;
    public static DataBean h5Dialog;
    /**
     * Full list from the latest successful fetch; while it is null, showDialogByPage shows
     * nothing.
     */
    public static List<DataBean> appNotifDataBean;
    /**
     * Opened lazily from the Context of whichever of the four preference accessors runs first,
     * then shared by all of them.
     */
    private static SharedPreferences spFlie;
    /**
     * Created eagerly, so the key list and retry counter below live as long as the process.
     */
    private static AppNoticesHelper sLogic = new AppNoticesHelper();
    /**
     * The window built by the last showDialog call; while it reports isShow(), every new notice is
     * refused.
     */
    GlobalNotificationWindow globalNotificationWindow;
    /**
     * Keys recorded in this process; checked before the stored preferences, so even an every-time
     * notice is offered only once until the process restarts.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Counts retries after result code -9000; nothing shown resets it, so at most two retries
     * happen per process.
     */
    private int retryCount;

    public static AppNoticesHelper getInstance() {
        return sLogic;
    }

    /**
     * The key concatenates PageTypes, Frequency and ID with no separator, e.g. "0,1" + 1 + 25
     * gives "0,1125"; showTypeDialog and showDialogByPage build the same key, so all three must
     * stay identical.
     */
    private void recordShowDialog(Activity activity, DataBean dataBean) {
        String key = dataBean.PageTypes + dataBean.Frequency + dataBean.ID;
        int showRule_oneTime = dataBean.Frequency;
        // One-time notices get a true flag and daily notices the current time, which
        // JDate.isDateOverOneDay later compares; every-time notices only get the in-memory key.
        if (showRule_oneTime == ShowRule_OneTime) {
            setNoticeString(activity, key);
        } else if (showRule_oneTime == ShowRule_OneDayTime) {
            setNoticeLong(activity, key, System.currentTimeMillis());
        }
        list.add(key);
    }

    /**
     * Batch variant: the window receives the whole popup list, while the first bean supplies the
     * title, content and redirect settings.
     */
    private void showDialog(final Activity context, ArrayList<DataBean> list) {
        // Locking the singleton keeps two callers from both passing the visibility check and
        // building two windows.
        synchronized (this) {
            if (globalNotificationWindow != null && globalNotificationWindow.isShow()) {
                return;
            }
            // The list is non-empty because showTypeDialog checks its size before calling here.
            DataBean dataBean = list.get(0);
            globalNotificationWindow = new GlobalNotificationWindow.Builder(context)
                    .setList(list)
                    .redirectType(dataBean.RedirectType)
                    .title(dataBean.Title)
                    .content(dataBean.Content)
                    .redirectUrl(dataBean.RedirectAddr)
                    .customizeUrl(dataBean.CustomizeUrl)
                    .BrowserWay(dataBean.BrowserWay).build();
            if (dataBean.DisplayType == DisplayType_Popup) {//弹窗
                // A BindedEmail popup is shown only to a logged-in Aipo VIP with no bound email;
                // otherwise the method returns before recording anything, so the batch stays
                // eligible next time.
                if ("BindedEmail".equals(dataBean.RedirectType)) {
                    boolean isAipoVip = AccountUtils.isAipoVip(context);
                    String bindEmail = AccountUtils.getBindEmail(context);
                    if (isAipoVip && AccountUtils.isLogin(context) && TextUtils.isEmpty(bindEmail)) {
                        globalNotificationWindow.showNextAndPreviousDialog();
                        recordShowDialog(context, dataBean);
                    } else {
                        return;
                    }
                } else {
                    globalNotificationWindow.showNextAndPreviousDialog();
                    recordShowDialog(context, dataBean);
                }
            } else if (dataBean.DisplayType == DisplayType_Custom) {//自定义弹窗
                // Custom dialogs are recorded before they are shown, unlike popups.
                recordShowDialog(context, dataBean);
                globalNotificationWindow.showCustom();
            } else if (dataBean.DisplayType == DisplayType_H5) {//H5活动
                int browser = dataBean.BrowserWay;
                String url = dataBean.RedirectAddr;
                // BrowserWay 1 goes through AppHelper.startWeb and any other value through
                // BaseRouteConfig's web view activity; the built window is not shown in this
                // branch.
                if (browser == 1) {
                    AppHelper.startWeb(context, url);
                } else {
                    BaseRouteConfig.startWebViewActivity(url, dataBean.Title);
                }
                recordShowDialog(context, dataBean);
            } else if (dataBean.DisplayType == DisplayType_H5Dialog) {//H5弹窗
                // An H5 dialog is recorded in the dismiss callback, i.e. when the listener's
                // dissmiss() is invoked.
                globalNotificationWindow.showH5Dialog(new dismissListener() {
                    @Override
                    public void dissmiss() {
                        recordShowDialog(context, dataBean);
                    }
                });
            }
            // Every bean in the batch is recorded here unless the branch above returned early.
            for (DataBean data : list) {
                recordShowDialog(context, data);
            }
        }
    }

    /**
     * Single-bean gate: returns without showing for a null bean, a destroyed activity, a non-empty
     * DeviceType lacking "Android", or a login-only notice while logged out.
     */
    private void showTypeDialog(Activity context, DataBean dataBean, int pageType) {
        if (dataBean == null
                || context.isDestroyed()
                || (!TextUtils.isEmpty(dataBean.DeviceType) && !dataBean.DeviceType.contains("Android"))
                || (dataBean.NeedLogin) && (!AccountUtils.isLogin(context))) {
            return;
        }

        String key = dataBean.PageTypes + dataBean.Frequency + dataBean.ID;
        if (list.contains(key)) {
            return;
        }
        //界面
        if (TextUtils.isEmpty(dataBean.PageTypes) || !dataBean.PageTypes.contains(String.valueOf(pageType))) {
            return;
        }
        // Frequency values other than the three rules show nothing here.
        int rule = dataBean.Frequency;
        if (rule == ShowRule_OneTime) {//只显示一次
            boolean isShow = getNoticeString(context, key, false);
            //没有显示过
            if (!isShow) {
                showDialog(context, dataBean);
            }
        } else if (rule == ShowRule_OneDayTime) {//每天
            // Defaults to 0 when the notice was never shown; whether it shows is left to
            // JDate.isDateOverOneDay.
            long nowWeek = getNoticeLong(context, key, 0);
            if (JDate.isDateOverOneDay(nowWeek)) {
                showDialog(context, dataBean);
            }
        } else if (rule == ShowRule_EveryTime) {//每次都显示
            showDialog(context, dataBean);
        }
    }

    /**
     * Reads the timestamp written by setNoticeLong, or returns i when the key is absent.
     */
    public long getNoticeLong(Context context, String key, long i) {
        if (spFlie == null) {
            spFlie = context.getSharedPreferences("AppNoticesStatus", Context.MODE_PRIVATE);
        }
        return spFlie.getLong(key, i);
    }

    /**
     * Reads the boolean flag written by setNoticeString, or defValue when the key is absent.
     */
    public boolean getNoticeString(Context context, String key, boolean defValue) {
        if (spFlie == null) {
            spFlie = context.getSharedPreferences("AppNoticesStatus", Context.MODE_PRIVATE);
        }
        return spFlie.getBoolean(key, defValue);
    }

    /**
     * 获取全局的公告
     */
    public void getNotificationList(BaseCallBack<ResponseAppNotification> listener) {
        // Defaults to request type "1" on the GetNotificationList path; when the
        // R.bool.is_yitihua_App resource is true, type "3" and the GetNotificationListNew path are
        // used instead.
        String type = "1";
        String path = "/jybapp/Config/GetNotificationList";
        if (BaseApplication.baseContext.getResources().getBoolean(R.bool.is_yitihua_App)) {
            type = "3";
            path = "/jybapp/Config/GetNotificationListNew";
        }
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getJYBServer())
                .setPath(path)
                .append(JybApiUtils.getRequestSmart())
                .build();
        // The book and VIP states are sent as the strings "1" or "0".
        String book = AccountUtils.isAipoBookUser(BaseApplication.baseContext) ? "1" : "0";
        String vip = AccountUtils.isAipoVip(BaseApplication.baseContext) ? "1" : "0";
        RequestNotificationLists requestNotificationLists = new RequestNotificationLists(type, book, vip);
        String json = BaseService.getInstance().beanToJson(requestNotificationLists);
        LogUtils.d("" + json);
        // The response, success or failure, is delivered to the given listener.
        HttpClientManager.instance().createPost(json).initUrl(url).build().execute(listener);
        LogUtils.i("getNotificationList===== url = " + url);
        LogUtils.i("getNotificationList===== json " + json);
    }

    public void setNoticeLong(Context context, String key, long i) {
        if (spFlie == null) {
            spFlie = context.getSharedPreferences("AppNoticesStatus", Context.MODE_PRIVATE);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getNoticeLong already sees the value.
        spFlie.edit().putLong(key, i).apply();
    }

    public void setNoticeString(Context context, String key) {
        if (spFlie == null) {
            spFlie = context.getSharedPreferences("AppNoticesStatus", Context.MODE_PRIVATE);
        }
        // Only ever stores true; nothing shown clears the flag.
        spFlie.edit().putBoolean(key, true).apply();
    }

    /**
     * Shows notices only when the broker_key string resource is "snp", and returns whether it did.
     */
    public boolean showBrokerDialogByPage(Activity activity, int pageType) {
        if ("snp".equals(activity.getString(R.string.broker_key))) {
            AppNoticesHelper.getInstance().showDialogByPage(activity, pageType);
            return true;
        }
        return false;
    }

    /**
     * Page entry point; it reads only the cache, so the fetch must have succeeded first for
     * anything to appear.
     */
    public void showDialogByPage(Activity activity, int pageType) {
        ArrayList<DataBean> dataBeans = new ArrayList<DataBean>();
        if (AppNoticesHelper.appNotifDataBean != null) {
            // Walks the cache from last to first, so later beans in server order are considered
            // first.
            for (int i = AppNoticesHelper.appNotifDataBean.size() - 1; i >= 0; i--) {
                DataBean dataBean = AppNoticesHelper.appNotifDataBean.get(i);
                if (dataBean.DisplayType == DisplayType_Popup
                        || dataBean.DisplayType == DisplayType_Custom
                        || dataBean.DisplayType == DisplayType_H5Dialog
                ) {
                    // Matches whole comma-separated entries, e.g. PageTypes "0,1" matches pages 0
                    // and 1 but not 10.
                    String[] pageTypeArr = dataBean.PageTypes.split(",");
                    for (int j = 0; j < pageTypeArr.length; j++) {
                        if (pageTypeArr[j].equals(String.valueOf(pageType))) {
                            if (TextUtils.isEmpty(dataBean.DeviceType) || dataBean.DeviceType.contains("Android")) {
                                if ((!dataBean.NeedLogin) || (AccountUtils.isLogin(activity))) {
                                    String key = dataBean.PageTypes + dataBean.Frequency + dataBean.ID;
                                    if (!list.contains(key)) {
                                        // Same frequency rules as showTypeDialog, except that any
                                        // unknown Frequency value counts as every time.
                                        int rule = dataBean.Frequency;
                                        boolean flag = false;
                                        if (rule == ShowRule_OneTime) {//只显示一次
                                            boolean isShow = AppNoticesHelper.getInstance().getNoticeString(activity, key, false);
                                            //没有显示过
                                            if (!isShow) {
                                                flag = true;
                                            }
                                        } else if (rule == ShowRule_OneDayTime) {//每天
                                            long nowWeek = AppNoticesHelper.getInstance().getNoticeLong(activity, key, 0);
                                            if (JDate.isDateOverOneDay(nowWeek)) {
                                                flag = true;
                                            }
                                        } else {//每次都显示
                                            flag = true;
                                        }
                                        if (flag) {
                                            if (dataBean.DisplayType == DisplayType_Custom
                                                    || dataBean.DisplayType == DisplayType_H5Dialog) {
                                                // A custom or H5-dialog bean wins only if no popup
                                                // was collected yet: it is shown alone and the
                                                // method returns. With cache [popupA, customB],
                                                // customB is seen first and shown alone; with
                                                // [customB, popupA], popupA is queued first, customB
                                                // is skipped and the popup batch is shown.
                                                if (dataBeans.size() == 0) {
                                                    showTypeDialog(activity, dataBean, pageType);
                                                    return;
                                                }
                                            }
                                            if (dataBean.DisplayType == DisplayType_Popup) {
                                                dataBeans.add(dataBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Collected popups, in reverse cache order, go out as one batch.
            if (dataBeans.size() > 0) {
                showTypeDialog(activity, dataBeans, pageType);
            }
        }
    }

    /**
     * Only the first bean's page is checked here, since showDialogByPage collected all of them for
     * the same page and already applied the other filters.
     */
    private void showTypeDialog(Activity context, ArrayList<DataBean> dataBeans, int pageType) {
        if (dataBeans == null || dataBeans.size() == 0 || context.isDestroyed()) {
            return;
        }
        DataBean dataBean = dataBeans.get(0);
        if (TextUtils.isEmpty(dataBean.PageTypes) || !dataBean.PageTypes.contains(String.valueOf(pageType))) {
            return;
        }
        showDialog(context, dataBeans);
    }

    /**
     * No-argument fetch that fills the cache and retries on one specific failure code.
     */
    public void getNotificationList() {
        getNotificationList(new BaseCallBack<ResponseAppNotification>() {
            @Override
            public void onFailure(int resultCode, String msg, String modelDetail) {
                LogUtils.d("resultCode = " + resultCode + ",retryCount=" + retryCount);
                // Only result code -9000 triggers a retry, and only while retryCount is below 2;
                // every other failure is dropped after logging.
                if (resultCode == -9000 && retryCount < 2) {
                    retryCount++;
                    LogUtils.d("resultCode = -9000,重新请求");
                    getNotificationList();
                }
            }

            @Override
            public void onSuccess(ResponseAppNotification dataBeanResponseAppNotifications) {
                if (dataBeanResponseAppNotifications != null) {
                    // If getData() is null the cache becomes null, while the five per-type fields
                    // keep their earlier values.
                    appNotifDataBean = dataBeanResponseAppNotifications.getData();
                    if (AppNoticesHelper.appNotifDataBean != null) {
                        LogUtils.d("getNotificationList===== size = " + appNotifDataBean.size());
                        LogUtils.d("getNotificationList===== " + appNotifDataBean.toString());
                        for (DataBean bean : AppNoticesHelper.appNotifDataBean) {
                            if (bean.DisplayType == AppNoticesHelper.DisplayType_Popup) {
                                sysDialog = bean;
                            } else if (bean.DisplayType == AppNoticesHelper.DisplayType_PaoMaDeng) {
                                paoMaDeng = bean;
                                LogUtils.d(bean);
                            } else if (bean.DisplayType == AppNoticesHelper.DisplayType_Custom) {
                                customDialog = bean;
                            } else if (bean.DisplayType == AppNoticesHelper.DisplayType_H5) {
                                h5Acticity = bean;
                            } else if (bean.DisplayType == AppNoticesHelper.DisplayType_H5Dialog) {
                                h5Dialog = bean;
                            }
                        }
                    }
                    // Posted for every non-null response, even an empty one, so subscribers know
                    // the cache is current and can call showDialogByPage.
                    EventBus.getDefault().post(new NoticeDataSuccessEvent());
                }
            }
        });
    }

    /**
     * Single-bean variant: it uses show() instead of showNextAndPreviousDialog, passes no list,
     * and records only this bean in its branch.
     */
    private void showDialog(final Activity context, DataBean dataBean) {
        synchronized (this) {
            if (globalNotificationWindow != null && globalNotificationWindow.isShow()) {
                return;
            }
            globalNotificationWindow = new GlobalNotificationWindow.Builder(context)
                    .redirectType(dataBean.RedirectType)
                    .title(dataBean.Title)
                    .content(dataBean.Content)
                    .redirectUrl(dataBean.RedirectAddr)
                    .customizeUrl(dataBean.CustomizeUrl)
                    .BrowserWay(dataBean.BrowserWay).build();
            if (dataBean.DisplayType == DisplayType_Popup) {//弹窗
                if ("BindedEmail".equals(dataBean.RedirectType)) {
                    boolean isAipoVip = AccountUtils.isAipoVip(context);
                    String bindEmail = AccountUtils.getBindEmail(context);
                    if (isAipoVip && AccountUtils.isLogin(context) && TextUtils.isEmpty(bindEmail)) {
                        globalNotificationWindow.show();
                        recordShowDialog(context, dataBean);
                    }
                } else {
                    globalNotificationWindow.show();
                    recordShowDialog(context, dataBean);
                }
            } else if (dataBean.DisplayType == DisplayType_Custom) {//自定义弹窗
                recordShowDialog(context, dataBean);
                globalNotificationWindow.showCustom();
            } else if (dataBean.DisplayType == DisplayType_H5) {//H5活动
                int browser = dataBean.BrowserWay;
                String url = dataBean.RedirectAddr;
                if (browser == 1) {
                    AppHelper.startWeb(context, url);
                } else {
                    BaseRouteConfig.startWebViewActivity(url, dataBean.Title);
                }
                recordShowDialog(context, dataBean);
            } else if (dataBean.DisplayType == DisplayType_H5Dialog) {//H5弹窗
                globalNotificationWindow.showH5Dialog(new dismissListener() {
                    @Override
                    public void dissmiss() {
                        recordShowDialog(context, dataBean);
                    }
                });
            }
        }
    }

    /**
     * Callback passed to showH5Dialog; showDialog records the notice from dissmiss().
     */
    public interface dismissListener {
        void dissmiss();
    }


}
