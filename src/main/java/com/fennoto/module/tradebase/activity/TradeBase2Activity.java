/*
 * Base activity that builds a shared trade screen: it picks one of two title-bar layouts, puts the
 * subclass content (a layout id, or else a view binding) into the empty container, and binds the
 * common title-bar and network-banner views. onCreate sets up edge-to-edge insets, a back callback
 * that is off by default, the skin colours and the banner click. EventBus is registered in
 * onResume and unregistered in onStop and onDestroy, so the network and reconnect handlers only
 * update the banner while the screen is visible. onResume also re-reads the network state to cover
 * events missed while stopped. Touch releases are throttled into keep-alive events, and the toast
 * and loading helpers use the context field assigned at the end of onCreate.
 */
package com.fennoto.module.tradebase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.NetworkStateEvent;
import com.evdevan.comm.event.NetIsAvailableEvent;
import com.evdevan.comm.event.TouchAppMessageEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.fennoto.module.tradecomm.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLogger;
import unnamed.SystemBarHelper;
import unnamed.MessageLoadingDialog;
import unnamed.ResourceUtils;
import unnamed.SingleValueHolder;
import unnamed.ServiceLocator;
import unnamed.TaskManager;
import unnamed.TradeContext;
import unnamed.ThemeManager;

/**
 * Subclasses supply content by overriding addContentLayout or getViewBinding, and may reuse the
 * public view fields once initView has run inside onCreate.
 */
public abstract class TradeBase2Activity extends FragmentActivity implements TradeContext {
    /**
     * 是否使用带账号的标题栏布局
     */
    public boolean userAccountTitileBar;

    /**
     * Created lazily on the first showLoadingDialog call and reused after that;
     * dismissLoadingDialog treats null as nothing to dismiss.
     */
    public MessageLoadingDialog loadingDialog;

    /**
     * Stays null until the last step of onCreate, so the toast and loading helpers that read it
     * only work after onCreate has finished.
     */
    protected Context context;

    public LinearLayout mRootTrade;
    public TextView mTvStatusBar;
    public RelativeLayout mRlTitleBar;
    public TextView mTvTitleBarTitle;
    public TextView mTvTitleBarRight;
    public ImageView ivJumpSetting;
    public ImageButton mIbBack;
    public ImageView mIvRefresh;
    public ImageView mIvSetting;


    /**
     * 底层网络断开连接布局
     */
    public RelativeLayout rlNetworkConnect;
    /**
     * Like the other banner views, this is dereferenced without a null check in changeSkin, so
     * every base layout must contain these ids.
     */
    public ImageView ivErrorTips;
    public TextView tvNetworkConnectTips;
    public TextView tvReConnect;



    // 自定义回调实例
    private OnBackPressedCallback customBackPressedCallback;

    /**
     * 处理返回事件
     */
    public void handleBackPressed() {
        // 先禁用回调，避免无限循环
        setCustomBackHandlingEnabled(false);
        // The callback was just disabled, so the dispatcher skips it and falls through to the next
        // enabled callback or the activity default. If it stayed enabled, this call would reach
        // handleBackPressed again and recurse.
        getOnBackPressedDispatcher().onBackPressed(); // 继续传递给系统默认处理
    }


    /**
     * Read only when addContentLayout returns 0. onCreate calls it twice, once for the null check
     * and once to take the root view.
     */
    public ViewBinding getViewBinding()
    {
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context returned by LanguageUtil is stored in a static field and also passed to
        // super, so the activity's resources come from that wrapped context.
        BaseApplication.context_language = LanguageUtil.getInstance().attachBaseContext(base);
        super.attachBaseContext(BaseApplication.context_language);
    }

    // 上次发送事件的时间戳
    long lastClickTime;

    /**
     * In milliseconds; it is compared with the gap between finger releases.
     */
    private static final int FAST_CLICK_DELAY_TIME = 3000; //快速点击间隔

