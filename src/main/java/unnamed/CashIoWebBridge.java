/*
 * Bridges a cash-in and cash-out web page to the app. When a web view is attached, it starts a
 * broker login if no session exists, builds the page URL with language, org, session, account and
 * uid parameters, and loads it. File uploads requested by the page go to the file chooser (result
 * code 1) or the camera (result code 800, written to fileUri), and come back through
 * handleActivityResult. uploadMessageReceiveValue then answers the stored page callback once and
 * clears it. Withdrawal and balance requests run through RxTaskUtils.subscribeLatest and send JSON
 * back to the page with evaluateJavascript, so webView must be attached before any load or reply.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.service.account.impl.BrokerLoginLogic_Impl;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.view.JybWebView;
import com.fennoto.module.dataservice.socket.request.CashOutRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.CashOutResponse;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradecashio.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 出入金WebView桥类
 */

public class CashIoWebBridge extends CashIoPresenter {

    /**
     * Set by onWebViewAttached and dereferenced by loadUrl and both JavaScript replies, so those
     * calls need it attached first.
     */
    public JybWebView webView;
    /**
     * Used for the camera permission request and its settings dialog; it is separate from the
     * activity result codes 1 and 800.
     */
    public int requestCode = 200;
    /**
     * The page's pending upload callback. It is cleared after one delivery, so each upload request
     * is answered at most once.
     */
    public ValueCallback uploadCallback;
    /**
     * Output location of the last camera capture, set by takePhoto and read when result code 800
     * arrives.
     */
    public Uri fileUri;

    public JSONObject jsonResult = new JSONObject();

    public final String tag = this.getClass().getSimpleName();


    public CashIoWebBridge(BackPressHandler backPressHandler) {
        super(backPressHandler);
    }

    @Override
    public JSONObject getJsonObject() {
        return jsonResult;
    }

    /**
     * Runs the same key-based page selection again, picking up the current session and uid values.
     */
    @Override
    public void reload(String url){
        loadCashIoUrl(url);
    }

