/*
 * Shows one institution's holdings screen: a main tab (the 13F-style fragment when institutionType
 * is 1, otherwise the HK shareholder-track fragment), followed by analysis and brief tabs, with a
 * search button and, for type 1, a subscribe toggle. onCreate reads the intent extras and must
 * build the binding, the dialog texts, the pager and the listeners in that order before
 * loadSubscribeState asks the server whether the user is subscribed. Subscribe and unsubscribe
 * requests flip the subscribed flag optimistically, then confirm or revert it from the response. A
 * successful subscribe may prompt the user to add or confirm an email; the prompt is throttled
 * through per-mUid preference keys, and onResume finishes the flow when the user comes back from
 * the email screen.
 */
package com.ixnelia.quotes.US13F.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.response.Response13FSubscribe;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.CleanCacheDialog;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.F13MainActivityLayoutBinding;
import com.ixnelia.quotes.institution.entity.SubscriptionStateChange;
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;
import com.ixnelia.quotes.institution.activity.InstitutionSearchActivity;
import com.ixnelia.quotes.institution.fragment.InstitutionAnalysisFragment;
import com.ixnelia.quotes.US13F.fragment.HKShareHolderTrackFragment;
import com.ixnelia.quotes.US13F.fragment.US13FMainFragment;
import com.ixnelia.quotes.stock.fragment.US13FBriefFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.InstitutionHoldingService;
import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;

/**
 * desc   : 股东跟踪 or 港股持股跟踪页面
 */
public class US13FMainActivity extends MarketBaseActivity {
    public US13FMainActivity self = this;
    public F13MainActivityLayoutBinding binding;

    /**
     * Page index in fragments, which initViewPage fills in a fixed order: 0 main page, 1 analysis,
     * 2 brief.
     */
    public int initialTab = 0;//跳转到的tab位置: 0 主页 1 分析 2 简况
    public int jumpIndex = 0; //详情内跳转的index
    public int chartType = 0; //统计详情跳转的chartType
    public String fundName = "";
    public String fundIdString = "0"; // 机构 id 字符串
    public int fundIdNumber = 0; // 机构 id 数字
    public boolean expanded;
    public boolean subscribed = false;// 是否已经订阅
    /**
     * 24 h in milliseconds (1000 × 60 × 60 × 24 = 86,400,000); it is the minimum gap between two
     * "no email bound" prompts.
     */
    public long timeThreshold = 1000 * 60 * 60 * 24L;// 阈值 24小时
    public int institutionType = 1; // 机构类型 1美股，不传默认美股

    // 主页和分析页导航布局
    public Fragment mainFragment;
    public HKShareHolderTrackFragment hkFragment;
    public Fragment institutionFragment;
    public Fragment briefFragment;
    /**
     * Raw lists that are passed together to the pager adapter, so fragments and pageTitles must
     * stay the same length and in the same order.
     */
    public ArrayList fragments = new ArrayList<>();
    public ArrayList pageTitles = new ArrayList<>();

    public JYB_User userPrefs;
    public String email;
    public SpannableStringBuilder emailMessage;
    public SpannableStringBuilder subscribeMessage;
    public boolean emailBound = false;//是否绑定邮箱
    /**
     * Captured once in onCreate; onResume compares it with emailBound to tell whether the email
     * was added while this screen was alive.
     */
    public boolean hadEmail = true;//进入页面时是否绑定邮箱
    /**
     * Set when the user taps the link in the email prompt; onResume checks it so it reacts only
     * when returning from that flow, and clears it.
     */
    public boolean awaitingEmailReturn = false;// 前往添加邮箱

    //绑定邮箱弹窗
    public CleanCacheDialog cleanCacheDialog;

