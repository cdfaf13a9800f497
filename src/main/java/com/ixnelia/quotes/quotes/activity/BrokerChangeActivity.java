/*
 * Shows four BrokerStockChangeFragment pages in a tabbed ViewPager, opened on the tab named by the
 * "page" extra, plus a toggle that adds or removes MessageBadgeManager.SUBSCRIBE_TYPE in the
 * user's message-setting list. The static start methods open the screen directly for a logged-in
 * user; otherwise they go through login and open it only if login succeeds. onCreate binds the
 * layout, builds titles and fragments in initData, wires the pager in initView, then
 * fetchMsgSettings loads the server list. subscribed and msgSettingTypes are shared state: the
 * fetch fills them, and updateMsgSettings reads them and flips subscribed.
 */
package com.ixnelia.quotes.quotes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.newstockService.response.ResponseMsgSettingNew;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ActivityBrokerChangeBinding;
import com.ixnelia.quotes.quotes.adapter.BrokerChangeVPFragmentAdapter;
import com.ixnelia.quotes.quotes.fragment.BrokerStockChangeFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.MessageBadgeManager;

public class BrokerChangeActivity extends MarketBaseActivity {

    public ActivityBrokerChangeBinding binding;
    /**
     * Parallel to titles: titles index i labels fragments index i, and initData fills both before
     * initView hands them to the adapter.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public String page;
    /**
     * Read from the "type" extra, default 0, and passed only to the first fragment.
     */
    public int pageType = 0;
    /**
     * True while the fetched list lacks SUBSCRIBE_TYPE. It starts true, fetchMsgSettings can only
     * clear it, and each confirmed update flips it.
     */
    public boolean subscribed = true;
    /**
     * The list last fetched from the server, from which updateMsgSettings builds the outgoing
     * list.
     */
    public List<Integer> msgSettingTypes = new ArrayList<>();

