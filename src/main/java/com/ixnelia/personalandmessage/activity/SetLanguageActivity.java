/*
 * Lets the user pick the app language from simplified Chinese, traditional Chinese and, on some
 * builds, English, each shown as a row with a check image. onCreate binds views, applies the skin
 * and checks the row for the current setting. A row tap moves the check and calls
 * applyLanguageSelection, which reads the choice back from whichever check image is visible.
 * Language codes are 1 for English, 2 for simplified and 3 for traditional, held in savedLanguage
 * (read once from shared preferences) and selectedLanguage. When the choice differs from
 * savedLanguage, the activity tells the server for logged-in users, switches the language,
 * refreshes push binding and the brokerage lists, and finishes; otherwise it just finishes.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.BaseAppThemeConfig;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.configService.ResponseBrokeragesList;
import com.evdevan.comm.service.configService.bean.BeanMergeList;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.trade.TradeAConfig;
import com.evdevan.comm.trade.utils.TradePreferences;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.notices.AppNoticesHelper;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.personalService.PersonalService;
import com.velverio.market.service.personalService.response.ResponseUserLanguage;
import com.ixnelia.personalandmessage.utils.ChangeLanguageUtils;

import unnamed.MarketTabConfig;

public class SetLanguageActivity extends MarketBaseActivity implements View.OnClickListener{

    public TextView followSystemLabel;
    public RelativeLayout simplifiedChineseLayout;
    public RelativeLayout traditionalChineseLayout;
    public TextView simplifiedChineseLabel;
    public TextView traditionalChineseLabel;
    public ImageView followSystemImage;
    public ImageView simplifiedChineseImage;
    public ImageView traditionalChineseImage;
    public ImageView englishImage;

    public LinearLayout contentLayout;
    public View divider1;
    public View divider2;
    public View divider3;

    public int savedLanguage;
    /**
     * Code of the row the user checked: 1 for English, 2 for simplified Chinese, 3 for traditional
     * Chinese; set by applyLanguageSelection and again by onClick.
     */
    public int selectedLanguage;

    public RelativeLayout englishLayout;
    public TextView simplifiedChineseTextView;
    public TextView traditionalChineseTextView;
    public TextView englishText;
    public TextView statusBarText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_language);
        // initView must run first, because changeViewSkin and restoreLanguageSelection use the
        // views it binds, and restoreLanguageSelection also reads the savedLanguage value that
        // initView loads.
        initView();
        setTitleBackPress();
        changeViewSkin();
        initData();
    }

    /**
     * Styles the rows, dividers, background and row labels for day or night according to
     * BaseConfig.IS_NIGHT_SKIN; it sets only appearance and touches no language state.
     */
    private void changeViewSkin(){
        setStatusBarTheme(top_titleview.getTvStatusBar());
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(simplifiedChineseLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(traditionalChineseLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(englishLayout, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider3,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(simplifiedChineseTextView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(traditionalChineseTextView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(englishText, BaseConfig.IS_NIGHT_SKIN);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    private void initData(){

        restoreLanguageSelection();

    }

    private void initView(){
        followSystemLabel = (TextView) findViewById(R.id.tv_followsystem);
        simplifiedChineseLabel = (TextView) findViewById(R.id.tv_tosimple);
        traditionalChineseLabel = (TextView) findViewById(R.id.tv_totraditional);

        // simplifiedChineseTextView and traditionalChineseTextView are bound to the same view ids
        // as the two labels above, so both names reach the same TextView.
        simplifiedChineseTextView = (TextView) findViewById(R.id.tv_tosimple);
        englishText = (TextView) findViewById(R.id.tv_en);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        traditionalChineseTextView = (TextView) findViewById(R.id.tv_totraditional);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        simplifiedChineseLayout = (RelativeLayout) findViewById(R.id.tv_tosimple_layout);
        traditionalChineseLayout = (RelativeLayout) findViewById(R.id.tv_totraditional_layout);
        englishLayout = findViewById(R.id.rl_en);
        divider1 = findViewById(R.id.divider1);
        divider2 = findViewById(R.id.divider2);
        divider3 = findViewById(R.id.divider3);

        // Read only here, with 0 when the key is absent; the value is not reloaded while the
        // activity lives, and it decides whether applyLanguageSelection changes anything.
        savedLanguage = CommSharedUtil.getInstance(context).getInt("save_language", 0);
        // 6 matches none of the codes 1, 2 or 3 that onClick and applyLanguageSelection assign.
        selectedLanguage = 6;

        followSystemImage = (ImageView) findViewById(R.id.tv_followsystem_img);
        simplifiedChineseImage = (ImageView) findViewById(R.id.tv_tosimple_img);
        traditionalChineseImage = (ImageView) findViewById(R.id.tv_totraditional_img);
        englishImage = (ImageView) findViewById(R.id.iv_en);

        simplifiedChineseLayout.setOnClickListener(this);
        traditionalChineseLayout.setOnClickListener(this);
        englishLayout.setOnClickListener(this);

        // The English row and its divider are shown in two cases: a non-trade-book build with the
        // English setting enabled, or a IxneLia8 build. Otherwise both are hidden.
        if(!MarketApplication.isTradeBook() && VersionBConfig.isShowEnglishSetting()){
            englishLayout.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
        }else if(BaseConfig.isIxneLia8()){
            englishLayout.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
        }else{
            englishLayout.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row tap makes its own check image the only visible one before
        // applyLanguageSelection runs, because that method works out the language from image
        // visibility alone.
        int i = v.getId();
        if (i == R.id.tv_tosimple_layout) {
            simplifiedChineseImage.setVisibility(View.VISIBLE);
            traditionalChineseImage.setVisibility(View.GONE);
            englishImage.setVisibility(View.GONE);
            applyLanguageSelection();
        } else if (i == R.id.tv_totraditional_layout) {
            simplifiedChineseImage.setVisibility(View.GONE);
            englishImage.setVisibility(View.GONE);
            traditionalChineseImage.setVisibility(View.VISIBLE);
            applyLanguageSelection();
        } else if (i == R.id.tv_followsystem_layout) {
            // The follow-system option has no action.
        } else if (i == R.id.rl_en) {
            simplifiedChineseImage.setVisibility(View.GONE);
            traditionalChineseImage.setVisibility(View.GONE);
            englishImage.setVisibility(View.VISIBLE);
            applyLanguageSelection();
        }
        // Repeats the mapping that applyLanguageSelection already made. finish() does not stop
        // execution, so this still runs after the activity has been asked to close. Example:
        // tapping traditional leaves only traditionalChineseImage visible, so selectedLanguage
        // becomes 3.
        if (simplifiedChineseImage.getVisibility() == View.VISIBLE) {
            selectedLanguage = 2;
        } else if (traditionalChineseImage.getVisibility() == View.VISIBLE) {
            selectedLanguage = 3;
        } else if (englishImage.getVisibility() == View.VISIBLE) {
            selectedLanguage = 1;
        }
    }

    /**
     * Checks the row for the current language at start-up. Simplified Chinese comes from
     * LanguageUtil's current type (2), while traditional (3) and English (1) come from
     * savedLanguage. Any other value, such as the default 0, makes no image visible here, and at
     * most one image is made visible.
     */
    public final void restoreLanguageSelection(){
        if (LanguageUtil.getInstance().getLanguageType() == 2) {
            simplifiedChineseImage.setVisibility(View.VISIBLE);
        } else if (savedLanguage == 3) {
            traditionalChineseImage.setVisibility(View.VISIBLE);
        }else if (savedLanguage == 1) {
            englishImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the visible check image into a server language code ("chs", "cht" or "en"), a numeric
     * code and an HZLD color setting (0 for simplified, 1 otherwise). It then refreshes the HZLD
     * flags and theme before comparing with savedLanguage. If no image is visible, lang stays
     * empty and selectedLanguage keeps its previous value.
     */
    public final void applyLanguageSelection() {
        String lang = "";
        if (simplifiedChineseImage.getVisibility() == View.VISIBLE) {
            lang = "chs";
            selectedLanguage = 2;
            LanguageUtil.setHZLDColor(0);
        } else if (traditionalChineseImage.getVisibility() == View.VISIBLE) {
            lang = "cht";
            selectedLanguage = 3;
            LanguageUtil.setHZLDColor(1);
        } else if (englishImage.getVisibility() == View.VISIBLE) {
            lang = "en";
            selectedLanguage = 1;
            LanguageUtil.setHZLDColor(1);
        }
        // Both HZLD copies are reloaded from AccountUtils after setHZLDColor and passed to the
        // theme config with the current night flag, so this step runs even when the language turns
        // out unchanged.
        MarketTabConfig.isHZLD = AccountUtils.getHZLD(BaseApplication.baseContext);
        BaseConfig.IS_HZLD = AccountUtils.getHZLD(BaseApplication.baseContext);

        BaseAppThemeConfig.INSTANCE.setNightSkinAndHZLD(MarketTabConfig.isNightSkin, MarketTabConfig.isHZLD);

        // Example: with savedLanguage 3, a tap on simplified Chinese gives selectedLanguage 2, so
        // the change path runs; tapping the already saved traditional row gives 3 == 3, and the
        // activity just finishes.
        if (savedLanguage != selectedLanguage) {
            // Only a non-anonymous logged-in user has the new language sent to the server. Both
            // callbacks ignore the result, so a failed request does not stop the local switch.
            if (JYB_User.getInstance(context)
                    .getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                PersonalService.getInstance().changeUserLanguage(AccountUtils.getRequestSmart(context), lang, new BaseCallBack<ResponseUserLanguage>() {
                    @Override
                    public void onSuccess(ResponseUserLanguage params) {

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, String params) {

                    }
                });

            }
            // applyLanguage calls finish(), but finish() does not return from this method, so the
            // push and brokerage steps below still run.
            applyLanguage(selectedLanguage);

            // Push is initialized only when no registration ID exists yet; alias and tags are
            // bound in either case.
            if(TextUtils.isEmpty(BaseRouteService.getRegistrationID(context))){
                BaseRouteService.initPush(MarketApplication.baseContext);
            }
            BaseRouteService.bindAliasAndSetTag();
            // The brokerage list is reloaded after the switch; a failed request leaves the
            // existing static lists as they are.
            PortfolioLogic.getInstance(BaseApplication.baseContext).queryBrokeragesList(new ReqCallBack() {
                @Override
                public void success(Response response) {
                    onBrokeragesLoaded((ResponseBrokeragesList) response);
                }

                @Override
                public void fail(Response response) {

                }

                public void onBrokeragesLoaded(ResponseBrokeragesList response) {
                    // A null or empty response skips everything here, so the previous lists are
                    // kept rather than emptied.
                    if (response != null && response.m_brokerages != null && response.m_brokerages.size() > 0) {
                        // The three static lists are cleared before refilling; supportTradeA is
                        // only cleared in this method and gets no entries added.
                        PortfolioLogic.supportEIPO.clear();
                        PortfolioLogic.mSupportIPOBean.clear();
                        PortfolioLogic.supportTradeA.clear();
                        for (BrokerageInfo brokerageInfo : response.m_brokerages) {
                            // Only brokerages with sipo == 1 go into supportEIPO (by their bo
                            // value) and into mSupportIPOBean as a BeanMergeList that copies cn,
                            // bo, bp, mp as market, and isa.
                            if (brokerageInfo.sipo == 1) {
                                PortfolioLogic.supportEIPO.add(brokerageInfo.getM_bo());
                                BeanMergeList bean = new BeanMergeList();
                                bean.cn = brokerageInfo.m_cn;
                                bean.bo = brokerageInfo.m_bo;
                                bean.bp = brokerageInfo.m_bp;
                                bean.market = brokerageInfo.m_mp;
                                bean.sipo = 1;
                                bean.isA = brokerageInfo.m_isa;
                                PortfolioLogic.mSupportIPOBean.add(bean);
                            }
                        }
                        // The full list, not only the IPO brokers, is kept in TradeAConfig and
                        // persisted under "central_number_hastrade_broker_list".
                        TradeAConfig.brokerageInfos = response.m_brokerages;
                        TradePreferences.getInstance(BaseApplication.baseContext).setDataVector(
                                "central_number_hastrade_broker_list", response.m_brokerages);

                        // The last-used broker is stored per user id. If it is not in the new
                        // list, it is reset to an empty string and written back.
                        String orgNo = JPreferences
                                .getInstance(BaseApplication.baseContext).getString("my_last_broker_h",
                                        AccountUtils.getUserId(BaseApplication.baseContext), "");
                        if (!TradeAConfig.isHaveThisORG(orgNo)) {
                            orgNo = "";
                            JPreferences.getInstance(BaseApplication.baseContext).setString(
                                    "my_last_broker_h", AccountUtils.getUserId(BaseApplication.baseContext),
                                    orgNo);
                        }
                    }
                }
            });

        } else {
            finish();
        }
    }

    /**
     * Applies the code through ChangeLanguageUtils, refreshes the notification list and closes
     * this screen.
     */
    public final void applyLanguage(int language) {
        ChangeLanguageUtils.INSTANCE.setLanguage(this,language);
        AppNoticesHelper.getInstance().getNotificationList();
        finish();
    }
}
