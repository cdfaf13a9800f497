/*
 * Shows a list of eight push-message categories, skins it for day or night, and routes taps on
 * each row. onCreate inflates the data-binding layout first, then styles the bound views and
 * attaches the click listener. A row tap checks AccountUtils.isAipoVip. For a member, it opens
 * PersonalPushListActivity with that row's push type and the formatted time stored under a per-row
 * JYB_User key, then overwrites that key with the click time. Anyone else is sent to the H5 page
 * from H5UrlBuilder.getRulesUrl(). The title bar's left button finishes the activity.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalActivityLittleSecretaryMsgBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.ui.MarketBaseActivity;

import unnamed.H5UrlBuilder;
import unnamed.MessageBadgeManager;

public class MessageLittleSecretaryActivity extends MarketBaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and null until then, so any code that reads the bound views must run
     * after onCreate has set it.
     */
    public PersonalActivityLittleSecretaryMsgBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before applySkinTheme and setListener, because both dereference binding and
        // its child views.
        binding = DataBindingUtil.setContentView(this, R.layout.personal_activity_little_secretary_msg);
        applySkinTheme();
        setListener();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Each of the eight rows follows the same pattern and
        // differs only in the push type constant and the JYB_User key it reads and writes.
        int viewId = view.getId();
        if (viewId == R.id.ib_title_left) {
            finish();
        } else if (viewId == R.id.rl_mazhanedutixing) {
            // Membership is checked on every tap rather than cached. A change in the account's
            // status therefore takes effect on the next click without reopening the screen.
            if (AccountUtils.isAipoVip(context)) {
                // Reads the stored last-visit time, using the current time as the default when
                // nothing is stored. Example: if the key was last written at time T, the list
                // receives T formatted by JDate.timeMillisFormatDate. On a first visit it receives
                // roughly the click time.
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_MARGIN_AMOUNT, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_pushtype_marginamount_lasttime", System.currentTimeMillis())));

                // Runs after the launch call has already read the old value, so the list sees the
                // previous visit's time. Swapping these two steps would always pass the current
                // time.
                JYB_User.getInstance(context).setLong("save_pushtype_marginamount_lasttime", System.currentTimeMillis());

            } else {
                // Non-members never update the stored time, so the value the list will later
                // receive still reflects the last member visit.
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }

        } else if (viewId == R.id.rl_mazhandongtai) {
            if (AccountUtils.isAipoVip(context)) {
                // Same read-then-write pattern with this row's own key, so each category keeps its
                // own last-visit time independently of the others.
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_STOCK_MARGIN, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_pushtype_stockmargin_lasttime", System.currentTimeMillis())));

                // The key string is written out separately in the read and in the write. Both
                // copies must change together, or the read would not find what the write stored.
                JYB_User.getInstance(context).setLong("save_pushtype_stockmargin_lasttime", System.currentTimeMillis());

            } else {
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }

        } else if (viewId == R.id.rl_xingudianping) {
            if (AccountUtils.isAipoVip(context)) {
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_NEW_STOCK, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_pushtype_newstock_lasttime", System.currentTimeMillis())));

                JYB_User.getInstance(context).setLong("save_pushtype_newstock_lasttime", System.currentTimeMillis());

            } else {
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }

        } else if (viewId == R.id.rl_zhongqianyuce) {
            if (AccountUtils.isAipoVip(context)) {
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_STOCK_WIN_PREDICTION, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_pushtype_stockwinprediction_lasttime", System.currentTimeMillis())));

                JYB_User.getInstance(context).setLong("save_pushtype_stockwinprediction_lasttime", System.currentTimeMillis());

            } else {
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }

        } else if (viewId == R.id.rl_peishoujieguo) {
            if (AccountUtils.isAipoVip(context)) {
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_PLACING_RESULT, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_pushtype_placingresult_lasttime", System.currentTimeMillis())));

                JYB_User.getInstance(context).setLong("save_pushtype_placingresult_lasttime", System.currentTimeMillis());

            } else {
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }

        } else if (viewId == R.id.rl_anpantixing) {
            if (AccountUtils.isAipoVip(context)) {
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_STOCK_QUOTATION, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_pushtype_stockquotation_lasttime", System.currentTimeMillis())));

                JYB_User.getInstance(context).setLong("save_pushtype_stockquotation_lasttime", System.currentTimeMillis());

            } else {
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }

        } else if (viewId == R.id.rl_anpanmingxitixing) {
            if (AccountUtils.isAipoVip(context)) {
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_DARK_END_INFO, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_pushtype_pushdarkendinfo_lasttime", System.currentTimeMillis())));

                JYB_User.getInstance(context).setLong("save_pushtype_pushdarkendinfo_lasttime", System.currentTimeMillis());

            } else {
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }

        } else if (viewId == R.id.rl_davdongtai) {
            if (AccountUtils.isAipoVip(context)) {
                // Unlike the other rows, this key does not use the save_pushtype_ prefix. Any code
                // elsewhere that reads this time must use this exact string.
                PersonalPushListActivity.launch(context, MessageBadgeManager.PUSH_TYPE_BIG_V, JDate.timeMillisFormatDate(JYB_User.getInstance(context).getLong("save_all_bigvpush_lasttime", System.currentTimeMillis())));

                JYB_User.getInstance(context).setLong("save_all_bigvpush_lasttime", System.currentTimeMillis());

            } else {
                // The same rules URL is used for every row, so non-members land on one page
                // whichever category they tapped.
                BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(context, H5UrlBuilder.getRulesUrl());
            }
        }
    }


    /**
     * Registers this activity as the handler for the eight rows and the back button. A row not
     * registered here never reaches onClick, even if onClick has a branch for its id.
     */
    private void setListener() {
        binding.rlMazhanedutixing.setOnClickListener(this);
        binding.rlMazhandongtai.setOnClickListener(this);
        binding.rlXingudianping.setOnClickListener(this);
        binding.rlZhongqianyuce.setOnClickListener(this);
        binding.rlPeishoujieguo.setOnClickListener(this);
        binding.rlAnpantixing.setOnClickListener(this);
        binding.rlAnpanmingxitixing.setOnClickListener(this);
        binding.rlDavdongtai.setOnClickListener(this);

        // The back button lives inside the included title bar binding and is reached through its
        // field, not through a top-level id on this layout.
        binding.titleBar.ib_title_left.setOnClickListener(this);
    }
    /**
     * Reads BaseConfig.IS_NIGHT_SKIN when it runs. In the shown code it is called only from
     * onCreate, so a skin change made while this screen is open is not reflected until it is
     * called again or the activity is recreated.
     */
    public final void applySkinTheme(){
        // Gives each row the shared pressed-state background for the current skin. Every row
        // listed here should also be registered in setListener.
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlMazhanedutixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlMazhandongtai,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlXingudianping,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlZhongqianyuce,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlPeishoujieguo,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlAnpantixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlAnpanmingxitixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.rlDavdongtai,BaseConfig.IS_NIGHT_SKIN);

        // Colours the divider under each row using the shared divider styling for the current
        // skin.
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerMazhanedutixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerMazhandongtai,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerXingudianping,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerZhongqianyuce,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerPeishoujieguo,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerAnpantixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerAnpanmingxitixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(binding.dividerDavdongtai,BaseConfig.IS_NIGHT_SKIN);

        // Sets each row's title text to the shared base text colour for the current skin.
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvMazhanedutixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvMazhandongtai,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvXingudianping,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvZhongqianyuce,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvPeishoujieguo,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvAnpantixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvAnpanmingxitixing,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvDavdongtai,BaseConfig.IS_NIGHT_SKIN);

        // Chooses the root background and the status bar styling together, so the page background
        // and the status bar always follow the same skin.
        if(BaseConfig.IS_NIGHT_SKIN){
            binding.rootLayout.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_item_click_color));
            // In night mode, the status bar area provided by the title bar is tinted with
            // night_base_bg.
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, binding.titleBar.getTvStatusBar());
        }else{
            binding.rootLayout.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.color_F9F9F9));
            // In day mode, the light status bar handling is applied with the title bar's status
            // bar view. The page background uses color_F9F9F9 from the shared common resources.
            IBarUtil.dealLightThemeWithTitleImg(this, binding.titleBar.getTvStatusBar());
        }
    }
}
