/*
 * Builds the privacy hub page for the broker and CNC builds: a skinned list of five tappable rows,
 * each opening a router page or an in-app web page. onCreate binds the views, then sets the
 * privacy-policy row's visibility and paints the skin, then wires one shared click listener. The
 * last two steps dereference the fields the first one fills, so that order must hold. onClick
 * dispatches on the clicked view's id, and the web rows choose production or UAT addresses from
 * MarketApplication.isProduct.
 */
package com.ixnelia.personalandmessage.broker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.applaction.MarketApplication;
import com.ixnelia.personalandmessage.activity.BasePersonalActivity;

import unnamed.HomeMenuHelper;
import unnamed.ServiceLocator;

/**
 * @Description: 隐私资料大门页(经纪 & CNC)
 */
public class BrokerPrivacyGateActivity extends BasePersonalActivity implements View.OnClickListener {

    /**
     * 系统状态栏
     */
    public TextView tvStatusBar;
    /**
     * Bound to the R.id.ib_title_left view, so clicks on it reach onClick carrying that id.
     */
    public ImageButton ib_back;

    public RelativeLayout rl_content;
    public LinearLayout ll_content;
    public ScrollView scroll_content;
    public TextView tvPrivacyHeadTitle1;
    public TextView tvPrivacyHeadTitle2;

    /**
     * 系统权限管理
     */
    public TextView mTvSystemPermissionManage;

    /**
     * 个人信息收集清单
     */
    public TextView mTvPersonalInfoCollectList;
    /**
     * 隐私政策
     */
    public TextView mTvYinSiZhengCe;
    /**
     * 隐私政策-摘要
     */
    public TextView mTvYinSiZhengCeZhaiYao;
    /**
     * 第三方信息共享清单
     */
    public TextView mTvDiSanFangXinXiGongXiangQingDan;

