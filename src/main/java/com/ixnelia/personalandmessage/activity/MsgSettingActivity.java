/*
 * Lets the user switch each push-message type on or off, with a main switch over all of them, and
 * saves the choice when the page is left. On create it fetches the saved setting from
 * MarketBaseService. The reply is a list of type codes that are off, and MsgHandler turns it into
 * checked states on the toggles. Each resume rereads whether the system allows this app's
 * notifications, shows or hides rows by resource flags, and hides the whole toggle list while
 * notifications are blocked. Leaving by the title-bar button or by system back collects the code
 * of every unchecked toggle, sends the list with setMsgSettingNew and finishes whether the call
 * succeeds or fails.
 */
package com.ixnelia.personalandmessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalActivityMsgsettingBinding;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.CleanCacheDialog;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.newstockService.response.ResponseMsgSettingNew;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.MessageBadgeManager;

/**
 * 消息设置.
 */
public class MsgSettingActivity extends MarketBaseActivity {
    /**
     * Aliases of binding views, assigned in initViews. The other toggles are reached through
     * binding directly, so two names can point at one view, as tbArk and binding.tbArk do.
     */
    public ToggleButton tbMainSwitch, tbStockPts, tbNewStock, tbEveryday, tbHuifuwode, tbArk;
    public TextView tvStateHint;
    public TextView tvStatusBar;
    public ScrollView scrollView;
    /**
     * Whether the system lets this app post notifications. It stays false until the first onResume
     * reads it, and it is reread on every resume, so a change made in system settings shows on
     * return.
     */
    public boolean notificationsEnabled = false;
    /**
     * Created in onCreate before loadMsgSettingNew starts, because both fetch callbacks post to
     * it.
     */
    public MsgHandler handler;

    /**
     * Holds every view of the layout; initViews copies some of them into the fields above.
     */
    public PersonalActivityMsgsettingBinding binding;

    /**
     * Applies the fetched setting to the toggles. Message what 1 carries the list of off codes in
     * obj, what 2 means the fetch failed, and any other value is ignored. It is built with the
     * no-argument Handler constructor, so it handles messages on the thread that created it, the
     * one running onCreate, whatever thread the callbacks post from.
     */
    public class MsgHandler extends Handler {
        /**
         * Held weakly; once the activity has been collected, handleMessage does nothing.
         */
        public WeakReference activityRef;

