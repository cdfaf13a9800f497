/*
 * Lets a user pick which backend servers the app talks to, either from fixed presets or from a
 * typed address, and clear stored session data. Every switch follows the same steps: read the
 * saved login state, refuse with a toast when it equals US_NON_ANONYMOUS, assign the three static
 * ServerManager server fields, then call finishWithUatChange to raise ServerManager.isChangeUATIP
 * and close the screen. Because the targets are static fields, the new values are visible to any
 * code that reads ServerManager after this activity finishes. onCreate must inflate the layout
 * before setViews looks up widgets and before setListeners attaches this activity as their click
 * handler.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.MarketActivityStartUtils;

/**
 * UAT环境ip切换
 */
public class ChangeUATServiceActivity extends BasePersonalActivity implements View.OnClickListener {

    /**
     * Widget references filled by setViews from personal_changepersonal_activity; they stay null
     * until onCreate has run setViews.
     */
    public RelativeLayout titleBar;
    public TextView statusBarText;
    public ImageButton titleLeftButton;
    /**
     * One button per server preset plus the two data-clearing buttons; all share onClick, which
     * tells them apart by view id.
     */
    public Button cleanSessionButton, cleanButton, scButton, cs1Button, cs2Button, cs3Button, cs4Button, cs5Button,
            bt29csButton, cs6Button, cs7Button;
    public EditText ipInput;
    public Button changeIpButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, since setViews resolves every widget from it and
        // findViewById would return null otherwise.
        setContentView(R.layout.personal_changepersonal_activity);
        setStatusBarTheme();
        setViews();
        changeViewSkin();// 修改控件的皮肤
        // Runs after setViews because attaching listeners to buttons that are still null would
        // throw a NullPointerException.
        setListeners();
        init();
    }

    /**
     * 初始化生命各种控件
     */
    private void setViews() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        cleanSessionButton = (Button) findViewById(R.id.bt_cleansession);
        cleanButton = (Button) findViewById(R.id.bt_clean);
        scButton = (Button) findViewById(R.id.bt_sc);
        cs1Button = (Button) findViewById(R.id.bt_cs1);
        cs2Button = (Button) findViewById(R.id.bt_cs2);
        cs3Button = (Button) findViewById(R.id.bt_cs3);
        cs4Button = (Button) findViewById(R.id.bt_cs4);
        cs5Button = (Button) findViewById(R.id.bt_cs5);
        cs6Button = (Button) findViewById(R.id.bt_cs6);
        cs7Button = (Button) findViewById(R.id.bt_cs7);
        bt29csButton = (Button) findViewById(R.id.bt_29cs);
        ipInput = (EditText) findViewById(R.id.et_input_ip);
        changeIpButton = (Button) findViewById(R.id.btn_changeip);

    }

    private void changeViewSkin() {
    }

    /**
     * 给控件加点击事件、滚动监听之类的
     */
    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        scButton.setOnClickListener(this);
        cs1Button.setOnClickListener(this);
        cs2Button.setOnClickListener(this);
        cs3Button.setOnClickListener(this);
        cs4Button.setOnClickListener(this);
        cs5Button.setOnClickListener(this);
        cs6Button.setOnClickListener(this);
        cs7Button.setOnClickListener(this);
        bt29csButton.setOnClickListener(this);
        cleanSessionButton.setOnClickListener(this);
        changeIpButton.setOnClickListener(this);
    }

    private void init() {


    }

    /**
     * 这样只要有人点了，就会响应么？
     * 是会的
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; an id not matched by any branch falls through with no
        // effect.
        if (v.getId() == R.id.ib_title_left) {
            finish();
        } else if (v.getId() == R.id.bt_cleansession) {
            // Overwrites the stored session with an empty string; unlike the server switches, this
            // does not finish the activity.
            JYB_User.getInstance(this).saveSession("");
        } else if (v.getId() == R.id.bt_clean) {
            // Clears stored user data through JYB_User and leaves the screen open, so a server can
            // still be picked afterwards.
            JYB_User.getInstance(this).clear(false,true);
        } else if (v.getId() == R.id.bt_29cs) {
            // This preset goes through switchServers, so only the main server takes this value,
            // while the news and H5 servers come from the UAT string resources.
            String inputIp = "http://203.0.113.9:8088";
            switchServers(inputIp);
        } else if (v.getId() == R.id.bt_sc) {  //生产
            // Login guard: only US_NON_ANONYMOUS blocks the switch, and a missing value reads as
            // US_UNLOGIN, so it lets the switch through. The same guard is repeated in each preset
            // branch and in switchServers.
            int loginState = JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
            if (loginState == JYB_AccountBase.US_NON_ANONYMOUS) {// 不能切换url
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            // Production reads all three servers from the default_* string resources, while the
            // test presets point news and H5 at the _uat resources.
            ServerManager.default_jyb_server = getResources().getString(R.string.default_jyb_server);
            ServerManager.default_news_server = getResources().getString(R.string.default_news_server);
            ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server);
            finishWithUatChange();
        } else if (v.getId() == R.id.bt_cs1) {  //测试
            if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {    // 登录不能切换IP
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            // This preset is the only one that sets all three servers from literals instead of
            // reading news and H5 from resources.
            ServerManager.default_jyb_server = "http://203.0.113.1:8701";
            ServerManager.default_news_server = "http://203.0.113.1:89";
            ServerManager.default_h5_server = "http://203.0.113.2:8098";
            finishWithUatChange();
        } else if (v.getId() == R.id.bt_cs2) {  //测试

            if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {    // 登录不能切换IP
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            // The presets cs2 to cs7 differ only in the main server value; each pairs it with the
            // UAT news and H5 resources, the same pattern switchServers applies.
            ServerManager.default_jyb_server = "http://203.0.113.3:801";
            ServerManager.default_news_server = getResources().getString(R.string.default_news_server_uat);
            ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server_uat);
            finishWithUatChange();
        } else if (v.getId() == R.id.bt_cs3) {

            if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {    // 登录不能切换IP
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            ServerManager.default_jyb_server = "http://203.0.113.4:801";
            ServerManager.default_news_server = getResources().getString(R.string.default_news_server_uat);
            ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server_uat);
            finishWithUatChange();
        } else if (v.getId() == R.id.bt_cs4) {
            if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {    // 登录不能切换IP
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            ServerManager.default_jyb_server = "http://203.0.113.5:991";
            ServerManager.default_news_server = getResources().getString(R.string.default_news_server_uat);
            ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server_uat);
            finishWithUatChange();
        } else if (v.getId() == R.id.bt_cs5) {
            if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {    // 登录不能切换IP
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            ServerManager.default_jyb_server = "http://203.0.113.6:801";
            ServerManager.default_news_server = getResources().getString(R.string.default_news_server_uat);
            ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server_uat);
            finishWithUatChange();
        } else if (v.getId() == R.id.bt_cs6) {
            if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {    // 登录不能切换IP
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            ServerManager.default_jyb_server = "http://203.0.113.7:801";
            ServerManager.default_news_server = getResources().getString(R.string.default_news_server_uat);
            ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server_uat);
            finishWithUatChange();
        } else if (v.getId() == R.id.bt_cs7) {
            if (JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {    // 登录不能切换IP
                JToast.toast(this,context.getString(R.string.please_logout));
                return;
            }
            ServerManager.default_jyb_server = "http://203.0.113.8:801";
            ServerManager.default_news_server = getResources().getString(R.string.default_news_server_uat);
            ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server_uat);
            finishWithUatChange();
        } else if (v.getId() == R.id.btn_changeip) {
            String inputString = ipInput.getText().toString();
            if (!TextUtils.isEmpty(inputString)) {
                if (!inputString.startsWith("http://") && !inputString.startsWith("https://")) {
                    inputString = "http://" + inputString;
                }
                switchServers(inputString);
            }
        }
    }

    /**
     * 切换UAT环境服务
     * @param serverUrl
     */
    public final void switchServers(String serverUrl) {
        // Shared by the custom-address and bt_29cs branches: it applies the same login guard as
        // the presets, then stores serverUrl as given with no format check and pairs it with the
        // UAT news and H5 resources.
        int loginState = JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
        if (loginState == JYB_AccountBase.US_NON_ANONYMOUS) {// 不能切换url
            JToast.toast(this,context.getString(R.string.please_logout));
            return;
        }
        ServerManager.default_jyb_server = serverUrl;
        ServerManager.default_news_server = getResources().getString(R.string.default_news_server_uat);
        ServerManager.default_h5_server = getResources().getString(R.string.default_h5_server_uat);
        finishWithUatChange();
    }

    /**
     * 完成UAT环境切换
     */
    public final void finishWithUatChange() {
        // The flag is raised only after the caller has assigned all three server fields, and then
        // the activity closes; nothing here resets the flag.
        ServerManager.isChangeUATIP=true;
        finish();
    }

    //reco  test start
    public void testocr(View v) {
        // Opens the OCR screen through MarketActivityStartUtils; the clicked view is not used.
        MarketActivityStartUtils.startOcrActivity();
    }
}