    /**
     * Night or day icon and tab colours are chosen from BaseConfig.IS_NIGHT_SKIN; this must run
     * after initViewPage has attached the tab layout.
     */
    private void changeSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.titleBar.ib_title_right.setImageResource(R.drawable.base_search_selector_night);
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
        } else {
            binding.titleBar.ib_title_right.setImageResource(R.drawable.base_search_selector);
            binding.tabLayout.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
    }

    /**
     * Only type-1 institutions have a subscription, so other types never query the server and the
     * subscribe button stays hidden.
     */
    private void initData() {
        if (institutionType == 1) {
            loadSubscribeState();
        }
    }

    private void initListener() {

        // The flag is flipped before the request is sent, so a quick second tap sends the opposite
        // action; updateSubscribe restores the flag if the server rejects the request.
        binding.tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs only once the login check passes; the subscription calls are
                // keyed by mUid.
                LoginNavigator.runAfterLogin(context, () -> {
                    if (subscribed) {
                        subscribed = false;
                        updateSubscribe(2);
                    } else {
                        subscribed = true;
                        updateSubscribe(1);
                    }
                });

            }
        });


        // Opens the search screen for the same institution type.
        binding.titleBar.ib_title_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InstitutionSearchActivity.Companion.intentMe(context, institutionType);
            }
        });
    }

    private void initView() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.titleBar.setTitle(fundName);
    }

    /**
     * Builds the three pages; only the main page differs by institutionType, while analysis and
     * brief are shared by both types.
     */
    private void initViewPage() {
        // 根据机构类型判断展示哪个主页
        if (institutionType == 1) {
            // The subscribe button is shown only when one of these two feature switches is on;
            // loadSubscribeState applies the same rule again when its response arrives.
            if (BaseApplication.isTradeBook || VersionBConfig.isOpenBrokerPush()) {
                binding.tvSubscribe.setVisibility(View.VISIBLE);
            } else {
                binding.tvSubscribe.setVisibility(View.GONE);
            }

            // Takes the numeric id, whereas the analysis and brief fragments below take the id
            // string.
            mainFragment = US13FMainFragment.newInstance(fundIdNumber, fundName, expanded, jumpIndex, chartType);
            pageTitles.add(context.getString(R.string.main_page));
            fragments.add(mainFragment);

        } else {
            //状态ui
            binding.tvSubscribe.setVisibility(View.GONE);

            // The HK page gets the same arguments as the type-1 main page.
            hkFragment = HKShareHolderTrackFragment.Companion.getInstance(fundIdNumber, fundName, expanded, jumpIndex, chartType);
            pageTitles.add(context.getString(R.string.main_page));
            fragments.add(hkFragment);
        }

        // 分析和简况公用
        institutionFragment = InstitutionAnalysisFragment.newInstance(fundIdString, fundName, institutionType);
        briefFragment = US13FBriefFragment.newInstance(fundIdString, fundName, institutionType);

        pageTitles.add(context.getString(R.string.fen_xi));
        pageTitles.add(context.getString(R.string.stock_f10_jk));

        fragments.add(institutionFragment);
        fragments.add(briefFragment);

        // A limit of 3 covers every other page (only 2 besides the current one), so no fragment is
        // dropped while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(initialTab);

        AndroidXViewPagerFragmentAdapter adapter = new AndroidXViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);

        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setSnapOnTabClick(true);

        // Selecting the tab and calling onPageSelected move both the indicator and the pager to
        // initialTab, which is never changed from 0 in this class.
        binding.tabLayout.setCurrentTab(initialTab);
        binding.tabLayout.onPageSelected(initialTab);
    }

    /**
     * 从其他页面进入
     *
     * @param context
     * @param fundId
     * @param fundName
     */
    public static void intentMe(Context context, String fundId, String fundName) {
        Intent intent = new Intent(context, US13FMainActivity.class);
        intent.putExtra("fundId", fundId);
        intent.putExtra("fundName", fundName);
        // A search screen caller gets CLEAR_TOP; any other context gets CLEAR_TASK. This overload
        // sends no type, so onCreate falls back to institutionType 1.
        if (context instanceof InstitutionSearchActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 搜索页面进入 传递机构类型
     *
     * @param context
     * @param fundId
     * @param fundName
     */
    public static void intentMe(Context context, String fundId, String fundName, int type) {
        Intent intent = new Intent(context, US13FMainActivity.class);
        intent.putExtra("fundId", fundId);
        intent.putExtra("fundName", fundName);
        intent.putExtra("InstitutionType", type);

        // Same flag choice as the overload above; type is read in onCreate under the key
        // "InstitutionType".
        if (context instanceof InstitutionSearchActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // 获取机构id
        fundIdString = intent.getStringExtra("fundId");
        // The numeric id is used for the subscription calls and the main fragments.
        // Integer.parseInt throws NumberFormatException if the string that reaches it is not a
        // plain integer.
        fundIdNumber = Integer.parseInt(StringHelper.getValueNotNullReturnZero(fundIdString));

        // 获取机构名
        fundName = intent.getStringExtra("fundName");

        //获取跳转的视图
        expanded = intent.getBooleanExtra("isExpanded", true);
        jumpIndex = intent.getIntExtra("jump_index", 0);
        chartType = intent.getIntExtra("chart_type", 0);
        // 获取机构类型
        institutionType = intent.getIntExtra("InstitutionType", 1);

        // Inflating the layout must come before every method below, because they all use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.f13_main_activity_layout);
        binding.setIsNight(MarketTabConfig.isNightSkin);

        userPrefs = JYB_User.getInstance(context);
        email = userPrefs.getString("u_email", "");
        // An empty or missing email means the user had no email when the screen opened.
        if (TextUtils.isEmpty(email)) {
            hadEmail = false;
        } else {
            hadEmail = true;
        }

        setTitleBackPress();
        setStatusBarTheme();
        initView();

        // Must run before onResume, which reads subscribeMessage, and after email has been loaded,
        // because the text ends with it.
        setupSpannableTexts();
        initViewPage();
        changeSkin();
        initListener();

        // Runs last, so its callback finds the binding and the dialog texts already in place.
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //弹窗文案
    public final void setupSpannableTexts() {
        // Builds the prompt as intro text, then a link part, then two trailing parts; span offsets
        // are measured from the intro length.
        emailMessage = new SpannableStringBuilder();
        emailMessage.append(context.getString(R.string.zhencedaoninmeiyoubangdingyouxiang));
        String emailPre = emailMessage.toString();
        SpannableStringBuilder emilEndMessage = new SpannableStringBuilder();
        emilEndMessage.append(context.getString(R.string.qianwangtianjia));
        emailMessage.append(emilEndMessage);

        // Tapping the link opens the set-email screen, marks awaitingEmailReturn for onResume and
        // closes the prompt.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BaseRouteConfig.startSetEmailActivity("US13FMainActivity");
                awaitingEmailReturn = true;
                if (cleanCacheDialog != null) {
                    cleanCacheDialog.dismiss();
                }
            }
        };
        // The span covers exactly the link text: with a 20-char intro and a 4-char link it spans
        // [20, 24). EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of the span.
        emailMessage.setSpan(clickableSpan, emailPre.length(), emilEndMessage.length() + emailPre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These appends come after setSpan, so they are not clickable.
        emailMessage.append(context.getString(R.string.rubutianjiayouxiang));
        emailMessage.append(context.getString(R.string.apptixingxiaoxi));

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.jyb_base_color_308));
        // The colour uses the same range as the click span, so only the link text is tinted.
        emailMessage.setSpan(colorSpan, emailPre.length(), emilEndMessage.length() + emailPre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Text for the confirm-email dialog; it ends with the email address as it was when this
        // method ran.
        subscribeMessage = new SpannableStringBuilder();
        subscribeMessage.append(context.getString(R.string.dingyuechenggongjiangjishituisongzhi));
        subscribeMessage.append(context.getString(R.string.apptixingxiaoxi));
        subscribeMessage.append(context.getString(R.string.jituisongzhinindeyouxiangzhong));
        subscribeMessage.append(email);
    }

    public final void showBindDialog(SpannableStringBuilder message, String title, boolean isBind) {
        // Keeps the dialog so the link in emailMessage can dismiss it. Confirming with isBind true
        // records that this mUid saw the email confirmation, so it is not shown again; isBind
        // false stores the current time so the no-email prompt waits timeThreshold.
        cleanCacheDialog = DialogUtils.showStyleDialog(context, message, title, new DialogUtils.OnConfirmDialogListener() {
            @Override
            public void confirm() {
                if (isBind) {
                    userPrefs.setBoolean("flag_us_13f_fund_bingding_time" + mUid, true);
                } else {
                    long timeMills = System.currentTimeMillis();
                    userPrefs.setLong("flag_us_13f_fund_not_bingding_time" + mUid, timeMills);
                    JToast.toastCenter(context.getString(R.string.dingyuechenggongjiangjishituisongzhi) + context.getString(R.string.apptixingxiaoxi));
                }
            }
        });
        // The user can only close the dialog through its own buttons or the link.
        cleanCacheDialog.setCanceledOnTouchOutside(false);
    }

    // 主动查询订阅状态
    public final void loadSubscribeState() {
        // Asks the server whether mUid is subscribed to this institution; data 1 means subscribed
        // and any other value means not.
        InstitutionHoldingService.getInstance11().existsUserSubscribe(
                fundIdNumber,
                mUid,
                institutionType,
                new BaseCacheCallBack<Response13FSubscribe>() {
                    @Override
                    public void onFinish(Response13FSubscribe response13FSubscribe, boolean isReturnCache) {
                        // Visibility is decided again here, with the same feature-switch rule as
                        // initViewPage.
                        if (BaseApplication.isTradeBook || VersionBConfig.isOpenBrokerPush()) {
                            binding.tvSubscribe.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvSubscribe.setVisibility(View.GONE);
                        }

                        if (response13FSubscribe.data == 1) {
                            subscribed = true;
                            updateSubscribeView(true);
                        } else {
                            subscribed = false;
                            updateSubscribeView(false);
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                        // If the state cannot be loaded, the button is hidden rather than shown in
                        // a state that may be wrong.
                        binding.tvSubscribe.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * int action 订阅 1:	订阅     2:	取消订阅
     */
    public final void updateSubscribe(final int action) {
        // action 1 subscribes and action 2 unsubscribes; subscribed has already been set to the
        // hoped-for result by the click handler.
        InstitutionHoldingService.getInstance11().subscribe(fundIdNumber, action, mUid, institutionType, new BaseCacheCallBack<Response13FSubscribe>() {
            @Override
            public void onFinish(Response13FSubscribe subscribeRep, boolean isCache) {
                // data 1 is success for either action; data 2 is treated as "already
                // unsubscribed"; any other value is a rejection whose message is shown.
                if (subscribeRep.data == 1) {// 操作成功
                    if (action == 1) { // 订阅成功
                        updateSubscribeView(true);

                        boolean flag = TextUtils.isEmpty(email);
                        if (flag) {
                            // When nothing is stored, the default equals timeThreshold, so now −
                            // 86,400,000 is far past the threshold and the no-email prompt appears
                            // on the first subscribe.
                            long noBindingTime = userPrefs.getLong("flag_us_13f_fund_not_bingding_time" + mUid, timeThreshold);
                            long time = System.currentTimeMillis() - noBindingTime;
                            // Example: a prompt dismissed 3 h ago gives 10,800,000 < 86,400,000,
                            // so only the success toast is shown.
                            if (time >= timeThreshold) {
                                showBindDialog(emailMessage, context.getString(R.string.bubangdingyouxiang), false);
                            } else {
                                JToast.toastCenter(context.getString(R.string.base_subscribe_success));
                            }
                        } else {
                            // A user with an email sees the confirmation dialog only until they
                            // have confirmed it once.
                            boolean bindFlag = userPrefs.getBoolean("flag_us_13f_fund_bingding_time" + mUid, false);
                            if (!bindFlag) {
                                showBindDialog(subscribeMessage, "", true);
                            } else {
                                JToast.toastCenter(context.getString(R.string.base_subscribe_success));
                            }
                        }
                    } else {// 取消订阅
                        updateSubscribeView(false);
                        JToast.toastCenter(context.getString(R.string.yiquxiaodingyue));
                    }
                } else if (subscribeRep.data == 2) { //操作失败--说明就是已经取消了订阅---成功
                    subscribed = false;
                    updateSubscribeView(false);
                    JToast.toastCenter(context.getString(R.string.yiquxiaodingyue));
                } else {
                    // Reverts the optimistic flip: a failed subscribe (1) leaves it false and a
                    // failed unsubscribe (2) leaves it true. The button text is not redrawn here,
                    // and it still shows the earlier state.
                    subscribed = action == 2;
                    JToast.toastCenter(subscribeRep.getMsg());
                }

                // Posted after every server response, including rejections; it is not posted when
                // the request itself fails.
                EventBus.getDefault().post(new SubscriptionStateChange(institutionType));
            }

            @Override
            public void onFailure(String errorMsg) {
                // Same revert as for a rejected response, followed by the error text.
                subscribed = action == 2;
                JToast.toastCenter(errorMsg);
            }
        });
    }

    // 是否已经订阅的view展示
    public final void updateSubscribeView(boolean subscribed) {
        // The parameter shadows the field, so this method only redraws the button and never
        // changes the subscribed flag.
        if (subscribed) {
            binding.tvSubscribe.setText(context.getString(R.string.yidingyue));
            binding.tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_is_subscribe),
                    null,
                    null,
                    null
            );

        } else {
            binding.tvSubscribe.setText(context.getString(R.string.subscription));
            binding.tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_no_subscribe),
                    null,
                    null,
                    null
            );

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The email is read again on every resume, because the user may have added it on another
        // screen.
        email = userPrefs.getString("u_email", "");
        if (TextUtils.isEmpty(email)) {
            emailBound = false;
        } else {
            emailBound = true;
        }
        // String.contains("") is true, so an empty email never appends anything. A new email is
        // appended after any older one instead of replacing it.
        if (!subscribeMessage.toString().contains(email)) {
            subscribeMessage.append(email);
        }
        // 邮箱未添加不存在的，添加后需要弹出绑定弹窗
        if (emailBound && !hadEmail && awaitingEmailReturn) {
            awaitingEmailReturn = false;
            showBindDialog(subscribeMessage, "", true);
            return;
        }
        // The user came back from the email screen still without an email, so only the
        // subscription-success text is shown.
        if (!emailBound && !hadEmail && awaitingEmailReturn) {
            awaitingEmailReturn = false;
            JToast.toastCenter(context.getString(R.string.dingyuechenggongjiangjishituisongzhi) + context.getString(R.string.apptixingxiaoxi));
        }
    }

}
