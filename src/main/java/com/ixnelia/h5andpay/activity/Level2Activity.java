/*
 * Shows a web page in a WebView and connects it to native login, phone binding, payment checks,
 * sharing, image saving and phone calls. onCreate reads the Intent extras; initView then builds
 * url and newActivityUrl through buildPageUrl and buildActivityUrl, and initData loads
 * newActivityUrl when it is non-empty, otherwise url. The page talks back through custom-scheme
 * links caught in shouldOverrideUrlLoading and through a JsBridge registered under two names.
 * Payment outcomes arrive by broadcast to PayResultReceiver or through onActivityResult, and both
 * lead to checkPaySuccess, which opens PayCompleteActivity for accepted order states. The url,
 * activityUrl and newActivityUrl fields are shared state that several of these paths rewrite.
 */
package com.ixnelia.h5andpay.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.share.listener.OnShareDialogListener;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.payService.PayService;
import com.velverio.market.service.payService.response.ResponsPaySucess;
import com.velverio.market.view.JybWebView;
import com.ixnelia.module_h5andpay.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.AppConfig;
import unnamed.PaymentBean;
import unnamed.UnimplementedTypeCheck;
import unnamed.ExceptionReporter;
import unnamed.LoginRequestBean;
import unnamed.ShareContent;
import unnamed.StockDetailBean;
import unnamed.SharePlatform;
import unnamed.TradeLogger;

public class Level2Activity extends MarketBaseActivity implements View.OnClickListener {

    private static final String TAG = "Level2";

    public JybWebView webView;
    /**
     * Base page address. It is empty when the Intent has none, and then buildPageUrl fills it with
     * the /Goods/Home address on the pay server. The bind-phone result may later append a mobile
     * parameter to it.
     */
    public String url;
    public FrameLayout webContainer;
    public ProgressBar progressBar;
    public String title;
    /**
     * Path of an alternative page. It comes from the Intent, or from the url field of a NeedLogin
     * bridge call. buildActivityUrl only builds newActivityUrl while this is non-empty.
     */
    public String activityUrl;
    /**
     * Fully parameterised form of activityUrl. When non-empty, initData, onResume and the
     * bind-phone result load it instead of url.
     */
    public String newActivityUrl;
    /**
     * From the isFromNewStock extra. After a successful phone binding, it decides whether the
     * whole activity URL is rebuilt or only a mobile parameter is appended.
     */
    public boolean fromNewStock;
    public IntentFilter intentFilter;
    public PayResultReceiver payReceiver;
    public RelativeLayout blankView;
    public ImageButton titleRightButton;
    public ImageButton titleLeftButton;
    /**
     * onResume rebuilds and reloads the page only while this is true, then clears it.
     */
    public boolean needReload = false;
    public ImageView blankImage;
    public ImageView failImage;
    public TextView blankText;
    public TextView titleText;
    /**
     * Width of the title view, cached on the first adjustTitleWidth call that sees a non-zero
     * width.
     */
    public float titleWidth;
    /**
     * Last non-empty title reported by the page. The share dialog uses it and falls back to the
     * subject string when it is empty.
     */
    public String shareTitle;
    /**
     * Sent together with orderId to the payment status query in checkPaySuccess.
     */
    public int orderType;
    /**
     * Read from the couldWXPay extra (default true) and forced to false when
     * AppHelper.isGooglePlay reports true. Every URL builder sends it as wechatPay.
     */
    public boolean canWxPay;
    public String orderId;
    /**
     * Number held while the CALL_PHONE permission is requested. onRequestPermissionsResult dials
     * it, or dials the customer service number when it is empty.
     */
    private String pendingCallPhone;

