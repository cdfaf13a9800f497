/*
 * Checks the server for a newer app version and decides whether, where and how to prompt the user.
 * checkUpdate clears cached APK downloads on an IO thread, requests update info, decrypts the
 * "data" field of a response whose result is 1, and passes the JSON to dealWithUpdateMessage. That
 * method fills a ResponseUpdateApp through getResponseUpdateBean, compares versions, applies
 * per-entry-page frequency limits kept in preferences, then either hands the bean to an update
 * module service or shows its own dialog. The singleton's fields carry state between calls:
 * isHasGetUpdateApiResult lets onNetResumeCheckUpdate retry after a check that got no usable
 * result, and isHasShowJYQEveryTime limits the page-2 prompt for the singleton's lifetime.
 */
package com.velverio.market.service.updateService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.IUpdateAppModuleService;
import com.evdevan.comm.service.response.ResponseUpdateApp;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.versionb.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.util.CommUtilsKtKt;

import java.io.File;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.DialogHelper;

/**
 * 获取版本更新新api
 */

public class UpdateUtils {
    /**
     * Created on the first getInstance call and kept for the life of the process, so the flags
     * below persist across checks.
     */
    private static UpdateUtils updateUtils = null;
    /**
     * Set the first time a page-2 check passes under frequency "3"; nothing in this class clears
     * it, so later page-2 checks stop at that rule.
     */
    private boolean isHasShowJYQEveryTime; //是否已经展示过交易圈的升级
    /**
     * Recomputed from showPageType on every dealWithUpdateMessage call before it is read.
     */
    private boolean isShowUpdateInJyq; //是否展示交易圈的版本更新
    public static final String APK_FILE_SAVE_PATH = "apk_save_path";
    /**
     * Computed once when the class loads; getSaveFileName appends the file name to it.
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "TradeBook" + File.separator + "download" + File.separator;
    /**
     * The entry page number is appended, so each page keeps its own last-shown time, e.g.
     * "check_update_time1" for page 1.
     */
    private final String CHECK_UPDATE_TIME = "check_update_time"; //已经检查更新的记录

    /**
     * True only after the server answered with result 1; onNetResumeCheckUpdate re-requests while
     * it is false.
     */
    public boolean isHasGetUpdateApiResult; //网络变化的时候是否检查过版本更新

    /**
     * Kept so a second showUpdateDialog call can see an open dialog and return, and so the button
     * listeners can dismiss it.
     */
    CleanCacheDialog mUpdateDialog;

    private UpdateUtils() {

    }

