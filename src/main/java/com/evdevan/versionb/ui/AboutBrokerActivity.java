/*
 * Shows an about screen with the app name, version and broker icon, and lets the user ask the
 * server whether a newer version exists. onCreate binds the views, applies the day or night skin,
 * wires the clicks and fills in the texts, in that order, because the later steps use the fields
 * that setViews assigns. Tapping the update row sends an AES-encrypted JSON request through
 * updateApp. The callback in updateAppVer decrypts the reply, compares version names and either
 * opens a confirm dialog that views the download URL or shows a toast. In trade-book builds,
 * repeated taps on the icon reveal the channel, version code and build time.
 */
package com.evdevan.versionb.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.request.RequestUpdateApp;
import com.evdevan.comm.service.request.RequestUpdateKey;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.versionb.R;

import okhttp3.Call;

import org.json.JSONObject;

import unnamed.ResultCallback;
import unnamed.HttpClientManager;

/**
 * @Desc 关于券商的Activity Class
 */
public class AboutBrokerActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton mIbBack;
    private RelativeLayout mRlUpdate;
    private ImageView mIvIcon;
    /**
     * Created lazily by beanToJson on first use and then reused for every later serialization.
     */
    Gson gson;

    private TextView tv_findnew_version;

    private TextView mTvStatusBar;
    private RelativeLayout rl_content;
    private RelativeLayout rl_title_bar;
    private TextView tv_title;
    private View divider1;
    private TextView tv_version;
    private View divider2;
    private TextView tv_update;
    /**
     * Replaced by a new dialog each time showUpdateDialog runs; the dialog buttons reach it
     * through getUpdateDialog.
     */
    private CleanCacheDialog mUpdateDialog;

    /**
     * Counts taps on the broker icon; it is reset after the diagnostic toast and whenever the
     * activity pauses.
     */
    private int clickNum = 0;


    /**
     * Must run after setViews, because every view passed here is assigned there.
     */
    private void changeViewSkin() {
        ChangeSkinUtils.getInstance(context).changeTitleBar(mTvStatusBar, tv_title, rl_title_bar, mIbBack);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(rl_content, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase666Color(tv_version, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(mRlUpdate, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(tv_update, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tv_findnew_version, BaseConfig.IS_NIGHT_SKIN);

        // The status bar placeholder gets the night background color, or the light treatment with
        // a title image, depending on the same night flag used above.
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, mTvStatusBar);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, mTvStatusBar);
        }
    }

    private void init() {
        //设置版本号
        tv_version.setText(getString(R.string.app_name) + " V" + AppHelper.getAboutVersionName(context));
        tv_title.setText(getString(R.string.base_about) + getString(R.string.app_name));
        // This label starts as the up-to-date text, and the update check never changes it; the
        // check reports its result only through toasts or the dialog.
        tv_findnew_version.setText(getString(R.string.already_up_to_date));

    }

    /**
     * 初始化监听器
     */
    private void setListeners() {
        mIbBack.setOnClickListener(this);
        mRlUpdate.setOnClickListener(this);
        mIvIcon.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void setViews() {
        tv_update = (TextView) findViewById(R.id.tv_update);
        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // When the translucent flag from the base class is set, the placeholder is sized to the
        // status bar height so the title bar sits below it; otherwise the placeholder is removed
        // from layout.
        if (mTranslucent) {
            mTvStatusBar.getLayoutParams().height = getStatusBarHeight();
        } else {
            mTvStatusBar.setVisibility(View.GONE);
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        //title
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        //检查更新
        mRlUpdate = (RelativeLayout) findViewById(R.id.rl_update);

        // Whether the update row shows is taken from a boolean resource, so each build can turn
        // the check on or off.
        if (context.getResources().getBoolean(R.bool.broker_support_updata_check))
            mRlUpdate.setVisibility(View.VISIBLE);
        else
            mRlUpdate.setVisibility(View.GONE);

        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_findnew_version = (TextView) findViewById(R.id.tv_findnew_version);

        //券商icon
        mIvIcon = (ImageView) findViewById(R.id.iv_pic);
        // The icon drawable is found by name at runtime as the broker key plus "_login_icon";
        // getIdentifier returns 0 when no drawable has that name.
        int isHaveIcon = context.getResources().getIdentifier(context.getResources().getString(R.string.broker_key) + "_login_icon", "drawable", getPackageName());
        mIvIcon.setImageResource(isHaveIcon);

        // Trade-book builds always show the update row, overriding the resource flag above.
        if (BaseApplication.isTradeBook()) {
            this.mRlUpdate.setVisibility(View.VISIBLE);
        }
    }

    private void showUpdateDialog(String versionName, String url) {

        // The dialog is shown before its text and listeners are set; both are set on the same
        // inflated view right after.
        View dialog_view = View.inflate(context, R.layout.personal_dialog_cleancache, null);
        // 自定义样式的对话框
        mUpdateDialog = new CleanCacheDialog(context, dialog_view, R.style.mydialog);
        mUpdateDialog.setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mUpdateDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        // Tapping outside the dialog dismisses it with no action, just like the cancel button.
        mUpdateDialog.setCanceledOnTouchOutside(true);
        mUpdateDialog.show();

        final TextView positive = (TextView) dialog_view.findViewById(R.id.tv_comfin);  // positiveButton
        final TextView negative = (TextView) dialog_view.findViewById(R.id.tv_cancel);  // negativeButton
        final TextView content = (TextView) dialog_view.findViewById(R.id.tv_content); // 内容
        // The message is the update prompt followed by the server's version name and a question
        // mark.
        content.setText(getString(R.string.personal_about_broker_want_to_update) + versionName + "?");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the URL is handed to any app that can view
                // it; exceptions, such as no app handling the URI, are printed and the tap is
                // otherwise ignored.
                try {
                    getUpdateDialog(AboutBrokerActivity.this).dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUpdateDialog(AboutBrokerActivity.this).dismiss();
            }
        });
    }

    /**
     * Serializes request beans with the shared Gson instance, creating it on first call.
     */
    public String beanToJson(Object obj) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(obj);
    }

    /**
     * 监听过程
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.rl_update) {
            updateAppVer();
        } else if (id == R.id.iv_pic) {
            // The hidden diagnostic tap is active only in trade-book builds; other builds ignore
            // icon taps.
            if (!BaseApplication.isTradeBook())
                return;

            clickNum++;
            // Taps one to six return early, and the seventh shows the toast and resets the count,
            // so each further toast needs seven more taps.
            if (clickNum <= 6)
                return;
            clickNum = 0;
            JToast.toast(context, AppHelper.getUmengChannel(context) + AppHelper.getAppVersionCode(context) + ":" + AppHelper.getBuildTime(context));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versionb_activity_about_broker);

        setViews();
        changeViewSkin();
        setListeners();
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen discards a partly completed tap sequence.
        clickNum = 0;
    }

    /**
     * Static accessor that lets the anonymous listeners reach the activity's current dialog.
     */
    public static CleanCacheDialog getUpdateDialog(AboutBrokerActivity about) {
        return about.mUpdateDialog;
    }

    public static void openUpdateDialog(AboutBrokerActivity about, String version, String app_url) {
        about.showUpdateDialog(version, app_url);
    }

    /**
     * Splits both names on dots and compares segment by segment, treating missing segments as "0".
     * Each pair is compared as longs, and if either side is not numeric it falls back to a
     * case-insensitive string comparison. Example: "1.2" vs "1.10" gives 2 < 10, so negative;
     * "1.2" vs "1.2.0" gives 0; "1.2a" vs "1.2b" compares "2a" and "2b" as text. The first unequal
     * segment decides the result.
     */
    private static int compareVersionNames(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
            } catch (NumberFormatException e) {
                c = sa.compareToIgnoreCase(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Builds the URL on the price server with the request parameters and isNeedEncrypt set to
     * true. The body is the JSON of RequestUpdateKey, which wraps the AES ciphertext of the
     * RequestUpdateApp JSON for this broker and OS type.
     */
    public void updateApp(RequestSmart requestSmart, String broker, String osType, final ResultCallback callback) {
        String url = new UrlBuilder()
                .setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/Config/cv")
                .append(requestSmart)
                .append("isNeedEncrypt", true)
                .build();
        RequestUpdateApp requestUpdateApp = new RequestUpdateApp(broker, osType);
        String reUpdateApp = beanToJson(requestUpdateApp);
        // If encryption or request building throws, the exception is printed and no request goes
        // out, so the callback is never called and the user sees nothing.
        try {
            AESOperator aesOperator = AESOperator.getInstance();
            String request = aesOperator.encrypt(reUpdateApp);
            RequestUpdateKey requestUpdateKey = new RequestUpdateKey(request);
            String sendjsonSearch = beanToJson(requestUpdateKey);
            HttpClientManager.newRequest().url(url).setContent(sendjsonSearch).build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAppVer() {
        updateApp(AccountUtils.getRequestSmart(context), context.getString(R.string.broker_key), "Android", new ResultCallback<String>() {

            @Override
            public void onResponse(String responseStr, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // optInt yields 0 when "result" is missing, so a reply without it is handled
                    // like any other non-1 failure.
                    final int result = jsonObject.optInt("result");
                    final String msg = jsonObject.optString("msg");
                    if (result != 1) {
                        JToast.toast(context, context.getResources().getString(R.string.personal_about_broker_get_app_ver_error));
                        return;
                    }

                    final String crypt = jsonObject.optString("data");
                    AESOperator aesOperator = AESOperator.getInstance();
                    // The "data" field is AES ciphertext in the same scheme used for the request.
                    // An empty decrypted value ends the handler silently, with no toast.
                    String data = aesOperator.decrypt(crypt);
                    LogUtils.d(data);
                    if (TextUtils.isEmpty(data))
                        return;
                    JSONObject cv = new JSONObject(data);
                    String version = cv.optString("ver");
                    String app_url = cv.optString("url");

                    // The installed version name comes from this package's PackageInfo with no
                    // extra flags.
                    final PackageManager packageManager = getPackageManager();
                    final PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    // Version names are compared segment by segment, numerically where possible.
                    // The dialog opens only when the installed name is older than the server's.
                    int rsVer = compareVersionNames(packageInfo.versionName, version);
                    if (rsVer < 0) {
                        openUpdateDialog(AboutBrokerActivity.this, version, app_url);
                    } else {
                        JToast.toast(context, context.getResources().getString(R.string.personal_about_broker_is_newest));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JToast.toast(context, context.getResources().getString(R.string.personal_about_broker_get_app_ver_error));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or transport failures show a separate error toast.
                JToast.toast(context, context.getResources().getString(R.string.personal_about_broker_get_update_error) + ": ");
            }
        });
    }
}