    @Override
    public void openFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent intent = fileChooserParams. createIntent();
        try {
            activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            backPressHandler.showToastString("Cannot Open File Chooser");
            uploadMessageReceiveValue(null);
        }
    }

    @Override
    public void onWebViewAttached(JybWebView webView, String url) {
        this.webView = webView;
        loginIfNeeded();
        loadCashIoUrl(url);
    }

    /**
     * 是否需要登录
     */
    public void loginIfNeeded() {
        // The account name is the user name when the current org uses user-name login, and the
        // current user name otherwise. A login is started only when the stored session or uid is
        // empty.
        String brokerNo = (TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg()) ? TradeUserSession.getCurrent().getUserName() : TradeUserSession.getCurrent().getCurrentUserName());
        String session = JYB_User.getInstance(BaseApplication.baseContext).getSession();
        String uid = JYB_User.getInstance(BaseApplication.baseContext).getUid();
        if (!TextUtils.isEmpty(session) && !TextUtils.isEmpty(uid)) {
            // 已登录
        } else {
            brokerLogin2(brokerNo);
        }
    }

    /**
     * 出入金加载URL，组装其他信息
     */
    public void loadCashIoUrl(String url) {
        // The url argument is a key: "toCashIn" selects JYR_url_input, "toCashOut" selects
        // JYR_url_withdraw, and any other value selects JYR_url.
        TradeUserInfo userInfo = TradeUserSession.getCurrent().getUserInfo();
        String uri = "";
        if (null != userInfo) {
            if (TextUtils.equals(url, "toCashIn"))
                uri = userInfo.JYR_url_input;
            else if (TextUtils.equals(url, "toCashOut"))
                uri = userInfo.JYR_url_withdraw;
            else
                uri = userInfo.JYR_url;
            if (!TextUtils.isEmpty(uri)) {
                // The base URI is expected to have no query of its own, because "?" is always
                // appended. For example, "base/path" becomes
                // "base/path?lang=L&org=O&session=S&account=A&uid=U".
                String brokerNo = (TradeTypeUtils.isUserNameLogin(BrokerAccountSession.getCurrentOrg()) ? TradeUserSession.getCurrent().getUserName() : TradeUserSession.getCurrent().getCurrentUserName());
                String session = JYB_User.getInstance(BaseApplication.baseContext).getSession();
                String uid = JYB_User.getInstance(BaseApplication.baseContext).getUid();
                String var_lang = LanguageUtils.getLanguage();
                StringBuilder builder = new StringBuilder();
                builder.append(uri);
                builder.append("?");
                builder.append("lang=");
                builder.append(var_lang);
                builder.append("&");
                builder.append("org=");
                builder.append(BrokerAccountSession.getCurrentOrg());
                builder.append("&");
                builder.append("session=");
                builder.append(session);
                builder.append("&");
                builder.append("account=");
                builder.append(brokerNo);
                builder.append("&");
                builder.append("uid=");
                builder.append(uid);
                loadUrl(builder.toString());
            } else {
                // No page is loaded on this path, so the loading dialog is dismissed here.
                backPressHandler.showToastString(ResourceUtils.getString2(R.string.btrade_cashio_url_empty));
                // 关闭加载框
                backPressHandler.dismissLoadingDialog();
            }
        } else {
            backPressHandler.showToastString("userInfo = null");
            backPressHandler.dismissLoadingDialog();
        }
    }

    @Override
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Camera branch: on RESULT_OK the URI chosen in takePhoto is delivered. On any other
        // result code the page is answered with null.
        if (requestCode == 800) {
            // 相机选择
            Uri[] results = null;
            // The photo is delivered as the URI chosen before the camera started.
            if (resultCode == Activity.RESULT_OK) {
                if (fileUri != null) {
                    AppLogger.debug("uri" + fileUri.getPath());
                    results = new Uri[]{fileUri};
                    uploadMessageReceiveValue(results);
                    return;
                }
            } else {
                uploadMessageReceiveValue(null);
            }
        } else if (requestCode == 1) {
            // 相册选择
            Uri[] results = null;
            // A cancelled pick gives a null intent and a null result, which still resolves the
            // callback. Multiple picks arrive as ClipData, and a single pick arrives as a data
            // string. When both are present, the data string replaces the clip list.
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};

            }
            uploadMessageReceiveValue(results);
        }
    }

    @Override
    public void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Any pending upload is resolved with null before AndPermission handles the result. Only
        // permissions that are permanently denied lead to the settings dialog.
        uploadMessageReceiveValue(null);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List grantedPermissions) {
            }

            @Override
            public void onFailed(int requestCode, List deniedPermissions) {
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    showSettingDialog(activity);
                }
            }
        });
    }

    /**
     * Logs in through BrokerLoginLogic_Impl for the current org and the given account, using two
     * fixed trailing arguments.
     */
    public void brokerLogin2(String brokerNo){
        BrokerLoginLogic_Impl.getInstance(BaseApplication.baseContext).brokerLogin(BrokerAccountSession.getCurrentOrg(), brokerNo, "admin","");
    }


    /**
     * Reuses requestCode, so the return from system settings carries the same code as the
     * permission request.
     */
    public void showSettingDialog(Activity activity) {
        AndPermission.defaultSettingDialog(activity, requestCode)
                .setTitle(ResourceUtils.getString2(R.string.permission_reply_fail))
                .setMessage(ResourceUtils.getString2(R.string.reset_photo_permission))
                .setPositiveButton(ResourceUtils.getString2(R.string.ok_and_go_to_set))
                .show();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
        // 日志中不输出查询参数（含session）
        int queryStart = url == null ? -1 : url.indexOf('?');
        // For example, "base?lang=L&session=S" is logged as "base". A URL without "?" is logged
        // whole.
        AppLogger.debug("出入金URL:" + (queryStart >= 0 ? url.substring(0, queryStart) : url));
    }

    @Override
    public void requestPermission(Activity activity) {
        // Requests the camera permission. In the rationale dialog, both buttons answer the pending
        // upload with null; "allow" resumes the request and "disallow" cancels it.
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission("android.permission.CAMERA")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AlertDialog.build(activity)
                                .setTitle(ResourceUtils.getString2(R.string.sorft_remind))
                                .setMessage(ResourceUtils.getString2(R.string.reset_photo_permission))
                                .setPositiveButton(ResourceUtils.getString2(R.string.permission_allow), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                        uploadMessageReceiveValue(null);
                                    }
                                })
                                .setNegativeButton(ResourceUtils.getString2(R.string.permission_disallow), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                        uploadMessageReceiveValue(null);
                                    }
                                })
                                .show();
                    }
                }).send();
    }

    @Override
    public void setUploadMessagePlus(ValueCallback mUploadMessage) {
        // The stored callback is answered by the next uploadMessageReceiveValue call.
        this.uploadCallback = mUploadMessage;
    }

    @Override
    public void takePhoto(Activity activity) {
        // Photos are written only while external storage is mounted. They go into the app's
        // external "data" directory plus JImageUtil.adress, created on first use, and are named by
        // capture time to the second with a .png extension.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File outFile = new File(BaseApplication.baseContext.getExternalFilesDir("data").getAbsolutePath() + JImageUtil.adress);
            if (!outFile.exists())
                outFile.mkdirs();
            File outPath = new File(outFile, new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".png");

            // android7.0及以上使用FileProvider生成Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android7.0系统
                fileUri = FileProvider.getUriForFile(BaseApplication.baseContext, BaseApplication.baseContext.getPackageName() + ".fileprovider", outPath);
            } else {
                fileUri = Uri.fromFile(outPath);
            }

            // 调用系统相机拍照
            CameraUtils.startCamera(activity, fileUri, 800);
        } else {
            backPressHandler.showToastString(LanguageTransferUtils.getInstance(MarketApplication.baseContext).SD_CARD_CAN_NOT_USE);
        }
    }

    @Override
    public void uploadMessageReceiveValue(Uri[] value) {
        // Clearing the callback after the call prevents a second delivery to the same upload
        // request.
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(value);
            uploadCallback = null;
        }

    }

    /**
     * 请求出入金
     */
    @Override
    public void requestCashOut(String bankId, String bankUserId, String ccyCode, String amount, String remark, String accessType) {
        // Without a logged-in connection the method only logs a warning and returns, and the page
        // gets no reply.
        if (!ResponseHandler.checkLoginConnect().result) {
            AppLogger.warn("网络不正常,不请求");
            return;
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {

            @Override
            public CashOutResponse process(Object o) {
                // process copies the page's arguments into the request parameters and runs the
                // cash-out call.
                CashOutRequestParams params = new CashOutRequestParams();
                params.amount = amount;
                params.remark = remark;
                params.bank_id = bankId;
                params.bank_user_id = bankUserId;
                params.access_type = accessType;
                params.ccy_code = ccyCode;
                return TradeServiceRouter.getInstance().execCashOut(params);
            }

            @Override
            public void onResult(Object o) {
                handleCashOutResponse((CashOutResponse) o);
            }

            public void handleCashOutResponse(CashOutResponse respone) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Reply format: {"result":"1","msg":""} on success. On failure, result is "0"
                    // and msg is the server's errMsg, or a default error string when the response
                    // is null or errMsg is empty.
                    if (ResponseHandler.handleRespone(respone)) {
                        jsonObject.put("result","1");
                        jsonObject.put("msg","");
                    } else {
                        jsonObject.put("result","0");
                        if (respone == null || TextUtils.isEmpty(respone.errMsg))
                            jsonObject.put("msg",ResourceUtils.getString2(R.string.btrade_request_error));
                        else
                            jsonObject.put("msg",respone.errMsg);
                        AppLogger.tag(tag).i("drawingsThread" + jsonObject.toString());
                    }
                    // The JSON object's text is inserted as an object literal argument to the
                    // page's setFreezeResult function.
                    webView.evaluateJavascript("javascript:setFreezeResult(" + jsonObject + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            AppLogger.tag(tag).i("drawingsThread::setFreezeResult " + s);
                        }
                    });
                } catch (Exception e) {
                    // JSON or script failures are only printed, and the page gets no reply.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 查询币种余额
     */
    @Override
    public void requestCurrencyBalance() {
        // The same connection guard as requestCashOut: no reply is sent when it fails.
        if (!ResponseHandler.checkLoginConnect().result) {
            AppLogger.warn("网络不正常,不请求");
            return;
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {

            @Override
            public AccountCurrencyInfo process(Object o) {
                CurrencyRequestParams accountParams = new CurrencyRequestParams();
                // Queries balances with an empty first argument and default request parameters.
                return TradeServiceRouter.getInstance().getCurrencyInfo("", accountParams);
            }

            @Override
            public void onResult(Object o) {
                handleCurrencyInfo((AccountCurrencyInfo) o);
            }

            public void handleCurrencyInfo(AccountCurrencyInfo respone) {
                try {
                    JSONObject jsonObjectFinal = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    // Success reply: {"Balance":{"CODE":{"balance":...}}}, keyed by ccy_code,
                    // where a later row with the same code replaces an earlier one. There is no
                    // "result" key on success. Failure gives result "0" and a message.
                    if (ResponseHandler.handleRespone(respone)) {
                        if (AccountCurrencyInfo.isNotNull(respone)) {
                            for (int i = 0; i < respone.records.row.size(); i++) {
                                JSONObject jsonObjectChild = new JSONObject();
                                jsonObjectChild.put("balance", respone.records.row.get(i).balance);
                                jsonObject.put(respone.records.row.get(i).ccy_code, jsonObjectChild);
                            }
                        }
                        jsonObjectFinal.put("Balance", jsonObject);
                    } else {
                        if (TextUtils.isEmpty(respone.errMsg)) {
                            jsonObjectFinal.put("result", "0");
                            jsonObjectFinal.put("msg", ResourceUtils.getString2(R.string.btrade_request_error));
                        } else {
                            jsonObjectFinal.put("result", "0");
                            jsonObjectFinal.put("msg", respone.errMsg);
                        }
                    }
                    // Sends the JSON to the page's refreshBalanceInfo function and logs what the
                    // script returns.
                    webView.evaluateJavascript("javascript:refreshBalanceInfo(" + jsonObjectFinal + ")", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object o) {
                            AppLogger.tag(tag).i("execFundsInfo::refreshBalanceInfo " + ((String) o));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