    public static UpdateUtils getInstance(){
        if (updateUtils == null) {
            updateUtils = new UpdateUtils();
        }
        return updateUtils;
    }
    /**
     * 检测更新
     * @param context   上下文
     * @param key       打包类型
     * @param fromPage  1:是炒股详情页的入口，
     *                  2:是交易圈页面的入口，
     *                  3:是设置页面的入口，直接弹框
     */
    public void checkUpdate(final Context context , String key, final int fromPage) {
        // Cleared before the request so that a network resume while this request is pending or
        // after it fails triggers another check.
        isHasGetUpdateApiResult = false;
        // The cache cleanup runs off the main thread and is not awaited; it proceeds alongside the
        // update request.
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                CommUtilsKtKt.clearDownApkCache(context);
            }
        });
        HomeService.getInstance().updateApp(AccountUtils.getRequestSmart(BaseApplication.baseContext), key, "Android", new ResultCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isHasGetUpdateApiResult = false;
            }

            // Only result 1 sets the flag and continues; any other result leaves it false. An
            // empty decryption result stops silently. Parse or decryption errors are printed and
            // swallowed, so the flag can already be true when a later step fails.
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int result = jsonObject.optInt("result");
                    jsonObject.optString("msg");
                    if (result == 1) {
                        isHasGetUpdateApiResult = true;
                        String data = jsonObject.optString("data");
                        String dataJson = AESOperator.getInstance().decrypt(data);
                        LogUtils.d(dataJson);
                        if (!TextUtils.isEmpty(dataJson)) {
                            dealWithUpdateMessage(context, dataJson, fromPage);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                onResponse((String) response, id);
            }
        });
    }
    /**
     * 处理一些后端返回的参数例如版本号等等
     * @param dataJson
     */
    public void dealWithUpdateMessage(Context context, String dataJson, int fromPage){
        ResponseUpdateApp bean = new ResponseUpdateApp();
        try {
            getResponseUpdateBean(dataJson,bean);
            String version = bean.getVersion();
            boolean isShowDialog = bean.isShowDialog;
            String showFrequency = bean.showFrequency;//版本展示频率
            String showPageType =  bean.showPageType; //页面类型

            // Substring match: a showPageType of "2", "1,2" or "23" all enable the page-2 prompt.
            isShowUpdateInJyq = false;
            if(!TextUtils.isEmpty(showPageType) && showPageType.contains("2")){
                isShowUpdateInJyq = true;
            }
            //交易圈页面不需要展示时跳过版本升级
            if(fromPage == 2 && !isShowUpdateInJyq){
                return;
            }
            // An empty or not-newer server version ends the check; showIsNewVersion gives feedback
            // only to page 3.
            if (TextUtils.isEmpty(version) || (!TextUtils.isEmpty(version) && !isNeedUpdate(version))) {
                showIsNewVersion(fromPage);
                return;
            }

            //升级频率控制
            if(fromPage != 3) { //setting页面不需要升级频率
                // The flag is stored before the isShowDialog check below, so the single allowed
                // prompt is used up even when no dialog follows. Example: version "2.3.1" from
                // page 1 gives key "FLAG_Update_Only_Toast_One_Time2.3.11".
                if (TextUtils.equals(showFrequency, "1")) { //只弹一次，flag：version+页面来源
                    String flag = "FLAG_Update_Only_Toast_One_Time" + version +fromPage;
                    boolean isFlagFilled = JPreferences.getInstance(context).getBoolean(flag, false);
                    if(isFlagFilled){
                        return;
                    }else {
                        JPreferences.getInstance(context).setBoolean(flag, true);
                    }
                } else if (TextUtils.equals(showFrequency, "2")) { //每天一次（根据api返回的showFrequency处理）
                    // With no stored time the default 0 means the epoch, so the first daily check
                    // always passes; the new time is also stored before the isShowDialog check.
                    long beforeTime = JPreferences.getInstance(context).getLong(CHECK_UPDATE_TIME + fromPage, 0);
                    Date currentTime = new Date();
                    if (JDate.getIntervalDays(new Date(beforeTime), currentTime) < 1) {
                        return;
                    } else {
                        JPreferences.getInstance(context).setLong(CHECK_UPDATE_TIME + fromPage, new Date().getTime());
                    }
                } else if (TextUtils.equals(showFrequency, "3")) { //每次进应用
                    // Frequency "3" limits only page 2; isShowUpdateInJyq is always true here,
                    // because page 2 without it returned earlier.
                    if(fromPage == 2 && isShowUpdateInJyq){//交易圈页面只弹一次
                        if(isHasShowJYQEveryTime){
                            return;
                        }else {
                            isHasShowJYQEveryTime = true;
                        }
                    }
                }
            }
            // The settings page (3) shows the prompt even when the server's isShow is not "1".
            if (!isShowDialog && fromPage != 3) {
                return;
            } else {
                // Builds for which isTradeBook is true hand the bean to the module service and
                // never reach the built-in dialog.
                if(BaseApplication.isTradeBook()){
                    setUpdateAppConfig(context, bean);
                    return;
                }
                showUpdateDialog(context,bean);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
    /**
     * 网络恢复的时候重新检查版本更新
     * @param context
     */
    public void onNetResumeCheckUpdate(Context context){
        // Retries only in builds for which isTradeBook is false and only while no result-1
        // response has arrived, always as entry page 1 with the broker_key string.
        if(!MarketApplication.isTradeBook() && !isHasGetUpdateApiResult){
            getInstance().checkUpdate(context,context.getString(com.velverio.market.R.string.broker_key),1);
        }
    }
    /**
     * Maps server keys onto the bean: "ver", "date", "tip", "url", "sign", "isShow", "newsUrl",
     * "showPageType" and "showFrequency". optString yields "" for a missing key, so absent fields
     * become empty strings rather than null. Only malformed dataJson throws.
     */
    private void getResponseUpdateBean(String dataJson, ResponseUpdateApp bean) throws JSONException{
        JSONObject responseJson = new JSONObject(dataJson);
        String version = responseJson.optString("ver");
        String m_date = responseJson.optString("date");
        String content = responseJson.optString("tip");
        String url = responseJson.optString("url");
        // The URL is trimmed and stored only when non-empty; otherwise the bean keeps its own
        // default.
        if (!TextUtils.isEmpty(url)) {
            bean.setUrl(url.trim());
        }
        String m_force = responseJson.optString("sign");

        String isShow = responseJson.optString("isShow");
        String newsUrl = responseJson.optString("newsUrl");
        String showPageType = responseJson.optString("showPageType");//1:炒股详情页，2：交易圈，3：设置
        String showFrequency = responseJson.optString("showFrequency");//1:只弹一次，2：每天弹一次，3：每次进应用
        // Only the exact string "1" turns the dialog flag on; any other value leaves the bean's
        // default.
        if(TextUtils.equals(isShow,"1")){
            bean.isShowDialog = true;
        }
        bean.newsUrl = newsUrl;
        bean.showPageType = showPageType;
        bean.showFrequency = showFrequency;

        bean.setContent(content);
        bean.setVersion(version);
        bean.m_date = m_date;
        bean.m_force = m_force;

        String downUrl = bean.getUrl();
        // The APK name is the text after the last slash, e.g. ".../files/app-release.apk" gives
        // "app-release.apk".
        if(!TextUtils.isEmpty(downUrl) && downUrl.contains("/")){
            bean.apkName = downUrl.substring(downUrl.lastIndexOf("/") + 1);
            LogUtils.d(bean.apkName);
        }
    }
    private String saveFileName = DEFAULT_SAVE_FILE_PATH;
    /**
     * 通过url构建文件路径
     *
     * @param url
     * @return
     */
    private String getSaveFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url.substring(url.lastIndexOf("/"));
        saveFileName = DEFAULT_SAVE_FILE_PATH + name;
        if (!saveFileName.endsWith(".apk"))
            saveFileName += ".apk";
        return saveFileName;
    }
    /**
     * 判断是否需要更新
     *
     * @param serverVersioName
     * @return
     */
    private boolean isNeedUpdate(String serverVersioName) {
        // Removes the dots and compares the remaining digits as integers, e.g. server "2.3.1"
        // becomes 231 against local "2.3.0" as 230, so an update is needed. Both names must
        // contain a dot; a non-numeric part throws, is caught, and returns false, as does any
        // other failure.
        try {
            String nativeVersionName =  AppHelper.getApiVersionName(BaseApplication.baseContext);
            if (serverVersioName.contains(".") && nativeVersionName.contains(".")) {
                int n = Integer.parseInt(serverVersioName.replace(".", ""));
                int m = Integer.parseInt(nativeVersionName.replace(".", ""));
                if (n > m) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Does nothing when no update module service is registered or when the context is not an
     * Activity, since that service takes an Activity.
     */
    private void setUpdateAppConfig(Context context,ResponseUpdateApp bean) {
        IUpdateAppModuleService service = ServiceLocator.getInstance().getService(IUpdateAppModuleService.class);
        if (service == null) {
            return;
        }
        if (context instanceof Activity) {
            service.setUpdateAppConfigNew((Activity) context,bean);
        }
    }
    public interface OnUpdateCallBack {
        void needUpdate();

        void alreadyUpToDate();
    }

    /**
     * Only the settings page reports "already up to date", using the application context so no
     * Activity is needed.
     */
    private void showIsNewVersion(int fromPage) {
        //设置页面需要提示已经是最新版本
        if (fromPage == 3) {
            Context baseContext = BaseApplication.baseContext;
            JToast.toast(baseContext, baseContext.getString(com.velverio.market.R.string.already_up_to_date));
        }
    }
    /**
     * 自定义更新提示框
     */
    private void showUpdateDialog(final Context context, final ResponseUpdateApp bean) {
        try {
            if(mUpdateDialog != null && mUpdateDialog.isShowing()){
                return;
            }
            View myview = View.inflate(context, R.layout.versionb_dialog_forceupdate, null);
            mUpdateDialog = new CleanCacheDialog(context, myview, R.style.mydialog);
            mUpdateDialog.setContentView(myview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mUpdateDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
            mUpdateDialog.setCanceledOnTouchOutside(false);
            mUpdateDialog.setCancelable(false);
            mUpdateDialog.show();
            TextView comfinBtn = (TextView) myview.findViewById(R.id.tv_comfin);
            TextView cancleBtn = (TextView) myview.findViewById(R.id.tv_cancel);
            TextView contextView = (TextView) myview.findViewById(R.id.tv_content);
            contextView.setText(bean.getContent());
            // A "sign" value of "0" hides the cancel button, leaving confirm as the only choice.
            if (TextUtils.equals("0", bean.m_force)) {
                cancleBtn.setVisibility(View.GONE);
            } else {
                cancleBtn.setVisibility(View.VISIBLE);
            }
            comfinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Hands the download URL to whichever app handles ACTION_VIEW; launch
                        // failures are printed and ignored.
                        Uri uri = Uri.parse(bean.getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Ends the process right after the view intent, whether or not the launch
                    // succeeded.
                    System.exit(1);
                    mUpdateDialog.dismiss();
                }
            });
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUpdateDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出更新提示框，已经下载过则不弹
     *
     * @param title
     * @param content
     * @param downUrl
     */
    @Deprecated
    public void showUpdateDialog(final Context context, String title, String content, final String downUrl) {
        // Skips the prompt when the stored APK path is non-empty and equals the path derived from
        // downUrl, meaning that file was already saved.
        String apk_save_path = JPreferences.getInstance(context).getString(APK_FILE_SAVE_PATH, null);
        if (!TextUtils.isEmpty(apk_save_path) && TextUtils.equals(apk_save_path, getSaveFileName(downUrl))) {
            LogUtils.d("已经下载过了");
            return;
        }
        DialogHelper.showConfirmDialog(context, title, content, new DialogUtils.OnConfirmDialogListener() {
            @Override
            public void confirm() {
                // URLs containing ".apk" do nothing on confirm; any other URL is opened with
                // ACTION_VIEW.
                if (downUrl.contains(".apk") || downUrl.endsWith(".apk")) {
                    //apk地址不在这里处理
                } else {
                    try {
                        Uri uri = Uri.parse(downUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