    /**
     * 检测是否支付成功
     */
    public final void checkPaySuccess() {

        // Starts the user service package request first. Its result is not awaited, and the
        // payment status query below runs independently of it.
        requestUserServicePkgs();

        // Queries the state of orderId and orderType, passing the fixed argument 2. Both callbacks
        // end by hiding the progress bar.
        PayService.getInstance(context).getPaySucess(AccountUtils.getRequestSmart(context), orderId, orderType, 2, new BaseCallBack<ResponsPaySucess>() {
            @Override
            public void onSuccess(ResponsPaySucess response) {
                int code = response.data.OrderState;
                // Only states 10, 20 and 200 open PayCompleteActivity with the order serial. Any
                // other state just hides the progress bar, and no message is shown.
                if (code == 10 || code == 200 || code == 20) {
                    Intent intent = new Intent(Level2Activity.this, PayCompleteActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("outsn", response.data.OrderSN);
                    intent.putExtra("isFromNewStock", true);
                    startActivity(intent);
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int errorno, String strMsg, String rawData) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }


    /**
     * 支付跳转逻辑处理
     */
    public final boolean handlePayUrl(String url) {
        boolean result;
        progressBar.setVisibility(View.VISIBLE);
        try {
            AnalyticSDKUtils.getInstance().traceEvent("ClickVip_ConfirmPay");
            String paymentJson = url.substring(url.indexOf("?") + 1);
            LogUtils.d(paymentJson);
            PaymentBean payment = StringHelper.jsonToBean(paymentJson, PaymentBean.class);
            UnimplementedTypeCheck.release(payment);
            TradeLogger.getLogger(TAG).i("clickPay", url);
            //此处总会抛出NullPointerException，由下方catch处理
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            // The catch is where result gets its value. So the method returns true and
            // shouldOverrideUrlLoading keeps the WebView from loading the scheme link. The
            // progress bar shown above stays visible here.
            result = true;
        }
        return result;

    }

    /**
     * Any message posted here runs refreshUrl(false) on the looper of the thread that constructs
     * the activity. NeedLogin uses it so the URL rebuild and load leave the bridge thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshUrl(false);
        }
    };

    /***
     * 加载url
     */
    private void loadWebUrl(String url) {
        String tempUrl;
        if (url.contains("?")) {
            tempUrl = url + "&ver=" + AppHelper.getApiVersionName(context) + "&isNight=" + BaseConfig.IS_NIGHT_SKIN;
        } else {
            tempUrl = url + "?ver=" + AppHelper.getApiVersionName(context) + "&isNight=" + BaseConfig.IS_NIGHT_SKIN;
        }
        webView.loadUrl(tempUrl);
    }


    /**
     * Receives the action registered in onCreate. The value of the PAY_RESULT_SUCCESS extra
     * selects success, failure or cancel, and any other value, including a missing extra, is
     * ignored.
     */
    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PAY_RESULT_SUCCESS".equals(intent.getStringExtra("PAY_RESULT_SUCCESS"))) {
                progressBar.setVisibility(View.VISIBLE);
                // The wait runs on a new thread so onReceive returns at once. As a result,
                // checkPaySuccess is called from that worker thread, not from the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            //延时后验证支付结果
                            Thread.sleep(300);
                            checkPaySuccess();

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();


            } else if ("PAY_RESULT_Fail".equals(intent.getStringExtra("PAY_RESULT_SUCCESS"))) {

                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_PAY_FAIL, Toast.LENGTH_SHORT).show();

            } else if ("PAY_RESULT_CANCEL".equals(intent.getStringExtra("PAY_RESULT_SUCCESS"))) {

                progressBar.setVisibility(View.GONE);

            }
        }
    }

    /**
     * notice:
     * <p>
     * 以此方法注入的类,调用其中的方法时ws线程不是UI线程,因此需要回到主线程刷新UI
     */
    public class JsBridge {

        /**
         * Lets the page close this screen. finish is called directly from the bridge thread,
         * without posting it to the UI thread.
         */
        @JavascriptInterface
        public void tgClose() {
            TradeLogger.getLogger(TAG).i("js tgClose ");
            Level2Activity.this.finish();
        }