    public View mDivider1;
    public View mDivider2;
    public View mDivider3;
    public View mDivider4;
    public View mDivider5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_broker_privacy_gate_activity);
        initViews();
        setViews();
        setListeners();
    }

    /**
     * top_titleview is an inherited field; it is assigned here because the skin helpers called
     * later dereference it.
     */
    private void initViews() {
        top_titleview = findViewById(R.id.top_titleview);
        ib_back = findViewById(R.id.ib_title_left);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        HomeMenuHelper.applyStatusBarHeight(tvStatusBar);
        rl_content = findViewById(R.id.rl_content);
        ll_content = findViewById(R.id.ll_content);
        scroll_content = findViewById(R.id.scroll_content);

        tvPrivacyHeadTitle1 = findViewById(R.id.tv_privacy_head_title_1);
        tvPrivacyHeadTitle2 = findViewById(R.id.tv_privacy_head_title_2);

        mTvSystemPermissionManage = findViewById(R.id.tv_system_permission_manage);
        mTvPersonalInfoCollectList = findViewById(R.id.tv_personal_info_collect_list);
        mTvYinSiZhengCe = findViewById(R.id.tv_yin_si_zheng_ce);
        mTvYinSiZhengCeZhaiYao = findViewById(R.id.tv_yin_si_zheng_ce_zhai_yao);
        mTvDiSanFangXinXiGongXiangQingDan = findViewById(R.id.tv_di_san_fang_xin_xi_gong_xiang_qing_dan);

        // The five divider views only receive skin colours; they have no click handling.
        mDivider1 = findViewById(R.id.divider_1);
        mDivider2 = findViewById(R.id.divider_2);
        mDivider3 = findViewById(R.id.divider_3);
        mDivider4 = findViewById(R.id.divider_4);
        mDivider5 = findViewById(R.id.divider_5);
    }

    /**
     * Every row shares this activity as its listener, so onClick needs a branch for each id
     * registered here.
     */
    private void setListeners() {
        ib_back.setOnClickListener(this);
        mTvSystemPermissionManage.setOnClickListener(this);
        mTvPersonalInfoCollectList.setOnClickListener(this);
        mTvYinSiZhengCe.setOnClickListener(this);
        mTvYinSiZhengCeZhaiYao.setOnClickListener(this);
        mTvDiSanFangXinXiGongXiangQingDan.setOnClickListener(this);
    }

    private void setViews() {
        //注意:经纪中隐私政策的需要可配的,CNC固定不显示。目前判断是否显示用下面的xml来配置
        boolean isShowPrivacyPolicy = context.getResources().getBoolean(com.evdevan.versionb.R.bool.is_show_privacy_policy_text);
        // The privacy-policy row shows only when the resource flag is true and the broker key is
        // not "cnc". Example: with the flag true and the key "cnc" the row ends GONE; with the
        // flag true and a null key it stays VISIBLE, because TextUtils.equals treats null as
        // unequal to "cnc".
        if (isShowPrivacyPolicy) {
            mTvYinSiZhengCe.setVisibility(View.VISIBLE);
            if (TextUtils.equals(AccountUtils.getBrokerKey(), "cnc")) {
                mTvYinSiZhengCe.setVisibility(View.GONE);
            }
        } else {
            mTvYinSiZhengCe.setVisibility(View.GONE);
        }

        //===============设置皮肤===============
        changeViewSkin();
        //===============设置皮肤===============
    }

    /**
     * Runs only once, from setViews in onCreate, so the page takes whatever
     * BaseConfig.IS_NIGHT_SKIN holds at creation; this class does not repaint on a later change.
     */
    private void changeViewSkin() {
        applyTitleSkin();
        applyLayoutSkin();
        applyDividerSkin();
        applyTextColorSkin();
        applyItemClickBackgroundSkin();
    }

    public final void applyTitleSkin() {
        setStatusBarTheme(top_titleview.getTvStatusBar());
        top_titleview.changeTitleViewSkin(BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Among the skin helpers run by changeViewSkin, this is the only one that passes the context
     * to ChangeSkinUtils.getInstance; the helpers after it use the no-argument form.
     */
    public final void applyLayoutSkin() {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor_040910(rl_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(ll_content, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(scroll_content, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * The two section headers get the same divider colour as the five divider views, so they read
     * as bands between the rows rather than as rows.
     */
    private void applyDividerSkin() {
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(tvPrivacyHeadTitle1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(tvPrivacyHeadTitle2, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(mDivider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(mDivider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(mDivider3, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(mDivider4, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(mDivider5, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * All seven text views, the headers included, get the same setBase333Color treatment for the
     * current skin.
     */
    public final void applyTextColorSkin() {
        ChangeSkinUtils.getInstance().setBase333Color(tvPrivacyHeadTitle1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(tvPrivacyHeadTitle2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(mTvSystemPermissionManage, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(mTvPersonalInfoCollectList, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(mTvYinSiZhengCe, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(mTvYinSiZhengCeZhaiYao, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(mTvDiSanFangXinXiGongXiangQingDan, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Only the five clickable rows get the item-click background; the headers have no listener, so
     * they are left out.
     */
    public final void applyItemClickBackgroundSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(mTvSystemPermissionManage, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(mTvPersonalInfoCollectList, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(mTvYinSiZhengCe, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(mTvYinSiZhengCeZhaiYao, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(mTvDiSanFangXinXiGongXiangQingDan, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Apart from the back ids, each branch routes to its own destination. The web branches pick a
     * production or a UAT string resource from MarketApplication.isProduct.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Both back ids close with the same exit animation.
        if (id == R.id.ib_title_left) {
            finish();
            // overridePendingTransition follows finish so that the close uses the left_in /
            // right_out pair instead of the default exit animation.
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (id == R.id.ib_back) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (id == R.id.tv_system_permission_manage) {//系统权限管理
            // The destination is resolved from the path string alone; no extras are passed.
            ServiceLocator.getInstance().build("/user/personal/broker/SystemPermissionManage").navigation();
        } else if (id == R.id.tv_personal_info_collect_list) {//个人信息收集清单
            // With isProduct true the production list address is used, otherwise the _uat
            // resource.
            String persionalWebUrl = MarketApplication.isProduct ? getResources().getString(R.string.btrade_personal_info_collect_list_url) : getResources().getString(R.string.btrade_personal_info_collect_list_url_uat);
            // This overload takes an empty first argument, the address third and null last. The
            // privacy-policy branches pass the address first instead, so keep each call matched to
            // its own argument order.
            BaseRouteService.WebViewActivityIntentMe(context,
                    "", persionalWebUrl, getString(R.string.ge_ren_xin_xi_shou_ji_qing_dan), null);
        } else if (id == R.id.tv_yin_si_zheng_ce) {//隐私政策
            // The resource name is built at runtime from the broker_key string resource; a key
            // "abc" looks up "abc_first_open_apk_privacy_policy_link" in this package. If that
            // resource is absent, getIdentifier returns 0 and getString then throws
            // Resources.NotFoundException, so each broker key needs a matching string. This branch
            // reads R.string.broker_key, not the AccountUtils.getBrokerKey() value that setViews
            // checks.
            String privacyUrl = context.getResources().getString(getResources().getIdentifier(getString(R.string.broker_key)
                    + "_first_open_apk_privacy_policy_link", "string", getPackageName())
            );
            // The address comes first here, followed by the title, an empty byte array and two
            // true flags; the summary branch uses the same call shape.
            BaseRouteService.WebViewActivityIntentMe(context,
                    privacyUrl, getString(R.string.broker_yinsi_zc), new byte[]{}, true, true);
        } else if (id == R.id.tv_yin_si_zheng_ce_zhai_yao) {//隐私政策-摘要
            // Same production/UAT choice as the personal-information row, here for the policy
            // summary page.
            String policySummaryUrl = MarketApplication.isProduct ? getResources().getString(R.string.privacy_policy_summary_url) : getResources().getString(R.string.privacy_policy_summary_url_uat);
            BaseRouteService.WebViewActivityIntentMe(context,
                    policySummaryUrl, getString(R.string.yin_si_zheng_ce_zhai_yao), new byte[]{}, true, true);
        } else if (id == R.id.tv_di_san_fang_xin_xi_gong_xiang_qing_dan) {//第三方信息共享清单
            // The address is chosen the same way and then opened with the same overload as the
            // personal-information row.
            String personalWebUrl = MarketApplication.isProduct ? getResources().getString(R.string.btrade_third_party_information_sharing_list_url) : getResources().getString(R.string.btrade_third_party_information_sharing_list_url_uat);
            BaseRouteService.WebViewActivityIntentMe(context,
                    "", personalWebUrl, getString(R.string.di_san_fang_xin_xi_gong_xiang), null);
        }
    }
}