    /**
     * Opens the activity at its first tab. A non-Activity context has no task to start into, so it
     * needs FLAG_ACTIVITY_NEW_TASK. When logged out, the same intent is built inside the login
     * callback and sent only if login succeeded.
     */
    public static void start(Context context) {
        if (AccountUtils.isLogin(context)) {
            Intent intent = new Intent(context, BrokerChangeActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean islog) {
                    if(islog){
                        Intent intent = new Intent(context, BrokerChangeActivity.class);
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Works as start, but carries page so initView can open on that tab.
     */
    public static void startWithPage(Context context, String page) {
        if (AccountUtils.isLogin(context)) {
            Intent intent = new Intent(context, BrokerChangeActivity.class);
            intent.putExtra("page", page);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean islog) {
                    if(islog){
                        Intent intent = new Intent(context, BrokerChangeActivity.class);
                        intent.putExtra("page", page);
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Works as startWithPage, and also passes type, which becomes pageType and reaches only the
     * first fragment.
     */
    public static void startWithPageAndType(Context context, String page, int type) {
        if (AccountUtils.isLogin(context)) {
            Intent intent = new Intent(context, BrokerChangeActivity.class);
            intent.putExtra("page", page);
            intent.putExtra("type", type);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean islog) {
                    if(islog){
                        Intent intent = new Intent(context, BrokerChangeActivity.class);
                        intent.putExtra("page", page);
                        intent.putExtra("type", type);
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initView and fetchMsgSettings, which both reach views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_broker_change);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Must run before initView, which hands the fragments and titles to the adapter and reads
        // page.
        initData();
        initView();
        super.setTopTitleViewStatusBarWithBack();
        fetchMsgSettings();
    }

    public final void fetchMsgSettings() {
        // Disabled until the settings arrive; onFailure re-enables nothing, so after a failed
        // fetch the toggle stays inert.
        binding.subscribeLayout.setEnabled(false);
        MarketBaseService.getInstance().getMsgSettingNew(new BaseCacheCallBack<ResponseMsgSettingNew>() {

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish(ResponseMsgSettingNew result, boolean fromCache) {
                binding.subscribeLayout.setEnabled(true);
                // Replaces the list that updateMsgSettings builds on. Until this arrives the toggle
                // stays disabled, so it never sends a list built from nothing.
                msgSettingTypes = result.data;

                // Any occurrence of SUBSCRIBE_TYPE clears subscribed; an empty list leaves it
                // true.
                for (int i = 0; i < msgSettingTypes.size(); i++) {
                    if (msgSettingTypes.get(i) == MessageBadgeManager.SUBSCRIBE_TYPE) {
                        subscribed = false;
                        break;
                    }
                }

                // Example: a list without SUBSCRIBE_TYPE keeps subscribed true, so the screen
                // shows base_not_subscribe with the cancel_subscription icon.
                if (subscribed) {
                    binding.subscribeText.setText(context.getResources().getString(R.string.base_not_subscribe));
                    binding.subscribeIcon.setBackgroundResource(R.drawable.cancel_subscription);
                } else {
                    binding.subscribeText.setText(context.getResources().getString(R.string.dingyueyidong));
                    binding.subscribeIcon.setBackgroundResource(R.drawable.add_subscription);
                }
            }
        });
    }

    private void initData() {
        boolean hasPage;
        // Without an intent, page stays null and every fragment gets hasPage false.
        if (getIntent() == null) {
            hasPage = false;
        } else {
            page = getIntent().getStringExtra("page");
            pageType = getIntent().getIntExtra("type", 0);
            hasPage = !TextUtils.isEmpty(page);
        }
        titles.add(getString(R.string.chigu_yidong));
        titles.add(getString(R.string.cuncang_yidong));
        titles.add(getString(R.string.ticang_yidong));
        titles.add(getString(R.string.zhuancang_yidong));
        // Only the first page receives pageType. The order here must match the titles and the
        // positions chosen in initView.
        fragments.add(BrokerStockChangeFragment.newInstanceWithType("chiGu", hasPage, pageType));
        fragments.add(BrokerStockChangeFragment.newInstance("cunCang", hasPage));
        fragments.add(BrokerStockChangeFragment.newInstance("tiCang", hasPage));
        fragments.add(BrokerStockChangeFragment.newInstance("zhuanCang", hasPage));
    }

    private void initView() {
        if (MarketApplication.isTradeBook() || VersionBConfig.isOpenBrokerPush()){
            binding.subscribeLayout.setVisibility(View.VISIBLE);
        }else{
            binding.subscribeLayout.setVisibility(View.GONE);
        }

        BrokerChangeVPFragmentAdapter adapter = new BrokerChangeVPFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, 4, so every fragment stays alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.tabLayout.setViewPager(binding.viewPager);
        // Tab colors come straight from BaseConfig.IS_NIGHT_SKIN. In day mode only the text colors
        // are set, and the background, underline and indicator are left unchanged.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.tabLayout.setBackgroundColor(getResources().getColor(R.color.night_base_bg));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.color_CCCCCC));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
            binding.tabLayout.setUnderlineColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            binding.tabLayout.setIndicatorColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
        binding.subscribeLayout.setOnClickListener(v -> {
            // Passes the opposite of subscribed: true (type absent) leads to adding
            // SUBSCRIBE_TYPE, false leads to removing it. subscribed itself changes only after the
            // server confirms.
            updateMsgSettings(!subscribed);
        });

        // Maps page to a tab: "cunCang" 1, "tiCang" 2, "zhuanCang" 3. Null, empty or any other
        // value, "chiGu" included, opens tab 0.
        int page_position = 0;
        if (TextUtils.equals(page, "cunCang")) {
            page_position = 1;
        } else if (TextUtils.equals(page, "tiCang")) {
            page_position = 2;
        } else if (TextUtils.equals(page, "zhuanCang")) {
            page_position = 3;
        }
        // The same position is applied to the pager and to the tab strip so both start on one tab.
        binding.viewPager.setCurrentItem(page_position);
        binding.tabLayout.setCurrentTab(page_position);
        binding.tabLayout.onPageSelected(page_position);
    }

    /**
     * Builds a new list instead of editing msgSettingTypes. Example, writing SUBSCRIBE_TYPE as S:
     * from [A, S, B], unSubscribe true sends [A, B]; from [A, B], false sends [A, B, S]; from [A,
     * S], false sends [A, S] unchanged.
     */
    public final void updateMsgSettings(boolean unSubscribe) {
        List<Integer> newMsgSettingTypes = new ArrayList<>();
        if (unSubscribe) {
            // Drops every occurrence of SUBSCRIBE_TYPE, duplicates included.
            for (int i = 0; i < msgSettingTypes.size(); i++) {
                if (msgSettingTypes.get(i) != MessageBadgeManager.SUBSCRIBE_TYPE) {
                    newMsgSettingTypes.add(msgSettingTypes.get(i));
                }
            }
        } else {
            boolean hasSub = false;
            for (int i = 0; i < msgSettingTypes.size(); i++) {
                if (msgSettingTypes.get(i) == MessageBadgeManager.SUBSCRIBE_TYPE) {
                    hasSub = true;
                }
                newMsgSettingTypes.add(msgSettingTypes.get(i));
            }
            // Appends SUBSCRIBE_TYPE only when it is absent, so this path does not add it a second
            // time.
            if (!hasSub) {
                newMsgSettingTypes.add(MessageBadgeManager.SUBSCRIBE_TYPE);
            }
        }
        MarketBaseService.getInstance().setMsgSettingNew(newMsgSettingTypes, new BaseCacheCallBack<BaseResponseBean>() {

            @Override
            public void onFailure(String errorMsg) {
                // subscribed has not been flipped yet, so it still describes the state the request
                // tried to leave.
                if (subscribed) {
                    JToast.toastCenter(context, R.string.base_not_subscribe3);
                } else {
                    JToast.toastCenter(context, R.string.base_subscribe_fail);
                }
            }

            @Override
            public void onFinish(BaseResponseBean result, boolean fromCache) {
                // Flipped only on success; the label, the icon and the toast then follow the new
                // value.
                subscribed = !subscribed;
                if (subscribed) {
                    binding.subscribeText.setText(context.getResources().getString(R.string.base_not_subscribe));
                    binding.subscribeIcon.setBackgroundResource(R.drawable.cancel_subscription);
                    JToast.toastCenter(context, R.string.yidongtixing_dingyue);
                } else {
                    binding.subscribeText.setText(context.getResources().getString(R.string.dingyueyidong));
                    binding.subscribeIcon.setBackgroundResource(R.drawable.add_subscription);
                    JToast.toastCenter(context, R.string.yiquxiaotixing);
                }
            }
        });
    }
}