        public MsgHandler(Activity cxt) {
            this.activityRef = new WeakReference(cxt);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity cxt = (Activity) this.activityRef.get();
            // cxt is used only for this null check; the toggles are reached through the enclosing
            // activity's fields.
            if (cxt != null) {
                switch (msg.what) {
                    case 1://成功
                        // Each element is a type code that is switched off; types not in the list
                        // stay on.
                        List<Integer> mData = (List) msg.obj;
                        List<Boolean> data = new ArrayList<>();
                        // Starts with all 14 slots on. Slot order is STOCK_PTS 0, YIDONGLEIDA 1,
                        // NEW_STOCK 2, EVERYDAY 3, HUIFUWODE 4, ARK 5, ZGTST 6, JINGJISHANG 7,
                        // TRADE_SUCCESS 8, SHZP 9, JIGOU 10, QIYEHAO 11, DINGDAN 12, XWZZ 13.
                        for (int i = 0; i < 14; i++) {
                            data.add(true);
                        }
                        // Clears the slot of each listed code. A code that matches no branch is
                        // skipped, and a code listed twice just clears its slot again. Example: a
                        // list of NEW_STOCK and ARK clears slots 2 and 5, so only tbNewStock and
                        // tbArk end unchecked. An empty list leaves every toggle checked.
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i) == MessageBadgeManager.STOCK_PTS) {//股价异动
                                data.set(0, false);
                            } else if (mData.get(i) == MessageBadgeManager.YIDONGLEIDA) {//异动雷达
                                data.set(1, false);
                            } else if (mData.get(i) == MessageBadgeManager.NEW_STOCK) {//新股提醒
                                data.set(2, false);
                            } else if (mData.get(i) == MessageBadgeManager.EVERYDAY) {//资讯推送
                                data.set(3, false);
                            } else if (mData.get(i) == MessageBadgeManager.HUIFUWODE) {//回复我的
                                data.set(4, false);
                            } else if (mData.get(i) == MessageBadgeManager.ARK) {//ARK轨道
                                data.set(5, false);
                            } else if (mData.get(i) == MessageBadgeManager.ZGTST) {//中港通
                                data.set(6, false);
                            } else if (mData.get(i) == MessageBadgeManager.JINGJISHANG) {//经纪商
                                data.set(7, false);
                            } else if (mData.get(i) == MessageBadgeManager.TRADE_SUCCESS) {//交易提醒
                                data.set(8, false);
                            } else if (mData.get(i) == MessageBadgeManager.SHZP) {//审核资料
                                data.set(9, false);
                            } else if (mData.get(i) == MessageBadgeManager.JIGOU) {//机构追踪
                                data.set(10, false);
                            } else if (mData.get(i) == MessageBadgeManager.QIYEHAO) {//企业号
                                data.set(11, false);
                            } else if (mData.get(i) == MessageBadgeManager.DINGDAN) {//订单信息
                                data.set(12, false);
                            } else if (mData.get(i) == MessageBadgeManager.XWZZ) {
                                data.set(13, false);
                            }
                        }
                        tbStockPts.setChecked(data.get(0));
                        // Without full tick, these two types are shown off whatever the server
                        // list says.
                        if (FullTickConfig.isFullTick()) {
                            binding.tbYidongleida.setChecked(data.get(1));
                            binding.tbXwzz.setChecked(data.get(13));
                        } else {
                            binding.tbYidongleida.setChecked(false);
                            binding.tbXwzz.setChecked(false);
                        }
                        tbNewStock.setChecked(data.get(2));
                        tbEveryday.setChecked(data.get(3));
                        tbHuifuwode.setChecked(data.get(4));
                        tbArk.setChecked(data.get(5));
                        binding.tbZhonggangtong.setChecked(data.get(6));
                        binding.tbJingjishang.setChecked(data.get(7));
                        binding.tbTradeSuccess.setChecked(data.get(8));
                        binding.tbShzp.setChecked(data.get(9));
                        binding.tbJigou.setChecked(data.get(10));
                        binding.tbQiyehao.setChecked(data.get(11));
                        binding.tbDingdan.setChecked(data.get(12));
                        // Set last, after all the children, because isAnyPushEnabled reads their
                        // new states.
                        tbMainSwitch.setChecked(isAnyPushEnabled());
                        break;
                    case 2://失败
                        // When the fetch fails, every toggle, the main one included, is shown on.
                        tbMainSwitch.setChecked(true);
                        tbStockPts.setChecked(true);
                        tbNewStock.setChecked(true);
                        tbEveryday.setChecked(true);
                        tbHuifuwode.setChecked(true);
                        tbArk.setChecked(true);
                        binding.tbJingjishang.setChecked(true);
                        binding.tbShzp.setChecked(true);
                        binding.tbJigou.setChecked(true);
                        binding.tbQiyehao.setChecked(true);
                        binding.tbDingdan.setChecked(true);
                        binding.tbZhonggangtong.setChecked(true);
                        binding.tbXwzz.setChecked(true);
                        binding.tbYidongleida.setChecked(true);
                        binding.tbTradeSuccess.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System back goes through handleBackPressed so the settings are saved before finishing;
        // the callback is enabled from the start.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        // Must come before initViews, changeSkin and loadMsgSettingNew, which all read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.personal_activity_msgsetting);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        handler = new MsgHandler(this);
        // initViews fills the view fields that changeSkin then styles, so these two calls must
        // stay in this order.
        initViews();
        changeSkin();
        // The setting is fetched once per creation; resumes do not fetch it again.
        loadMsgSettingNew();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData must run before applyNotificationState, which reads notificationsEnabled. All
        // three run on every resume, so returning from the system settings page reflects what
        // changed there.
        initData();
        applyPushVisibility();
        applyNotificationState();
    }