    /**
     * Example: with lastClickTime at 0, the first release posts an event and stores its time T. A
     * release at T+1000 is ignored, while one at T+3500 posts again and moves lastClickTime
     * forward. The event always continues to super, whatever the throttle decides.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {


        // 每次 ACTION_UP 事件(抬起时).
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // 仅在交易保活时间大于0时处理
            if(BaseApplication.Trade_Keep_Live_Time > 0 ) {


                // 只取手指释放时的时间进行处理.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 获取当前的时间.
                    long nowTime = System.currentTimeMillis();
                    // 通过 当前的时间 - 过去的时间 得到间隔的时间.
                    long intervalTime = nowTime - lastClickTime;
                    // 快速点击判断
                    if (intervalTime < FAST_CLICK_DELAY_TIME) {
                        // 时间间隔小于 3S 则当用户在快速的点击， 什么都不做.

                    } else {
                        // 不小于3秒，发送触摸事件以更新交易保活时间
                        EventBus.getDefault().post(new TouchAppMessageEvent("update_type"));
                        // 更新时间
                        lastClickTime = nowTime;
                    }
                }
            }
        }

        // Keep-alive posting never consumes the touch; normal dispatch still happens.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 启用沉浸式（内容延伸到系统栏下方）
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Window decor fitting is turned off before super.onCreate so the content can draw under
        // the system bars.
        super.onCreate(savedInstanceState);

        // 启动时，初始化自定义的 Callback
        customBackPressedCallback = new OnBackPressedCallback(false) { // 默认禁用
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // on destroy. Subclasses turn it on through setCustomBackHandlingEnabled(true) and
        // override handleBackPressed.
        getOnBackPressedDispatcher().addCallback(this, customBackPressedCallback);

        // The two checks together restart whenever the flag is -1, or whenever saved state is
        // being restored. restartApp finishes the activity, but onCreate does not return and keeps
        // building the layout.
        if (MarketApplication.flag_is_app_restart == -1) {
            restartApp();
        }

        if (savedInstanceState != null&&MarketApplication.flag_is_app_restart!=-1) {
            restartApp();
        }

        // The flag must already be true when this line runs, for example from a subclass field
        // initializer, because it is read only here.
        if (userAccountTitileBar) {
            setContentView(R.layout.tradecomm_activity_base_titlebar_account);
        } else {
            setContentView(R.layout.tradecomm_activity_base_titlebar);
        }

        //默认空白
        ViewGroup tempLayout = findViewById(R.id.trade_empty_layout);
        // Both layouts must provide trade_empty_layout; it is used below without a null check.
        ThemeManager.getInstance().applyBackground(tempLayout);
        // A non-zero layout id wins over a view binding; if both are absent the container stays
        // empty.
        int layoutId = this.addContentLayout();
        if (layoutId != 0) {

            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with a null parent, so the layout params on the content root are dropped
            // and the container's defaults apply.
            View contentView = inflater.inflate(layoutId, null);
            tempLayout.addView(contentView);
        }
        else{
            if(getViewBinding()!=null)
            {
                tempLayout.addView(getViewBinding().getRoot());
            }
        }

        // Runs after the subclass content is added, so findViewById also sees any views the
        // subclass brings.
        initView();

        // 为导航栏留出底部内边距
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        if (content != null) {
            // Example: with a 48px bottom navigation inset, content gets 48px of bottom padding,
            // and the insets passed on report 0 at the bottom so children do not pad a second
            // time. The padding is set only when it differs, which avoids redundant layout passes.
            ViewCompat.setOnApplyWindowInsetsListener(content, (v, insetsCompat) -> {
                Insets statusBarsInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
                if (v.getPaddingBottom() != statusBarsInsets.bottom) {
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), statusBarsInsets.bottom);
                }
                // 消耗导航栏底部 insets
                return new WindowInsetsCompat.Builder(insetsCompat)
                        .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(statusBarsInsets.left, statusBarsInsets.top, statusBarsInsets.right, 0))
                        .build();
            });
        }

        //设置页面的背景变化
        if (null != mRootTrade) {
            ThemeManager.getInstance().applyBackground(mRootTrade);
        }

        // Must follow initView because it dereferences the banner views that initView looks up.
        changeSkin();

        initNetworkConnectClick();
        // Assigned last, but the banner click listener reads context only when clicked, so it is
        // already set by then.
        context=this;

    }

    /**
     * 点击网络断开提示布局时跳转到系统设置界面
     */
    public final void initNetworkConnectClick() {
        // Tapping the disconnected banner opens the system settings screen.
        if (null != rlNetworkConnect) {
            rlNetworkConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    TradeBase2Activity.this.context.startActivity(intent);

                }
            });
        }
    }
    /**
     * 皮肤改变
     */
    public void changeSkin() {
        // The night-skin flag picks the status bar colour and whether its icons are dark (light
        // bar) or light.
        if(BaseConfig.IS_NIGHT_SKIN){
            SystemBarHelper.with(this).statusBarColor(com.evdevan.comm.R.color.night_base_bar).setLightStatusBar(false).apply();
        }else{
            SystemBarHelper.with(this).statusBarColor(com.evdevan.comm.R.color.jyb_base_white).setLightStatusBar(true).apply();
        }

        if (BaseConfig.IS_NIGHT_SKIN) {
            ivErrorTips.setImageResource(R.drawable.tradecomm_network_noconnect_dark);
            tvNetworkConnectTips.setTextColor(ResourceUtils.getColor2(R.color.color_FECD5AB));
            rlNetworkConnect.setBackgroundResource(R.color.color_372e2b);
        } else {
            ivErrorTips.setImageResource(R.drawable.tradecomm_network_noconnect_light);
            tvNetworkConnectTips.setTextColor(ResourceUtils.getColor2(R.color.color_84693F));
            rlNetworkConnect.setBackgroundResource(R.color.color_FF8E8D);
        }
    }

    /**
     * 子类可以调用到findviewbyid
     */
    private void initView() {
        // Each lookup returns null when the chosen layout lacks that id; most later users check
        // for null, except changeSkin and onCreate's empty container.
        mRootTrade = (LinearLayout) findViewById(R.id.root_trade);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        mRlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        mTvTitleBarTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitleBarRight = (TextView) findViewById(R.id.tv_right_title);
        ivJumpSetting = (ImageView) findViewById(R.id.ivJumpSetting);
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mIvRefresh = (ImageView) findViewById(R.id.iv_refresh);
        mIvSetting = (ImageView) findViewById(R.id.iv_setting);

        rlNetworkConnect= (RelativeLayout) findViewById(R.id.rlNetworkConnect);
        ivErrorTips = (ImageView) findViewById(R.id.ivNetworkConnect);
        tvNetworkConnectTips= (TextView) findViewById(R.id.tvNetworkConnectTips);
        tvReConnect= (TextView) findViewById(R.id.tvReConnect);
    }

    /**
     * 回到主页并关闭当前页面
     */
    public void restartApp()
    {
        // CLEAR_TOP removes activities above an existing MainTabActivity in the task, and finish()
        // closes this one as well.
        Intent intent = new Intent(this, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showToastString(String errorMessage) {
        // Uses the context field, so it must not be called before onCreate completes.
        JToast.toastCenter(context, errorMessage, 2);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Skipped while the activity is finishing or destroyed, so no dialog is created for a
        // window that is going away.
        if(isFinishing() || isDestroyed()){
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new MessageLoadingDialog(context);
        }
        loadingDialog.setMessage(msg);

    }

    @Override
    public void showFullLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(ResourceUtils.getString2(R.string.btrade_jiazaizhong));
    }

    @Override
    public void dismissLoadingDialog() {
        // All four conditions must hold; when the dialog was never created or is already hidden,
        // the call does nothing.
        if(loadingDialog!=null &&
                loadingDialog.isShowing()&&
                !isFinishing() &&
                !isDestroyed()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToastRes(int errorMessageRes) {
        JToast.toastCenter(context, context.getString(errorMessageRes), 2);
    }

    @Override
    public void showToastCenterPic(String content, int imageId) {
        Toast toast;
        // A custom-view toast: the view is inflated from BaseApplication.baseContext, and the
        // toast is built on the application context rather than the activity.
        toast = new Toast(context.getApplicationContext());
        View v = LayoutInflater.from(BaseApplication.baseContext).inflate(R.layout.tradecomm_center_success_layout, null);
        ImageView view = (ImageView) v.findViewById(R.id.iv_pic);
        TextView textView = (TextView) v.findViewById(R.id.tv_tips_text);
        view.setImageResource(imageId);
        textView.setText(content);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void setStatusBarDrawable(String channel) {
        // Passes hide=false, so the close button is gone on screens that use the one-argument
        // form.
        setStatusBarDrawable(channel, false);
    }

    public void setStatusBarDrawable(String title, int state) {
        // The plain theme is applied first; the lines below then set the keyboard-state bar
        // handling and replace the status bar background with a fixed colour for the current skin.
        setStatusBarDrawable(title);
        if(mTvStatusBar != null){
            IBarUtil.changeStatusBarThemeKeyboard(this, mTvStatusBar, state);
            if (BaseConfig.IS_NIGHT_SKIN) {
                mTvStatusBar.setBackgroundColor(ContextCompat.getColor(this, com.evdevan.comm.R.color.color_night_bg));
            } else {
                mTvStatusBar.setBackgroundColor(ContextCompat.getColor(this, com.evdevan.comm.R.color.jyb_base_white));
            }
        }
    }

    public void setStatusBarDrawable(String channel, boolean hide) {
        if (mTvStatusBar != null) {
            IBarUtil.changeStatusBarTheme(this, mTvStatusBar);
            ThemeManager.getInstance().applyBackground(mTvStatusBar);
        }

        if (mRlTitleBar != null) {
            ThemeManager.getInstance().applyBackground(mRlTitleBar);
        }

        if (mTvTitleBarTitle != null) {
            ThemeManager.getInstance().applyTextColor(mTvTitleBarTitle);
            // Null or empty titles become "", so the title text is cleared rather than keeping an
            // earlier value.
            if (TextUtils.isEmpty(channel)) {
                channel = "";
            }

            mTvTitleBarTitle.setText(channel);
        }

        if (mIvRefresh != null) {
            ThemeManager.getInstance().applyImageTheme(mIvRefresh);
        }

        if (mIbBack != null) {
            mIbBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back button finishes the screen through back() with its exit animation,
                    // and does not go through the back dispatcher callback.
                    back();
                }
            });
            ThemeManager.getInstance().applyImageTheme(mIbBack);
        }

        TextView tvClose = (TextView) findViewById(R.id.tv_close);
        if (tvClose != null) {
            ThemeManager.getInstance().applyTextColor(tvClose);
            // The close button is visible only when hide is true; pressing it finishes the
            // activity without the custom animation.
            tvClose.setVisibility(hide ? View.VISIBLE : View.GONE);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TradeBase2Activity.this.finish();
                }
            });
        }
    }

    public void back() {
        finish();
        // The exit animation is skipped for one device brand, matched without regard to case; on
        // every other brand the slide-out transition is used.
        if (!"samsung".equalsIgnoreCase(Build.BRAND)) {
            overridePendingTransition(R.anim.tradecomm_left_in, R.anim.right_out);
        }
    }

    /**
     * 子类实现该方法传入layoutId
     */
    public int addContentLayout() {
        // Returning 0 means no layout, and onCreate then falls back to getViewBinding.
        return 0;
    }

    /**
     * 收到EventBus 处理重连成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleValueHolder event) {
        // Any posted SingleValueHolder hides the banner, whatever value it holds.
        AppLogger.info("重连成功,EventReconnectSuccess");
        setNetWorkConnectVisible(View.GONE);
    }


    @Override
    public void onDestroy() {
        //从管理器里移除
        TaskManager.getInstance().release();

        // The task manager is released before super.onDestroy. The isRegistered guard below makes
        // unregistering safe after onStop has already done it.
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChangeEvent(NetworkStateEvent event) {
        // Only a disconnection shows the banner here; other network types leave it as it is.
        if (event == null) {
            return;
        }

        // 0 表示网络已断开
        if (event.networkType == 0) {
            AppLogger.info("接收到网络状态断开");
            setConnectTipsText(View.VISIBLE, false, ResourceUtils.getString2(R.string.btrade_network_state_tips));
        }
    }

    /**
     * 接收到 网络可用事件了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNetIsAvailableEvent(NetIsAvailableEvent event) {

        // 网络可用时处理
        if (JNetUtil.isNetworkAvailable(BaseApplication.baseContext)) {
            // Network availability is re-checked instead of trusting the event, so a stale event
            // does nothing.
            AppLogger.debug(" 网络恢复 ");

            //设置连接提示布局页面消失
            setNetWorkConnectVisible(View.GONE);

            // The banner is hidden first and then shown again with the reconnect-login tip only
            // when the router service exists and reports the trade account alive. Otherwise it
            // stays hidden.
            IBTradeRouter trade = ServiceLocator.getInstance().getService(IBTradeRouter.class);
            //trade是否登录
            if (null != trade && trade.isTradeAlive(AccountUtils.getBrokerKeyForTrade(), "")) {
                setConnectTipsText(View.VISIBLE, true, ResourceUtils.getString2(R.string.btrade_reconnect_login_tips));
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration lasts only from resume to stop, so network events posted while the
            // screen is stopped are missed. The refresh below makes up for that.
            EventBus.getDefault().register(this);
        }

        // 根据当前网络状态刷新提示布局
        resumeNetworkConnectChange();

    }

    /**
     * onResume()中设置
     *
     */
    public void resumeNetworkConnectChange() {
        // 获取可见度
        int visibility = View.VISIBLE;

        // The banner is visible by default and hidden only when the network reports available.
        if (JNetUtil.isNetworkAvailable(TradeBase2Activity.this)) {
            visibility = View.GONE;
        }
        setNetWorkConnectVisible(visibility);
    }

    /**
     * 设置可见度
     *
     */
    public void setNetWorkConnectVisible(int visibility) {

        // Changes visibility only; the tip text stays from the last setConnectTipsText call.
        if (null != rlNetworkConnect) {
            rlNetworkConnect.setVisibility(visibility);
        }
    }

    /**
     * 设置连接提示文字
     *
     * @param visibility  提示布局的可见度
     * @param isLoginView 是否为重连登录提示（当前未使用）
     * @param tipsStr      提示文字
     */
    public void setConnectTipsText(int visibility, boolean isLoginView, String tipsStr) {

        // 设置可见度
        if (null != rlNetworkConnect) {
            // Each view is checked separately, so a layout missing either the banner or its text
            // still works for the other.
            rlNetworkConnect.setVisibility(visibility);
        }

        // 设置文字提示
        if (null != tvNetworkConnectTips) {
            tvNetworkConnectTips.setText(tipsStr);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here keeps a stopped screen from reacting to network events; onResume
            // registers again.
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * 独立管理的 BackPressed 状态
     */
    public final void setCustomBackHandlingEnabled(boolean enabled) {
        // Does nothing if called before onCreate has created the callback.
        if (customBackPressedCallback != null) {
            customBackPressedCallback.setEnabled(enabled);
        }
    }
}