        @JavascriptInterface
        public void SubscribeSuccess() {
            TradeLogger.getLogger(TAG).i("js SubscribeSuccess ");
            // Posted to the UI thread because the notification check may show a dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //检查通知状态
                    DialogUtils.checkIsOpenNotification(Level2Activity.this, false);
                }
            });
        }

        /**
         * 前往绑定手机js回调
         */
        @JavascriptInterface
        public void goToBindPhone(String goodsItem) {
            TradeLogger.getLogger(TAG).i("js goToBindPhone ", goodsItem);
            // Acts only when BaseApplication.isTradeBook() is true; otherwise the call is ignored.
            if (BaseApplication.isTradeBook()) {
                String orderSn = "";
                try {
                    JSONObject obj = new JSONObject(goodsItem);
                    // The goodstype field is passed on as orderSn, or an empty string if the JSON
                    // fails to parse. The bind screen reports back to onActivityResult with
                    // request code 600.
                    orderSn = obj.optString("goodstype");
                } catch (JSONException e) {
                    TradeLogger.getLogger(TAG).e("js goToBindPhone ", e);
                }
                BaseRouteConfig.startSetPhoneActivity(Level2Activity.this,
                        "goods_list", orderSn, 600);
            }
        }

        @JavascriptInterface
        public void NeedLogin(String orderJson) {
            TradeLogger.getLogger(TAG).i("js NeedLogin ", orderJson);
            if (!TextUtils.isEmpty(orderJson)) {
                try {
                    // The page's url field replaces activityUrl before any navigation. A
                    // logged-out user gets the verification-code login with request 101, whose
                    // RESULT_OK rebuilds and loads the activity URL. A logged-in user triggers
                    // refreshUrl(false) through the handler right away.
                    activityUrl = new JSONObject(orderJson).optString("url");
                    if (!AccountUtils.isLogin(context)) {
                        BaseRouteConfig.startRouteVerificationCodeLoginActivity(
                                Level2Activity.this, 101);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } catch (JSONException e) {
                    TradeLogger.getLogger(TAG).e("js NeedLogin ", e);
                }
            }
        }

        /**
         * 打开网页
         */
        @JavascriptInterface
        public void openOtherWeb(String obj) {
            TradeLogger.getLogger(TAG).i("js openOtherWeb ", obj);
            if (!TextUtils.isEmpty(obj)) {
                try {
                    JSONObject object = new JSONObject(obj);
                    // An empty or missing url field is ignored without any message.
                    String url = object.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        //调用其他网页
                        VipH5Acitivty.openUrlInVip(Level2Activity.this, url);

                    }
                } catch (JSONException e) {
                    TradeLogger.getLogger(TAG).e("js openOtherWeb ", e);
                }
            }
        }

        /**
         * 网页跳转到会员界面
         */
        @JavascriptInterface
        public void gotoMemberPage() {

            TradeLogger.getLogger(TAG).i("js gotoMemberPage ");
            VipH5Acitivty.openMemberPage(Level2Activity.this);
        }

        /**
         * 保存图片到本地相册
         */
        @JavascriptInterface
        public void saveImgToAlbum(String params) {
            if (params == null || TextUtils.isEmpty(params)) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(params);
                String imageStr = obj.optString("image");
                // The image value may be a data URI. For 'data:image/png;base64,AAAA' the split
                // gives two parts and only 'AAAA' is decoded; a bare base64 string is decoded
                // whole.
                String[] data = imageStr.split(",");

                Bitmap tempBit;
                if (data.length > 1) {
                    tempBit = JImageUtil.base64ToBitmap(data[1]);
                } else {
                    tempBit = JImageUtil.base64ToBitmap(data[0]);
                }

                // A bitmap that fails to decode is skipped silently. Otherwise Glide delivers the
                // bitmap to the target, and saveBitmap stores it under the current time in
                // milliseconds, toasting the result either way.
                if (tempBit != null) {
                    Glide.with(context)
                            .asBitmap()
                            .load(tempBit)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource != null) {
                                        JImageUtil.saveBitmap(context, resource, System.currentTimeMillis() + "", new JImageUtil.SaveBitmapCallback() {
                                            @Override
                                            public void onSuccess(Uri uri) {
                                                JToast.toastCenter(context.getResources().getString(R.string.bao_cun_cheng_gong));
                                                LogUtils.tag("Glide").e("图片.保存成功......");
                                            }

                                            @Override
                                            public void onFailure(Exception e) {
                                                JToast.toastCenter(e.toString());
                                                LogUtils.tag("Glide").e("图片.保存失败......" + e.toString());
                                            }
                                        });
                                    }
                                }
                            });

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void phoneCall(String params) {
            TradeLogger.getLogger(TAG).i("js phoneCall ", params);
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject obj = new JSONObject(params);
                    // The phoneNum field only fills a confirmation dialog, and nothing is dialled
                    // until the user confirms.
                    String phoneStr = obj.optString("phoneNum");
                    showCallConfirmDialog(phoneStr);
                } catch (JSONException e) {
                    TradeLogger.getLogger(TAG).e("js phoneCall ", e);
                }
            }
        }
    }

    /**
     * 拨打电话
     */
    public final void showCallConfirmDialog(final String phoneStr) {
        // The dialog text is the call_service_phone string followed by the number. Confirming goes
        // through CallPhone, which asks for the permission first when needed.
        DialogUtils.showTwoSelectDialog(context, context.getResources().getString(R.string.call_service_phone) + " " + phoneStr,
                new DialogUtils.OnConfirmDialogListener() {
                    @Override
                    public void confirm() {
                        CallPhone(phoneStr);
                    }
                });
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 拨打电话
     */
    public final void CallPhone(String phone) {
        // Without CALL_PHONE, the number is parked in pendingCallPhone and the request uses code
        // 1, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            pendingCallPhone = phone;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callPhone(phone);
        }
    }

    /**
     * 拨打电话
     */
    public final void callPhone(String phone) {
        // ACTION_CALL dials immediately instead of opening the dialler, which is why the
        // permission check comes first.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    private void handleBackPressed() {
        // System back passes false, so the javascript:jsLayoutAndroid() call made for the
        // title-bar button is skipped.
        goBackOrFinish(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sends system back through goBackOrFinish, so back moves through the WebView history
        // before the activity closes.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.level2_activity);
        intentFilter = new IntentFilter();
        // Payment results are broadcast under this custom action string. onDestroy unregisters the
        // receiver.
        intentFilter.addAction("android.net.conn.LEVEL2_ACTIVITY");
        payReceiver = new PayResultReceiver();
        ContextCompat.registerReceiver(this, payReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // An absent url becomes empty, which makes buildPageUrl build the default /Goods/Home
        // address instead of appending to it.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        activityUrl = intent.getStringExtra("activityUrl");
        title = intent.getStringExtra("title");
        fromNewStock = intent.getBooleanExtra("isFromNewStock", false);

        canWxPay = intent.getBooleanExtra("couldWXPay", true);

        if (AppHelper.isGooglePlay(context)) {
            canWxPay = false;
        }

        TradeLogger.getLogger(TAG).i("intent=", "intent url=" + url + "\nintent activityUrl=" + activityUrl + "\nintent isFromNewStock=" +
                fromNewStock + "\nintent canWXPay=" + canWxPay + "\n");
        // The order matters. initBlankView prepares the views the WebView client touches, initView
        // builds the URLs and configures the WebView, initData loads a page, and the click
        // listeners come last.
        initBlankView();
        setStatusBarTheme();
        initView();
        initData();
        initListener();

        // For the broker key "snp", the broker class is loaded by reflection, its
        // goToRealTimeQuoteBySNP runs with this activity, and this activity finishes. If any step
        // throws, the error is only printed and the already-loading page stays.
        if (context.getResources().getString(R.string.broker_key).equals("snp")) {
            try {
                Class<?> snpMarketClazz = Class.forName("com.ixnelia.snp.SNP_Agent");
                Object tradeObj = snpMarketClazz.newInstance();
                Method setToken = snpMarketClazz.getDeclaredMethod("goToRealTimeQuoteBySNP", Context.class);
                setToken.invoke(tradeObj, this);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void initBlankView() {
        blankView = findViewById(R.id.empty_view);
        // Starts hidden. onReceivedError reveals it, onPageStarted hides it again, and tapping it
        // reloads the page.
        blankView.setBackgroundColor(getResources().getColor(R.color.jyb_base_white));
        blankImage = blankView.findViewById(R.id.iv_blank);
        failImage = blankView.findViewById(R.id.iv_fail);
        blankText = blankView.findViewById(R.id.tv_content);
        blankView.setVisibility(View.GONE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        blankText.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A buildPageUrl failure is only printed, and the reload still uses whatever url and
        // newActivityUrl hold, preferring newActivityUrl when it is non-empty.
        if (webView != null && needReload) {
            try {
                buildPageUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.d("重新加载网页");
            if (TextUtils.isEmpty(newActivityUrl)) {
                loadWebUrl(url);
                TradeLogger.getLogger(TAG).i("onResume url", url);
            } else {
                loadWebUrl(newActivityUrl);
                TradeLogger.getLogger(TAG).i("onResume newactivityUrl", newActivityUrl);
            }
            needReload = false;
        }
    }


    /**
     * 获取跳转url
     */
    public final void refreshUrl(boolean onlyActivityUrl) {
        try {
            String resUrl;
            // With onlyActivityUrl, or when url lacks the substring "mobile", newActivityUrl is
            // rebuilt from activityUrl; otherwise activityUrl is copied as is. buildActivityUrl
            // leaves newActivityUrl unchanged when activityUrl is empty, so the previous value is
            // loaded again.
            if (onlyActivityUrl) {
                LogUtils.d(activityUrl);
                buildActivityUrl();
            } else if (!url.contains("mobile")) {
                buildActivityUrl();
            } else {
                //url中已包含mobile参数时不再重新组装，直接重新加载
                newActivityUrl = activityUrl;
            }
            resUrl = newActivityUrl;
            LogUtils.d("mytag url:" + newActivityUrl);
            loadWebUrl(resUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * activity回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is -1 and RESULT_CANCELED is 0, so a cancelled login or bind screen lands in
        // the 0 branch. The bind-phone handling below runs only for result codes other than 1, 0
        // and -1. With code 1, the success toast shows before the order check answers.
        if (resultCode == 1) {//支付成功
            String payStatus = LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_PAY_SUCCESS;
            checkPaySuccess();
            Toast.makeText(this, payStatus, Toast.LENGTH_SHORT).show();
        } else if (resultCode == 0) {
            progressBar.setVisibility(View.GONE);
        } else if (resultCode == Activity.RESULT_OK) {
            // After a successful login (request 101), the activity URL is rebuilt with the new
            // session and loaded, and then the WebView is reloaded.
            if (requestCode == 101) {
                loadNewActivity();
                //重新加载网页
                webView.reload();
            }
            progressBar.setVisibility(View.GONE);
        } else {
            if (requestCode == 600) {
                // Expects a non-null data Intent carrying the bindPhoneSuccessfull flag.
                boolean bindFlag = data.getBooleanExtra("bindPhoneSuccessfull", false);
                if (bindFlag) {
                    // New-stock entries rebuild the whole activity URL, which already includes
                    // mobile. Other entries append mobile to newActivityUrl when it is set, else
                    // to url, so 'p?a=1' becomes 'p?a=1&mobile=N'. This assumes the address
                    // already has a query.
                    if (fromNewStock) {
                        refreshUrl(true);
                    } else {
                        if (TextUtils.isEmpty(newActivityUrl)) {
                            url = url + "&mobile=" + AccountUtils.getBindPhone(context);
                            loadWebUrl(url);
                        } else {
                            newActivityUrl = newActivityUrl + "&mobile=" + AccountUtils.getBindPhone(context);
                            loadWebUrl(newActivityUrl);
                        }

                    }
                } else {
                    //返回后webview刷新
                    webView.reload();
                }


            }
        }

    }

    /**
     * 获取新的链接
     */
    public final void loadNewActivity() {
        try {
            // The activity URL is rebuilt before loading so it carries the current session, token
            // and bound phone.
            buildActivityUrl();
            loadWebUrl(newActivityUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            goBackOrFinish(true);
        } else if (id == R.id.empty_view) {
            webView.reload();
        } else if (id == R.id.ib_title_right) {
            if (url == null) {
                url = "";
            }

            // Title and description both use shareTitle, or the subject string when it is empty,
            // and the icon is decoded once when the dialog opens. url is a field, so its value is
            // read only when a platform is picked.
            String content = TextUtils.isEmpty(shareTitle) ? context.getString(R.string.subject) : shareTitle;
            Bitmap shareImig = BitmapFactory.decodeResource(context.getResources(), R.drawable.ixnelia_share_icon);
            String finalContent = content;

            BaseRouteService.showShareDialog(this, new OnShareDialogListener() {
                @Override
                public void onShareClick(SharePlatform thirdPartyPlatformShare) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.setUrl(url);
                    shareContent.setTitle(finalContent);
                    shareContent.setDescription(finalContent);
                    shareContent.setBitmap(shareImig);
                    BaseRouteService.shareUrl(Level2Activity.this, thirdPartyPlatformShare, shareContent, null);
                }
            });
        } else if (id == R.id.text_left_title) {
            // Closes at once without walking the WebView history.
            finish();
        }
    }


    /**
     * 返回网页
     */
    public void goBackOrFinish(boolean isLeftAction) {
        String url = null;
        // The current history entry decides. A URL containing AppConfig.FINISH_URL_KEY closes the
        // screen even if history exists; otherwise back navigates inside the WebView, and the
        // activity finishes only on the first page.
        WebHistoryItem item = webView.copyBackForwardList().getCurrentItem();
        if (item != null) {
            url = item.getUrl();
        }
        LogUtils.d(url);
        if (!TextUtils.isEmpty(url) && url.contains(AppConfig.FINISH_URL_KEY)) {
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (isLeftAction) {
                // Only the title-bar button asks the page to run jsLayoutAndroid before finishing.
                webView.loadUrl("javascript:jsLayoutAndroid()");
            }
            finish();
        }
    }


    /**
     * 测量标题宽度
     */
    public final void adjustTitleWidth(TextView tv) {
        // getWidth stays 0 until the view has been laid out. So the cache is filled on the first
        // call that sees a laid-out width, and later calls keep that value.
        titleText.measure(0, 0);
        if (titleWidth == 0) {
            titleWidth = titleText.getWidth();
        }
        Paint paint = tv.getPaint(); // 得到使用该paint写上的text的宽度
        float textWidth = paint.measureText(tv.getText().toString());

    }


    public final void showFailBlankView() {
        // Shows the failure image and network error text and hides the empty-state image.
        blankView.setVisibility(View.VISIBLE);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        blankText.setVisibility(View.VISIBLE);
        blankText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR6);
    }

    public final void buildPageUrl() throws Exception {
        String lang = LanguageUtil.getLang();

        String broker = context.getResources().getString(R.string.broker_key);
        String tradeId = getLoginIdForTrade(broker);
        String token = encryptToken(broker, tradeId);
        // An empty url gets the full /Goods/Home address on the pay server. A given url instead
        // gets uid, mobile, session, wechatPay and isNeedUnionPay appended, and is then rebuilt by
        // appendCommonParams, where the later values of repeated keys win.
        if (TextUtils.isEmpty(url)) {
            url = new UrlBuilder()
                    .setHost(ServerManager.getInstance().getPayServer())
                    .setPath("/Goods/Home")
                    .append("session", mUserContext.getSession())
                    .append("org", JybApiUtils.getRequestOrgBrokerKey())
                    .append("uid", mUid)
                    .append("wechatPay", canWxPay)
                    .append("isNeedUnionPay", !AppHelper.isGooglePlay(context))
                    .append("lang", lang)
                    .append("from", "2")
                    .append("tradeid", AESOperator.getInstance().encrypt(tradeId))
                    .append("mobile", AccountUtils.getBindPhone(context))
                    .append("token", token)
                    .build();
        } else {
            url += ("&uid=" + AccountUtils.getUserId() + "&mobile=" + AccountUtils.getBindPhone(context) + "&session=" + mUserContext.getSession()
                    + "&wechatPay=" + canWxPay + "&isNeedUnionPay=" + !AppHelper.isGooglePlay(context));
            url = appendCommonParams(url, lang, broker, tradeId, token);
        }

        // The activity URL is always rebuilt as well, so both addresses carry the same session and
        // a fresh token.
        buildActivityUrl();
    }

    public final void buildActivityUrl() throws Exception {
        String lang = LanguageUtil.getLang();
        String broker = context.getResources().getString(R.string.broker_key);
        String tradeId = getLoginIdForTrade(broker);
        String token = encryptToken(broker, tradeId);
        // Rebuilds only when activityUrl is set. Otherwise newActivityUrl keeps its previous value
        // (null at first), which initData and onResume treat as having no activity page. Unlike
        // buildPageUrl, this also sends aipobookaccountid.
        if (!TextUtils.isEmpty(activityUrl)) {
            newActivityUrl = new UrlBuilder()
                    .setHost("")
                    .setPath(activityUrl)
                    .append("session", mUserContext.getSession())
                    .append("org", JybApiUtils.getRequestOrgBrokerKey())
                    .append("uid", AccountUtils.getUserId(context))
                    .append("wechatPay", canWxPay)
                    .append("isNeedUnionPay", !AppHelper.isGooglePlay(context))
                    .append("lang", lang)
                    .append("from", "2")
                    .append("tradeid", AESOperator.getInstance().encrypt(tradeId))
                    .append("token", token)
                    .append("mobile", AccountUtils.getBindPhone(context))
                    .append("aipobookaccountid", AccountUtils.getNewStockAccountId(context))
                    .build();
        }
        TradeLogger.getLogger(TAG).i("getNewActivityUrl", newActivityUrl);
    }

    public final String getLoginIdForTrade(String broker) {
        // Empty for trade-book builds; otherwise it is the broker login id from BaseTradeAgent.
        String tradeId = "";
        if (!MarketApplication.isTradeBook()) {
            tradeId = BaseTradeAgent.getLoginId(context, broker);
        }
        return tradeId;
    }


    public final String encryptToken(String broker, String tradeId) throws Exception {
        // The plain text is uid, broker, session, the constant 2, the trade id and the current
        // time from JDate.stringToDatefull, joined by commas as 'U,B,S,2,T,TIME'. AESOperator
        // encrypts it, so the token carries the time it was built.
        String token = AESOperator.getInstance().encrypt(mUid + "," + broker + "," + mUserContext.getSession()
                + ",2," + tradeId + "," + JDate.stringToDatefull());
        return token;
    }

    public final String appendCommonParams(String url, String lang, String broker, String tradeId, String token) {
        if (!TextUtils.isEmpty(url)) {
            try {
                String pathUrl = "";
                int indexUrl = url.lastIndexOf("?");
                // pathUrl is everything before the last '?'. When there is no '?', or it is the
                // first character, pathUrl is the whole url.
                if(indexUrl > 0){
                    pathUrl = url.substring(0, url.lastIndexOf("?"));
                } else {
                    pathUrl = url;
                }
                // Uri.parse treats '#' as the start of a fragment, so removing every '#' keeps
                // hash-route text inside the path or query instead of cutting the query off.
                Uri paser = Uri.parse(url.replace("#", ""));
                Uri.Builder builder = paser.buildUpon();
                // The parameters go after the existing ones, so a key present in both appears
                // twice in the encoded query until the map below merges them.
                builder.appendQueryParameter("session", JybApiUtils.getSession(context))
                        .appendQueryParameter("org", JybApiUtils.getRequestOrgBrokerKey())
                        .appendQueryParameter("uid", AccountUtils.getUserId(context))
                        .appendQueryParameter("wechatPay", "" + canWxPay)
                        .appendQueryParameter("isNeedUnionPay", "" + !AppHelper.isGooglePlay(context))
                        .appendQueryParameter("lang", LanguageUtil.getLang())
                        .appendQueryParameter("from", "2")
                        .appendQueryParameter("tradeid", AESOperator.getInstance().encrypt(tradeId))
                        .appendQueryParameter("mobile", AccountUtils.getBindPhone(context))
                        .appendQueryParameter("token", token)
                        .appendQueryParameter("ver", AppHelper.getApiVersionName(BaseApplication.baseContext))
                        .appendQueryParameter("isNight", "" + BaseConfig.IS_NIGHT_SKIN);

                String query = builder.build().getEncodedQuery();
                if (query.endsWith("#/")) {
                    query = query.substring(0, query.length() - 2);
                }

                if (!TextUtils.isEmpty(query)) {
                    // Pairs are folded into a HashMap, where a later duplicate key overwrites the
                    // earlier one, so the values added here win. Pairs without exactly one '=' are
                    // dropped, for example 'mobile=' with an empty phone or 'a=b=c'.
                    Map<String, String> keyMap = new HashMap<>();
                    String[] paras = query.split("&");
                    for (String para : paras) {
                        if (!TextUtils.isEmpty(para)) {
                            String[] dd = para.split("=");
                            if (dd != null && dd.length == 2) {
                                System.out.println(dd[0] + " ," + dd[1]);
                                keyMap.put(dd[0], dd[1]);
                            }
                        }
                    }

                    // Joins entries with '&' after all but the last, so {a=1,b=2} gives pathUrl +
                    // '?a=1&b=2'. HashMap iteration order is unspecified, so the parameter order
                    // can differ from the input.
                    int index = 0;
                    String TN_SEPARATOR = "";
                    String tempUrl = pathUrl + "?";
                    for (Map.Entry<String, String> entry : new ArrayList<>(keyMap.entrySet())) {
                        TN_SEPARATOR = entry.getKey() + "=" + entry.getValue();
                        tempUrl += TN_SEPARATOR;
                        if (index < keyMap.size() - 1) {
                            tempUrl += "&";
                        }
                        index++;
                    }
                    return tempUrl;
                }

                // Reached only when the query is empty.
                return pathUrl;
            } catch (Exception e) {
                // After reporting, the method falls through to return null, and buildPageUrl then
                // stores that null in url.
                ExceptionReporter.report(e);
            }

            return null;
        } else {
            return "";
        }
    }

    private void initView() {
        top_titleview = findViewById(R.id.top_titleview);
        titleText = findViewById(R.id.tv_title);
        titleRightButton = findViewById(R.id.ib_title_right);
        webView = findViewById(R.id.level2_web);
        webContainer = findViewById(R.id.webview_container);
        titleLeftButton = findViewById(R.id.ib_title_left);
        progressBar = findViewById(R.id.pb_news_main_progress);
        TextView leftTitle = findViewById(R.id.text_left_title);
        leftTitle.setVisibility(View.VISIBLE);
        leftTitle.setOnClickListener(this);
        try {
            // The title extra shows first. Page titles later replace it through onReceivedTitle
            // and onPageFinished.
            if (!TextUtils.isEmpty(title)) {
                top_titleview.setTitle(title);
                adjustTitleWidth(titleText);
            }
            // URLs are built before configureWebView and initData. An exception here leaves url
            // and newActivityUrl as they were, and loading continues.
            buildPageUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        configureWebView();
        // Below VANILLA_ICE_CREAM, the WebView's bottom margin follows the navigation bar inset
        // each time insets are dispatched. The insets are returned unconsumed, so child views
        // still receive them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                //为底部导航栏留出空间
                ViewCompat.setOnApplyWindowInsetsListener(webContainer, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, insets.bottom);
                        webView.setLayoutParams(layoutParams);
                        return windowInsets;
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    private void initData() {
        // newActivityUrl is only non-empty here when buildActivityUrl succeeded with an
        // activityUrl from the Intent. That path rebuilds it again before loading.
        if (TextUtils.isEmpty(newActivityUrl)) {
            loadWebUrl(url);
        } else {
            loadNewActivity();
        }
    }

    public final void configureWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is required for both bridge objects and for the javascript: call in
        // goBackOrFinish.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setFitsSystemWindows(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        // Each non-empty title is kept as shareTitle and shown in the title bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title1) {
                super.onReceivedTitle(view, title1);
                if (!TextUtils.isEmpty(title1)) {
                    shareTitle = title1;
                    top_titleview.setTitle(title1);
                    adjustTitleWidth(titleText);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onPageFinished(WebView view, String Url) {
                // Hides the progress bar and shows the document title once loading ends.
                progressBar.setVisibility(View.GONE);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    top_titleview.setTitle(title);
                    adjustTitleWidth(titleText);
                }
                LogUtils.d(Url);
            }

            @Override
            public void onPageStarted(WebView view, String url1, Bitmap facIcon) {
                progressBar.setVisibility(View.VISIBLE);
                blankView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Shows the retry view over the page and hides the progress bar.
                showFailBlankView();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url1) {
                Uri mUri = Uri.parse(url1);
                String pathUrl = mUri.getPath();

                if (url1.startsWith("meltero://Payment?")) {
                    if (url1.contains("%22")) {
                        url1 = url1.replaceAll("%22", "\"");
                    }
                    return handlePayUrl(url1);
                } else if (url1.startsWith("meltero://NeedLogin?")) {
                    if (url1.contains("%22")) {
                        url1 = url1.replaceAll("%22", "\"");
                    }
                    String paymentJson = url1.substring(url1.indexOf("?") + 1);

                    // The login request is parsed and released; nothing else is done with it.
                    LoginRequestBean bean = StringHelper.jsonToBean(paymentJson, LoginRequestBean.class);
                    UnimplementedTypeCheck.release(bean);
                    //该链接由应用处理，不再加载
                    return true;
                } else if (url1.startsWith("meltero://ShowStockDetail?")) {
                    return handleStockDetailUrl(url1);
                } else if (url1.startsWith("weixin://wap/pay?")) {
                    //打开微信支付
                    try {
                        // The pay link is handed to whichever app claims it through ACTION_VIEW.
                        // If none can take it, a toast shows and false lets the WebView try the
                        // link itself.
                        Intent in = new Intent();
                        in.setAction(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(url1));
                        startActivity(in);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "open weixin fail", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                } else {
                    // Every other link follows the default WebViewClient behaviour.
                    return super.shouldOverrideUrlLoading(view, url1);
                }
            }
        });
        // The same bridge type is exposed to pages under two global names, jybapp and payApp, each
        // with its own instance.
        webView.addJavascriptInterface(new JsBridge(), "jybapp");
        webView.addJavascriptInterface(new JsBridge(), "payApp");
    }

    public final boolean handleStockDetailUrl(String url) {
        // Uses the same %22 decoding and text-after-'?' rule as the other scheme links. The parsed
        // bean is released, and the method returns true on every path, so the WebView never loads
        // these links.
        if (url.contains("%22")) {
            url = url.replaceAll("%22", "\"");
        }
        String json = url.substring(url.indexOf("?") + 1);
        TradeLogger.getLogger(TAG).i("showStock", json);
        StockDetailBean bean = StringHelper.jsonToBean(json, StockDetailBean.class);
        UnimplementedTypeCheck.release(bean);

        TradeLogger.getLogger(TAG).i("showStockDetailBean is null");
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    private void initListener() {
        titleLeftButton.setOnClickListener(this);
        titleRightButton.setOnClickListener(this);
        blankView.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Reads grantResults[0], so the request must return at least one result.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // An empty pending number falls back to the configured customer service number.
                if (TextUtils.isEmpty(pendingCallPhone)) {
                    callCustomerService();
                } else {
                    callPhone(pendingCallPhone);
                }
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void callCustomerService() {
        // Uses ACTION_CALL with the customer_service_telephone_number resource and is reached only
        // after CALL_PHONE is granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getResources().getString(R.string.customer_service_telephone_number)));
        startActivity(intent);
    }

    public final void requestUserServicePkgs() {
        RequestUserServicePkgs requestUserServicePkgs = new RequestUserServicePkgs();
        // The request carries the session added by putSession and the uid from JYB_User.
        putSession(requestUserServicePkgs);
        requestUserServicePkgs.m_userId = JYB_User.getInstance(context).getUid();

        AccountManager.initWithContext(context).requestUserServicePkgs(requestUserServicePkgs, new ReqCallBack() {
            public void handleResponse(ResponseUserServicePkgs response) {
            }

            @Override
            public void fail(Response response) {

            }

            @Override
            public void success(Response response) {
                // Casts the response to ResponseUserServicePkgs before passing it on; the fail
                // callback ignores errors.
                handleResponse((ResponseUserServicePkgs) response);
            }
        });
    }
}