    /**
     * Shows or hides each type's row by its resource boolean, read afresh on each call. For a few
     * rows, isIxneLia8 also hides them regardless of the flag. Hiding a row leaves its toggle
     * unchanged, so a hidden row whose toggle is unchecked still adds its code to the off list
     * sent on exit.
     */
    public final void applyPushVisibility() {
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_pushtype_stock_pts)) {
            binding.rowStockPts.setVisibility(View.GONE);
        } else {
            binding.rowStockPts.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(R.bool.is_show_xwzzmsg)) {
            binding.rowXwzz.setVisibility(View.GONE);
        } else {
            binding.rowXwzz.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_pushtype_yidongleida)) {
            binding.rowYidongleida.setVisibility(View.GONE);
        } else {
            binding.rowYidongleida.setVisibility(View.VISIBLE);
        }

        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_all_pushtype_new_stock)) {
            binding.rowNewStock.setVisibility(View.GONE);
        } else {
            binding.rowNewStock.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_all_pushtype_everyday)) {
            binding.rowEveryday.setVisibility(View.GONE);
        } else {
            binding.rowEveryday.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_pushtype_tradesuccessful)) {
            binding.rowTradeSuccess.setVisibility(View.GONE);
        } else {
            binding.rowTradeSuccess.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_push_huifuwode)) {
            binding.rowHuifuwode.setVisibility(View.GONE);
        } else {
            binding.rowHuifuwode.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_all_ark)) {
            binding.rowArk.setVisibility(View.GONE);
        } else {
            binding.rowArk.setVisibility(View.VISIBLE);
        }
        // On IxneLia8 both Stock Connect rows are hidden even when the resource flag enables them.
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_all_pushtype_zgtst) || BaseConfig.isIxneLia8()) {
            binding.rowZgtst.setVisibility(View.GONE);
            binding.rowZgtstExtra.setVisibility(View.GONE);
        } else {
            binding.rowZgtst.setVisibility(View.VISIBLE);
            binding.rowZgtstExtra.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_all_jingjishang)) {
            binding.rowJingjishang.setVisibility(View.GONE);
        } else {
            binding.rowJingjishang.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_shzp)) {
            binding.rowShzp.setVisibility(View.GONE);
        } else {
            binding.rowShzp.setVisibility(View.VISIBLE);
        }
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_open_jigouzhuizong)) {
            binding.rowJigou.setVisibility(View.GONE);
        } else {
            binding.rowJigou.setVisibility(View.VISIBLE);
        }
        // Uses the same isIxneLia8 override as the zgtst rows above.
        if (!getResources().getBoolean(com.evdevan.versionb.R.bool.is_show_qiyehao) || BaseConfig.isIxneLia8()) {
            binding.rowQiyehao.setVisibility(View.GONE);
        } else {
            binding.rowQiyehao.setVisibility(View.VISIBLE);
        }
        // This runs after the trade-success check above, so on IxneLia8 the row stays hidden
        // whatever the resource flag says.
        if (BaseConfig.isIxneLia8()) {
            binding.rowTradeSuccess.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after initData on each resume. While notifications are blocked, the toggle list is
     * hidden, the hint asks the user to turn notifications on, and the main switch gets the
     * personal_msg_unclick_toggle drawable, or its night variant. Otherwise the selector drawable,
     * the list and the enabled hint come back. No checked state is changed here, and the main
     * switch background chosen by changeSkin in onCreate is replaced because this runs later.
     */
    public final void applyNotificationState() {
        if (!notificationsEnabled) {
            scrollView.setVisibility(View.GONE);
            tvStateHint.setText(R.string.qian_wang_kai_qi);
            if (BaseConfig.IS_NIGHT_SKIN) {
                tbMainSwitch.setBackgroundResource(R.drawable.personal_msg_unclick_toggle_night);
            } else {
                tbMainSwitch.setBackgroundResource(R.drawable.personal_msg_unclick_toggle);
            }
        } else {
            if (BaseConfig.IS_NIGHT_SKIN) {
                tbMainSwitch.setBackgroundResource(R.drawable.personal_selector_butnight_toggle);
            } else {
                tbMainSwitch.setBackgroundResource(R.drawable.personal_selector_butn_toggle);
            }
            scrollView.setVisibility(View.VISIBLE);
            tvStateHint.setText(R.string.yi_kai_qi);
        }
    }

    private void initData() {
        // Queried from the system each time, with no caching beyond this field.
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Colors the page, labels and hints by BaseConfig.IS_NIGHT_SKIN and gives every toggle the
     * night or day selector background. It reads the fields set by initViews, so it must run after
     * it.
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance(context).setViewF9F9F9To141A26(binding.rootLayout, BaseConfig.IS_NIGHT_SKIN);//整个界面的背景
        ChangeSkinUtils.getInstance(context).setViewF9F9F9To141A26(scrollView, BaseConfig.IS_NIGHT_SKIN);//整个界面的背景

        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel01, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel02, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel03, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel04, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel05, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel06, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel07, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvXiweiTongji, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel08, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel09, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel10, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel11, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel12, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel13, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.tvLabel14, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase777Color(binding.tvHint01, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase777Color(binding.tvHint02, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase777Color(binding.tvHint03, BaseConfig.IS_NIGHT_SKIN);

        // The night skin also paints the status bar with night_base_bg and sets layoutNoticeBg;
        // the day branch leaves layoutNoticeBg as the layout defines it.
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, tvStatusBar);

            tbStockPts.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            tbNewStock.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            tbEveryday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            tbHuifuwode.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            tbArk.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            tbMainSwitch.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));

            binding.tbXwzz.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbYidongleida.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbZhonggangtong.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbJingjishang.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbTradeSuccess.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbShzp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbJigou.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbQiyehao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            binding.tbDingdan.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));

            binding.layoutNoticeBg.setBackgroundResource(R.color.notice_night_base_bg);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, tvStatusBar);

            tbStockPts.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            tbNewStock.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            tbEveryday.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            tbHuifuwode.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            tbArk.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            tbMainSwitch.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));

            binding.tbXwzz.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbYidongleida.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbZhonggangtong.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbJingjishang.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbTradeSuccess.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbShzp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbJigou.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbQiyehao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            binding.tbDingdan.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));

        }
    }

    /**
     * 初始化View.
     */
    private void initViews() {
        // 标题修改状态栏颜色
        tvStatusBar = binding.includeTitleBar.getTvStatusBar();

        // 通知总开关
        scrollView = binding.layoutScroll;
        tvStateHint = binding.tvStateHint;

        // Only these six toggles get fields; the title-bar button wired below sends its clicks to
        // onClick's ib_title_left branch.
        tbStockPts = binding.tbStockPts;
        tbNewStock = binding.tbNewStock;
        tbEveryday = binding.tbEveryday;
        tbHuifuwode = binding.tbHuifuwode;
        tbArk = binding.tbArk;
        tbMainSwitch = binding.tbMainSwitch;

        // 标题栏返回按钮
        binding.includeTitleBar.ib_title_left.setOnClickListener(this::onClick);

        // The label is two string resources joined with no separator.
        binding.tvXiweiTongji.setText(context.getResources().getString(R.string.an_xiwei_tongji) + context.getResources().getString(R.string.fulltick_kuohao));
    }

    /**
     * Dispatches by view id. For a ToggleButton, the checked state has already flipped by the time
     * the click arrives, so isChecked gives the new state. Each child toggle keeps the main switch
     * consistent: turning one on turns the main switch on, and turning one off sets the main
     * switch to isAnyPushEnabled.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tb_tuisong) {//开启推送通知
            // Turning the main switch off clears every child. The two full-tick types are only
            // touched when full tick is on.
            if (!tbMainSwitch.isChecked()) {
                tbStockPts.setChecked(false);
                tbNewStock.setChecked(false);
                tbEveryday.setChecked(false);
                tbHuifuwode.setChecked(false);
                tbArk.setChecked(false);

                binding.tbArk.setChecked(false);
                binding.tbZhonggangtong.setChecked(false);
                binding.tbJingjishang.setChecked(false);
                binding.tbShzp.setChecked(false);
                binding.tbJigou.setChecked(false);
                binding.tbQiyehao.setChecked(false);
                binding.tbDingdan.setChecked(false);
                binding.tbTradeSuccess.setChecked(false);
                if (FullTickConfig.isFullTick()) {
                    binding.tbYidongleida.setChecked(false);
                    binding.tbXwzz.setChecked(false);
                }
            } else {
                // Turning the main switch on takes effect only while the system allows
                // notifications. Otherwise a dialog explains why, and both of its buttons set the
                // main switch back to off.
                if (notificationsEnabled) {
                    tbMainSwitch.setChecked(true);

                    tbStockPts.setChecked(true);
                    tbNewStock.setChecked(true);
                    tbEveryday.setChecked(true);
                    tbHuifuwode.setChecked(true);
                    tbArk.setChecked(true);

                    binding.tbArk.setChecked(true);
                    binding.tbZhonggangtong.setChecked(true);
                    binding.tbJingjishang.setChecked(true);
                    binding.tbShzp.setChecked(true);
                    binding.tbJigou.setChecked(true);
                    binding.tbQiyehao.setChecked(true);
                    binding.tbDingdan.setChecked(true);
                    binding.tbTradeSuccess.setChecked(true);
                    if (FullTickConfig.isFullTick()) {
                        binding.tbYidongleida.setChecked(true);
                        binding.tbXwzz.setChecked(true);
                    }
                } else {
                    // Reuses the personal_dialog_cleancache layout and fills its three texts
                    // below, so that layout must contain tv_content, tv_comfin and tv_cancel.
                    View dialogView = View.inflate(this, R.layout.personal_dialog_cleancache, null);
                    CleanCacheDialog dialog = new CleanCacheDialog(this, dialogView, R.style.mydialog);
                    dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    Window window = dialog.getWindow();
                    window.setWindowAnimations(R.style.main_menu_animstyle);//修改动画
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    TextView tvContent = dialogView.findViewById(R.id.tv_content);
                    TextView tvConfirm = dialogView.findViewById(R.id.tv_comfin);
                    TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                    tvContent.setText(R.string.open_system_msg_tip_content);
                    tvCancel.setText(R.string.next_time_say);
                    tvConfirm.setText(R.string.qu_kai_qi);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            tbMainSwitch.setChecked(false);
                            // Opens the app's notification settings through AppHelper; onResume
                            // picks up the new state when the user comes back.
                            AppHelper.goToAppNotificationSettingIntent(context);
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tbMainSwitch.setChecked(false);
                            dialog.dismiss();
                        }
                    });
                }
            }
        } else if (id == R.id.tb_gujiayidong) {//股价异动
            // Pattern used by every plain child toggle below. Example: with only tbNewStock
            // checked and its flag true, unchecking it makes isAnyPushEnabled false, so the main
            // switch goes off.
            if (tbStockPts.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            tbStockPts.setChecked(tbStockPts.isChecked());
        } else if (id == R.id.tb_xiweizhuizong) {//席位追踪
            // Turning on seat tracking without full tick is undone at once. The user is sent to
            // the value-added service page, except on IxneLia8, where the toggle just stays off.
            if (binding.tbXwzz.isChecked()) {
                if (FullTickConfig.isFullTick()) {
                    tbMainSwitch.setChecked(true);
                    binding.tbXwzz.setChecked(true);
                } else {
                    binding.tbXwzz.setChecked(false);
                    if (!BaseConfig.isIxneLia8()) {
                        BaseRouteService.MyAddValueServiceActivityIntentByFullTick(this, context);
                    }
                }
            } else {
                binding.tbXwzz.setChecked(false);
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
        } else if (id == R.id.tb_yidongleida) {//异动雷达
            // Same rule as seat tracking, except that without full tick this always opens the
            // value-added service page, with no IxneLia8 exception.
            if (binding.tbYidongleida.isChecked()) {
                if (FullTickConfig.isFullTick()) {
                    tbMainSwitch.setChecked(true);
                    binding.tbYidongleida.setChecked(true);
                } else {
                    binding.tbYidongleida.setChecked(false);
                    BaseRouteService.MyAddValueServiceActivityIntentByFullTick(this, context);
                }
            } else {
                binding.tbYidongleida.setChecked(false);
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
        } else if (id == R.id.tb_xingutixing) {//新股提醒
            if (tbNewStock.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            tbNewStock.setChecked(tbNewStock.isChecked());
        } else if (id == R.id.tb_zixuntuisong) {//资讯推送
            if (tbEveryday.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            tbEveryday.setChecked(tbEveryday.isChecked());
        } else if (id == R.id.tb_huifuwode) {//回复我的
            if (tbHuifuwode.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            tbHuifuwode.setChecked(tbHuifuwode.isChecked());
        } else if (id == R.id.tb_arktuisong) {//ARK轨道
            if (tbArk.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            tbArk.setChecked(tbArk.isChecked());
        } else if (id == R.id.tb_jiaoyitixing) {//交易提醒
            // The same pattern, for toggles reached only through binding.
            if (binding.tbTradeSuccess.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            binding.tbTradeSuccess.setChecked(binding.tbTradeSuccess.isChecked());
        } else if (id == R.id.tb_jingjishang) {//经纪商
            if (binding.tbJingjishang.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            binding.tbJingjishang.setChecked(binding.tbJingjishang.isChecked());
        } else if (id == R.id.tbshzp) {//审核资料
            if (binding.tbShzp.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            binding.tbShzp.setChecked(binding.tbShzp.isChecked());
        } else if (id == R.id.tbjigouzhuizong) {//机构追踪
            if (binding.tbJigou.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            binding.tbJigou.setChecked(binding.tbJigou.isChecked());
        } else if (id == R.id.tbqiyehao) {//企业号
            if (binding.tbQiyehao.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            binding.tbQiyehao.setChecked(binding.tbQiyehao.isChecked());
        } else if (id == R.id.tbddxx) {//订单信息
            if (binding.tbDingdan.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            binding.tbDingdan.setChecked(binding.tbDingdan.isChecked());
        } else if (id == R.id.tb_zhonggangtong) {//中港通
            if (binding.tbZhonggangtong.isChecked()) {
                tbMainSwitch.setChecked(true);
            } else {
                tbMainSwitch.setChecked(isAnyPushEnabled());
            }
            binding.tbZhonggangtong.setChecked(binding.tbZhonggangtong.isChecked());
        } else if (id == R.id.rl_system_msg) {//开启应用通知开关
            // Opens the general system settings page, not the app's notification page, and only
            // while notifications are blocked. A click while they are allowed does nothing.
            if (!notificationsEnabled) {//开启应用通知
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        } else if (id == R.id.ib_title_left) {//退出页面
            // Does the same save as handleBackPressed; the list order differs but it covers the
            // same 14 codes. Each unchecked toggle adds its type code, giving the off list the
            // handler decodes on the next load. Example: with every toggle checked, the list is
            // empty, meaning every type is on.
            showLoadingDialog();
            List<Integer> list = new ArrayList();
            if (!tbStockPts.isChecked()) {
                list.add(MessageBadgeManager.STOCK_PTS);
            }
            if (!binding.tbYidongleida.isChecked()) {
                list.add(MessageBadgeManager.YIDONGLEIDA);
            }
            if (!binding.tbXwzz.isChecked()) {
                list.add(MessageBadgeManager.XWZZ);
            }
            if (!tbNewStock.isChecked()) {
                list.add(MessageBadgeManager.NEW_STOCK);
            }
            if (!tbEveryday.isChecked()) {
                list.add(MessageBadgeManager.EVERYDAY);
            }
            if (!tbHuifuwode.isChecked()) {
                list.add(MessageBadgeManager.HUIFUWODE);
            }
            if (!tbArk.isChecked()) {
                list.add(MessageBadgeManager.ARK);
            }
            if (!binding.tbZhonggangtong.isChecked()) {
                list.add(MessageBadgeManager.ZGTST);
            }
            if (!binding.tbJingjishang.isChecked()) {
                list.add(MessageBadgeManager.JINGJISHANG);
            }
            if (!binding.tbShzp.isChecked()) {
                list.add(MessageBadgeManager.SHZP);
            }
            if (!binding.tbJigou.isChecked()) {
                list.add(MessageBadgeManager.JIGOU);
            }
            if (!binding.tbQiyehao.isChecked()) {
                list.add(MessageBadgeManager.QIYEHAO);
            }
            if (!binding.tbDingdan.isChecked()) {
                list.add(MessageBadgeManager.DINGDAN);
            }
            if (!binding.tbTradeSuccess.isChecked()) {
                list.add(MessageBadgeManager.TRADE_SUCCESS);
            }
            // The page finishes on both outcomes. On failure, the loading dialog is closed and a
            // service-error toast is shown first, and the save is not retried.
            MarketBaseService.getInstance().setMsgSettingNew(list, new BaseCacheCallBack<BaseResponseBean>() {
                @Override
                public void onFinish(BaseResponseBean result, boolean isEqual) {
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    closeLoadingDialog();
                    JToast.toast(context, context.getResources().getString(R.string.base_service_error));
                    finish();
                }
            });
        }
    }

    /**
     * Returns true when at least one type is both enabled by its resource boolean and checked. A
     * checked toggle whose flag is false does not count. Example: with tbArk checked,
     * is_open_all_ark false and every other toggle unchecked, the result is false. Each call
     * rereads all the flags from resources.
     */
    public final boolean isAnyPushEnabled() {
        return (context.getResources().getBoolean(R.bool.is_open_pushtype_stock_pts) && tbStockPts.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_all_pushtype_new_stock) && tbNewStock.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_all_pushtype_everyday) && tbEveryday.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_push_huifuwode) && tbHuifuwode.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_all_ark) && tbArk.isChecked()) ||

                (context.getResources().getBoolean(R.bool.is_show_xwzzmsg) && binding.tbXwzz.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_pushtype_yidongleida) && binding.tbYidongleida.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_all_pushtype_zgtst) && binding.tbZhonggangtong.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_all_jingjishang) && binding.tbJingjishang.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_shzp) && binding.tbShzp.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_jigouzhuizong) && binding.tbJigou.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_show_qiyehao) && binding.tbQiyehao.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_show_dingdanxiaoxi) && binding.tbDingdan.isChecked()) ||
                (context.getResources().getBoolean(R.bool.is_open_pushtype_tradesuccessful) && binding.tbTradeSuccess.isChecked());
    }

    /**
     * Runs for each system back press through the callback set in onCreate. Builds the off list
     * from the unchecked toggles and shows a loading dialog while setMsgSettingNew runs. The
     * activity finishes in both callbacks; on failure it first closes the dialog and shows a
     * service-error toast.
     */
    private void handleBackPressed() {
        showLoadingDialog();
        List<Integer> list = new ArrayList();
        if (!tbStockPts.isChecked()) {
            list.add(MessageBadgeManager.STOCK_PTS);
        }
        if (!binding.tbXwzz.isChecked()) {
            list.add(MessageBadgeManager.XWZZ);
        }
        if (!binding.tbYidongleida.isChecked()) {
            list.add(MessageBadgeManager.YIDONGLEIDA);
        }
        if (!tbNewStock.isChecked()) {
            list.add(MessageBadgeManager.NEW_STOCK);
        }
        if (!tbEveryday.isChecked()) {
            list.add(MessageBadgeManager.EVERYDAY);
        }
        if (!tbHuifuwode.isChecked()) {
            list.add(MessageBadgeManager.HUIFUWODE);
        }
        if (!tbArk.isChecked()) {
            list.add(MessageBadgeManager.ARK);
        }
        if (!binding.tbZhonggangtong.isChecked()) {
            list.add(MessageBadgeManager.ZGTST);
        }
        if (!binding.tbJingjishang.isChecked()) {
            list.add(MessageBadgeManager.JINGJISHANG);
        }
        if (!binding.tbShzp.isChecked()) {
            list.add(MessageBadgeManager.SHZP);
        }
        if (!binding.tbJigou.isChecked()) {
            list.add(MessageBadgeManager.JIGOU);
        }
        if (!binding.tbQiyehao.isChecked()) {
            list.add(MessageBadgeManager.QIYEHAO);
        }
        if (!binding.tbDingdan.isChecked()) {
            list.add(MessageBadgeManager.DINGDAN);
        }
        if (!binding.tbTradeSuccess.isChecked()) {
            list.add(MessageBadgeManager.TRADE_SUCCESS);
        }
        // finish is called only from these callbacks, so the page stays open with the loading
        // dialog up until one of them runs.
        MarketBaseService.getInstance().setMsgSettingNew(list, new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFinish(BaseResponseBean result, boolean isEqual) {
                finish();
            }

            @Override
            public void onFailure(String msg) {
                closeLoadingDialog();
                JToast.toast(context, context.getResources().getString(R.string.base_service_error));
                finish();
            }
        });
    }

    /**
     * Fetches the saved setting and hands it to handler. On success, result.data goes out as a
     * what-1 message; on failure, an empty what-2 message is sent.
     */
    private void loadMsgSettingNew() {
        MarketBaseService.getInstance().getMsgSettingNew(new BaseCacheCallBack<ResponseMsgSettingNew>() {
            @Override
            public void onFinish(ResponseMsgSettingNew result, boolean isEqual) {
                // A null result sends nothing, so the toggles keep the states the layout gives
                // them.
                if (result != null) {
                    Message msg = handler.obtainMessage();
                    msg.obj = result.data;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                handler.sendEmptyMessage(2);
            }
        });
    }

}
