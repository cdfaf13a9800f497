/*
 * Registers a new account for the phone number passed in the launching intent, then logs in at
 * once with the same password. onCreate reads the number and spaces it out for display, and init
 * shows that form and then strips the spaces again, so both requests send bare digits. A valid
 * Next click runs registerAccount. Its success callback calls submitLogin, and a successful login
 * runs afterLogin, which calls bindAliasAndSetTag, fetches the user icon, queries the watch list
 * and adds the stocks captured before login. One LoadingDialog is shown before each request and
 * dismissed in both the success and failure callbacks.
 */
package com.ixnelia.personalandmessage.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.account.RequestRegistAccount;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.image.UserIconUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import unnamed.AccountManager;
import unnamed.StockWatchListHelper;

public class ApplyMarketPhoneRegisterActivity extends MarketBaseActivity implements View.OnClickListener {
    public RelativeLayout titleBar;
    public ImageButton backButton;
    public Button nextButton;
    public EditText passwordInput;
    public TextView phoneText;

    /**
     * Holds the spaced display form only between formatPhoneNumber and init; after init it holds
     * digits only and is sent as the user name in both the register and the login request.
     */
    public String phoneNumber = "";
    /**
     * Set on each Next click that passes the length check; registerAccount sends it, and its
     * success callback passes it on to submitLogin.
     */
    public String password = "";
    public TextView statusBarView;
    /**
     * Created in formatPhoneNumber, so that call must run before any request can show the dialog.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_phone_register_activity);

        // Must run before init, which displays phoneNumber, and before any click, because it also
        // creates the loading dialog.
        this.formatPhoneNumber();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
        // Runs last because it writes into phoneText, which only exists after setViews.
        init();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    private void formatPhoneNumber() {
        loadingDialog = new LoadingDialog(this);
        // A missing extra gives null, which is replaced by an empty string so the length checks
        // below and the replace call in init cannot fail.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            // For example, "13812345678" becomes "138 1234 5678" and "12345678" becomes "1234
            // 5678"; numbers of any other length are shown unchanged.
            if (phoneNumber.length() == 11) {
                phoneNumber = phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7, 11);
            } else if (phoneNumber.length() == 8) {
                phoneNumber = phoneNumber.substring(0, 4) + " " + phoneNumber.substring(4, 8);
            }
        }
    }

    private void changeViewSkin() {
    }

    private void init() {
        phoneText.setText(phoneNumber);
        // Removes the spaces added for display, so "138 1234 5678" is sent as "13812345678";
        // spaces already present in the extra are removed as well.
        phoneNumber = phoneNumber.replace(" ", "");
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    private void setViews() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);

        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // In translucent mode the placeholder view is sized to the status bar height so the title
        // bar sits below it; otherwise the placeholder is hidden.
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight(); //设置高度
        } else {
            statusBarView.setVisibility(View.GONE);

        }
        backButton = (ImageButton) findViewById(R.id.ib_title_left);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        nextButton = (Button) findViewById(R.id.bt_next);
        passwordInput = (EditText) findViewById(R.id.et_password);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.bt_next) {
            // Trimmed length must be 6 to 15 inclusive: "abc12" (5) only shows a toast, while
            // "abc123" (6) goes on to registration.
            password = passwordInput.getText().toString().trim();
            if (password.length() < 6 || password.length() > 15) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).MI_MA_CHANGDU_ZAI_615_ZHIJIAN);
            } else {
                registerAccount();
            }
        }
    }

    /**
     * 注册用户
     */
    public final void registerAccount() {
        RequestRegistAccount request = new RequestRegistAccount();
        // putSession returns the request carrying the session data, and that returned object is
        // the one sent.
        request = JybApiUtils.putSession(context, request);
        request.m_userName = phoneNumber;
        request.m_password = password;
        loadingDialog.show();
        AccountManager.initWithContext(this).registAccount(
                request, new SuccessCallBack() {
                    @Override
                    public void success(Response response) {
                        loadingDialog.dismiss();
                        JToast.toast(ApplyMarketPhoneRegisterActivity.this, response.m_msg);
                        // Logs in with the password just registered, so the user is not asked to
                        // enter it again.
                        submitLogin(password);
                    }
                }, new FailedCallBack() {
                    @Override
                    public void failed(Response response) {
                        loadingDialog.dismiss();
                        JToast.toast(ApplyMarketPhoneRegisterActivity.this, response.m_msg);
                    }
                });
    }


