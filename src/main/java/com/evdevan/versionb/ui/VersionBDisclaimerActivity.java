/*
 * Shows a market disclaimer screen whose text is built in two stages. onCreate first fills the
 * disclaimer TextView from broker-specific string resources looked up by name, unless the
 * launching intent asks for the custom-market variant, in which case only the title changes. It
 * may then call getMarketClaimer, whose service callbacks append one of three texts to whatever
 * the TextView already holds: the server text, a copy cached in preferences, or a fixed resource.
 * The success path stores the server text under the preferences key that the failure path reads,
 * so a later failed request can still show the last fetched version.
 */
package com.evdevan.versionb.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.request.RequestDisclaimer;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseDisclaimer;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.view.TopTitleView;
import com.evdevan.versionb.R;
import com.evdevan.versionb.common.VersionBConfig;
import com.evdevan.versionb.common.VersionBPrefrences;
import com.evdevan.versionb.service.VersionBService;

/**
 * 行情免责声明界面
 */
public class VersionBDisclaimerActivity extends BaseActivity
{
    /**
     * Holds the disclaimer body; its current text is the prefix that the callbacks in
     * getMarketClaimer append to.
     */
    private TextView disclaimer;

    private String disclaimerTxt;
    
    private LinearLayout ll_content;
    private RelativeLayout rl_title_bar;
    private TextView mTvStatusBar;
    private TextView tv_title;
    private TopTitleView top_titleview;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versionb_activity_disclaimer);
        
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        rl_title_bar = (RelativeLayout)findViewById(R.id.rl_title_bar);
        mTvStatusBar = (TextView)findViewById(R.id.tv_status_bar);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // When the window is translucent, the placeholder view is sized to the status bar height
        // so the title bar sits below it; otherwise the placeholder is removed from layout.
        if(mTranslucent){
            mTvStatusBar.getLayoutParams().height = getStatusBarHeight();
        }else{
            mTvStatusBar.setVisibility(View.GONE);
        }

        disclaimer = (TextView) findViewById(R.id.trade_disclaimer);
        setStatusBarTheme();
        // Defaults to false when the caller does not pass the extra, which selects the local
        // resource text path.
        boolean isShowCustomMarket  = getIntent().getBooleanExtra("isShowCustomMarket",false);
        if(!isShowCustomMarket) {
            
            try {

                String data = "";
                // Resource names are derived at runtime from the broker key; for example, a key
                // "abc" yields "abc_disclaimer_text" and "abc_disclaimer_text_2" through "_6".
                // getIdentifier returns 0 for any name that has no string resource.
                String baseString = context.getResources().getString(R.string.broker_key) + "_disclaimer_text";
                int resourceData = context.getResources().getIdentifier(baseString, "string", context.getPackageName());
                String baseString2 = context.getResources().getString(R.string.broker_key) + "_disclaimer_text_2";
                String baseString3 = context.getResources().getString(R.string.broker_key) + "_disclaimer_text_3";
                String baseString4 = context.getResources().getString(R.string.broker_key) + "_disclaimer_text_4";
                String baseString5 = context.getResources().getString(R.string.broker_key) + "_disclaimer_text_5";
                String baseString6 = context.getResources().getString(R.string.broker_key) + "_disclaimer_text_6";
                int resourceData2 = context.getResources().getIdentifier(baseString2, "string", context.getPackageName());
                int resourceData3 = context.getResources().getIdentifier(baseString3, "string", context.getPackageName());
                int resourceData4 = context.getResources().getIdentifier(baseString4, "string", context.getPackageName());
                int resourceData5 = context.getResources().getIdentifier(baseString5, "string", context.getPackageName());
                int resourceData6 = context.getResources().getIdentifier(baseString6, "string", context.getPackageName());
                // A 0 identifier for the second part means the broker has a single-part text, so
                // only the first part is used.
                if (resourceData2 == 0) {
                    data = getString(resourceData);
                } else {
                    data = getString(resourceData) + getString(resourceData2);
                }

                // For the "pas" broker all six parts are concatenated. If any part is missing, its
                // identifier is 0 and getString throws Resources.NotFoundException. The catch
                // below then leaves the TextView with its layout text.
                if (BaseApplication.baseContext.getString(R.string.org_broker_key).equals("pas")) {
                    data = getString(resourceData) + getString(resourceData2) + getString(resourceData3) + getString(resourceData4) + getString(resourceData5) + getString(resourceData6);
                }


                disclaimer.setText(data);
                String broke = BaseApplication.baseContext.getString(R.string.org_broker_key);
                // An English system locale with the "gys" broker replaces the assembled text with
                // a dedicated English resource; getMarketClaimer checks the same condition to
                // request English from the server.
                if (LanguageUtil.getInstance().getSysLocale().getLanguage().equals("en")&& "gys".equalsIgnoreCase(broke)) {
                    disclaimer.setText(getString(R.string.gys_disclaimer_text_us));
                }


            } catch (Resources.NotFoundException e) { // 若无国际化，则使用默认免责声明
                e.printStackTrace();
            }
        } else{
            tv_title.setText(getString(R.string.market_mzsl));
        }
         // 否则从XML静态读取免责声明
        if (!VersionBConfig.isNeedShowCustomMarket() || isShowCustomMarket)
        {
            getMarketClaimer();
        }
        top_titleview = ((TopTitleView)findViewById(R.id.top_titleview));
        top_titleview.ib_title_left.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View arg0)
            {
                finish();
                // Applied after finish so the closing transition slides in the opposite direction
                // from the opening one.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        
        // Must run after top_titleview is assigned, since it reads that view's left button.
        changeViewSkin();
    }

    private void changeViewSkin(){
        ChangeSkinUtils.getInstance(context).changeTitleBar(mTvStatusBar, tv_title, rl_title_bar,top_titleview.ib_title_left);
        // Background and text colours follow BaseConfig.IS_NIGHT_SKIN as read at this moment.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(ll_content, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(disclaimer,BaseConfig.IS_NIGHT_SKIN);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
    }
    
    /**
     * 获取免责声明
     */
    private void getMarketClaimer()
    {
        // putSession adds session data to the request, and its cast return value replaces the
        // local reference before the type and language fields are set.
        RequestDisclaimer request = new RequestDisclaimer();
        request = (RequestDisclaimer)putSession(request);
        request.m_type = "0";
        String broke = BaseApplication.baseContext.getString(R.string.org_broker_key);
        if(LanguageUtil.getInstance().getSysLocale().getLanguage().equals("en") && "gys".equalsIgnoreCase(broke)) {
            request.m_lang = "en";
        }
        // Both callbacks append to the TextView's current text with blank lines around the added
        // block, so the local resource text from onCreate stays on top.
        VersionBService.getInstance(this).queryMarketDisclaimer(request, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                ResponseDisclaimer responseDisclaimer = (ResponseDisclaimer) response;
                // The server text is cached even when the no-HK setting means a fixed resource is
                // displayed instead.
                saveMarketClaimer(responseDisclaimer.info);
                if (VersionBConfig.isNeedSetMZSMNoHK()) {
                    String mzsmNoHK = VersionBDisclaimerActivity.this.getString(R.string.about_mzsm_nohk);
                    showClaimer(disclaimer.getText().toString() + "\n\n" + mzsmNoHK + "\n\n");
                }else{
                    showClaimer(disclaimer.getText().toString() + "\n\n" + responseDisclaimer.info + "\n\n");
                }
                LogUtil.e("success :", response + "");
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                ResponseDisclaimer responseDisclaimer = (ResponseDisclaimer) response;
                // On failure, the last cached server text is used. An empty or absent cache falls
                // back to the about_mzsm resource, and the no-HK setting overrides both.
                String claimer = VersionBPrefrences.getInstance(VersionBDisclaimerActivity.this).getString("versionb_market_disclaimer", "");
                if (TextUtils.isEmpty(claimer)) {
                    claimer = VersionBDisclaimerActivity.this.getString(R.string.about_mzsm);
                }
                if (VersionBConfig.isNeedSetMZSMNoHK()) {
                    String mzsmNoHK = getString(R.string.about_mzsm_nohk);
                    claimer = mzsmNoHK;
                }
                showClaimer(disclaimer.getText().toString() + "\n\n" + claimer + "\n\n");
                LogUtil.e("failed\t:", response + "");
            }
        });
    }
    
    /**
     * 更新免责声明到SharePrefrence
     * 
     * @param st_info
     */
    private void saveMarketClaimer(String st_info)
    {
        // Uses the same key that the failure callback in getMarketClaimer reads as its fallback
        // source.
        VersionBPrefrences.getInstance(this).putString("versionb_market_disclaimer", st_info);
    }
    
    /**
     * 显示免责声明
     * 
     * @param info
     */
    private void showClaimer(String info)
    {
        disclaimer.setText(info);
    }
}