    public final void submitLogin(String m_passowrd) {
        // Snapshots the not-logged-in stock list before the login request, so afterLogin adds the
        // stocks that existed before login.
        final ArrayList stockList = new ArrayList<>();
        stockList.addAll(WatchListBaseUtils.INSTANCE.getUnLoginStockList());
        RequestLogin request = new RequestLogin();
        request = JybApiUtils.putSession(context, request);
        request.m_userName = phoneNumber;
        request.m_passowrd = m_passowrd;
        loadingDialog.show();
        AccountManager.initWithContext(this).login(
                request, new SuccessCallBack() {
                    @Override
                    public void success(Response response) {
                        loadingDialog.dismiss();
                        JToast.toast(ApplyMarketPhoneRegisterActivity.this, response.m_msg);
                        afterLogin(stockList);
                    }
                }, new FailedCallBack() {
                    @Override
                    public void failed(Response response) {
                        loadingDialog.dismiss();
                        JToast.toast(ApplyMarketPhoneRegisterActivity.this, response.m_msg);
                    }
                });
    }

    public final void afterLogin(ArrayList stockList) {
        // 绑定、设置 tag && 下载用户头像
        BaseRouteService.bindAliasAndSetTag();
        downloadUserIcon();
        queryMyStocks(); //查询自选列表
        // Adds the stocks captured in submitLogin to the logged-in user's list through
        // StockWatchListHelper.
        StockWatchListHelper.getInstance(this).addStockList(stockList);
    }

    /**
     * 查询自选列表
     */
    private void queryMyStocks() {
        // Both callbacks are empty, so this screen does nothing with the watch list result itself.
        RequestMyStocks request = (RequestMyStocks) putSession(new RequestMyStocks());
        WatchListRouterUtils.INSTANCE.queryMyStocksGet(request,
                new SuccessCallBack() {
                    @Override
                    public void success(Response response) {

                    }
                }, new FailedCallBack() {
                    @Override
                    public void failed(Response response) {

                    }
                });
    }

    /**
     * 下载用户头像信息
     */
    public final void downloadUserIcon() {
        // Asks the price server for a 108 by 108 head image for the current uid, with the session
        // and the language string from resources as query parameters.
        final String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user-settings/headimg")
                .append("uid", String.valueOf(mUserContext.getUid()))
                .append("w", String.valueOf(108))
                .append("h", String.valueOf(108))
                .append("session", JYB_User.getInstance(this).getSession())
                .append("lang", context.getString(R.string.base_language_type))
                .build();

        // The download runs on a new thread because Android does not allow network I/O on the main
        // thread; the bitmap is saved only when the server answers HTTP 200.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL imageUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imageUrl
                            .openConnection();
                    try {
                        // Only a 5 second connect timeout is set; no read timeout is set here.
                        conn.setConnectTimeout(5000);
                        conn.setRequestMethod("GET");
                        int code = conn.getResponseCode();
                        if (code == 200) {
                            InputStream is = conn.getInputStream();
                            try {
                                Bitmap bm = BitmapFactory.decodeStream(is);
                                UserIconUtils.saveUserBitmap(context, bm);
                            } finally {
                                // The stream is closed in a finally block, so it is closed even if
                                // decoding or saving throws.
                                is.close();
                            }
                        }
                    } finally {
                        // Disconnects whether or not the response was 200 and whether or not
                        // reading failed.
                        conn.disconnect();
                    }

                } catch (Exception e) {
                    // Every failure, from a bad URL to an I/O error, is only printed; the icon
                    // stays unsaved and the user is not told.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
