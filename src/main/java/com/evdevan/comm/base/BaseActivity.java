/*
 * Base screen that other activities extend: onCreate turns on edge-to-edge drawing, may lock small
 * screens to portrait from manifest meta-data, styles the status bar, loads the user's uid and
 * session, registers with EventBus and can render the window in grayscale. onResume and onPause
 * refresh the session fields, toggle isPageResumed, and start or stop a screenshot listener that
 * can open a QR-code share dialog. onDestroy undoes the EventBus registration and activity
 * tracking and closes the loading dialog. Other members are helpers for the keyboard, loading
 * dialog, title bar, session requests, back callbacks and inset-based margins, and most of them
 * need setContentView to have run first.
 */
package com.evdevan.comm.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.event.TouchAppMessageEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.ScreenShotListenManager;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SystemBarHelper;

/**
 * Activity基类
 *
 */
public class BaseActivity extends AppCompatActivity {
    /*** meta-data`key`，当前页面是否是按小屏手机竖屏显示*/
    public static final String META_DATA_SMALL_SCREEN_PORTRAIT = "com.ixnelia.SMALL_SCREEN_PORTRAIT";

    /*** 是否已跳转登录页*/
    private boolean isHasGotoLogin;

    /**
     * Created lazily by showLoadingDialog and reused afterwards; onDestroy cancels it and clears
     * the reference.
     */
    private LoadingDialog loading;

    /*** 上下文对象*/
    protected Context context;
    /*** 是否恢复*/
    private boolean isPageResumed = false;
    /*** 顶部标题栏*/
    protected TopTitleView top_titleview;
    /*** mFooterLayout底部页脚*/
    private View mFooterLayout;
    /*** 基类Handler*/
    private Handler mHandlerInternal = new Handler();
    /*** 是否需要状态栏透明*/
    public boolean mTranslucent = true;
    /*** 用户uid*/
    public String mUid;
    /*** 用户session*/
    public String mSession;
    /*** 用户信息*/
    public JYB_User mUserContext;
    private long oldtime = 0;
    private BaseApplication application;
    /*** 基类无数据*/
    protected int NODATA = 1;
    /*** 基类设置失败*/
    protected int FAILURE = 0;

    /*** 是否打开截屏监听*/
    private boolean isOpenScreeShotListener = false;
    /**
     * Built in onCreate; onResume starts it and onPause stops it, with isOpenScreeShotListener
     * keeping those calls paired so listening is never started twice in a row.
     */
    private ScreenShotListenManager mScreenShotListenManager;

    /*** 页面轻点事件间隔，单位ms，3s*/
    private static final int FAST_CLICK_DELAY_TIME = 3000;
    /*** 页面最后轻点时间*/
    long lastClickTime;
    private int windowWidth = 0;
    private int windowHeight = 0;

    /*** 初始化配置信息*/
    private void initConfig() {
        // The cast requires the app's Application class to be a BaseApplication; otherwise
        // onCreate throws ClassCastException.
        application = (BaseApplication) getApplication();
        BaseApplication.addActivity(this);
        LanguageUtil.init(this);
        // mUid and mSession are only snapshots; onResume reads them again so they pick up login
        // changes made while another screen was on top.
        mUserContext = JYB_User.getInstance(this);
        mUid = mUserContext.getUid();
        mSession = mUserContext.getSession();


        //状态栏高度
        getStatusBarHeight();
        // Paired with the unregister in onDestroy, and needed for onEventMainThread to receive
        // SessionInvalidEvent.
        EventBus.getDefault().register(this);
    }
    /*** 返回*/
    public void back() {
        finish();
    }

    /*** 隐藏输入法*/
    public void hideInputMethod(Context context,IBinder iBinder){
        try{
            // Uses the caller's context and window token with flags 0; any exception is printed
            // and swallowed.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(iBinder, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*** 显示系统键盘*/
    public void showSystemKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The view takes focus first because the input method attaches to the focused
                // view.
                view.requestFocus();
                imm.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 隐藏软键盘*/
    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard only when the input method is active and a focused view with
                // a window token exists; HIDE_NOT_ALWAYS leaves a keyboard that was force-shown
                // open.
                if (imm.isActive()) {
                    View activity_view = getCurrentFocus();
                    if (activity_view != null && activity_view.getWindowToken() != null)
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //dialog
    /*** 打开加载对话框*/
    public void showLoadingDialog() {
        // Repeated calls reuse one dialog and never show it twice; closeLoadingDialog cancels it
        // only when visible.
        if (loading == null) {
            loading = new LoadingDialog(this);
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }
    /*** 关闭加载对话框*/
    public void closeLoadingDialog() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.cancel();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only ACTION_UP counts, and only when BaseApplication.Trade_Keep_Live_Time is
            // positive. Because lastClickTime starts at 0, the first tap always posts. Then, for
            // taps at t, t+1000 and t+3000 ms, the one at t is posted, t+1000 is dropped (1000 <
            // 3000) and t+3000 is posted (the gap equals the limit).
            if (ev.getAction() == MotionEvent.ACTION_UP && BaseApplication.Trade_Keep_Live_Time > 0){
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
                        TouchAppMessageEvent event = new TouchAppMessageEvent("update_type");
                        EventBus.getDefault().post(event);
                        lastClickTime = currentTime;
                    }
                }
            }
            // The touch is always passed on to super, including from the catch branch, so
            // throttling never blocks input.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the chosen language before super so resources resolve
        // in that locale; the wrapped context is also stored in static
        // BaseApplication.context_language.
        BaseApplication.context_language = LanguageUtil.getInstance().attachBaseContext(newBase);
        super.attachBaseContext(BaseApplication.context_language);
    }
    /*** 获取状态栏高度*/
    public int getStatusBarHeight() {
        // Cached in static BaseConfig.AppStatusBarHeight, so it is looked up once per process; if
        // the system dimen is missing the value stays 0 and the lookup repeats on each call.
        if (BaseConfig.AppStatusBarHeight == 0) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                BaseConfig.AppStatusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                BaseConfig.AppStatusBarHeight = 0;
            }
        }
        return BaseConfig.AppStatusBarHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d(newConfig.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; content then draws under the system bars, which is why the
        // inset-margin helpers below exist.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        super.onCreate(savedInstanceState);

        // Runs before any layout so the requested orientation applies from the first frame.
        applySmallScreenOrientationRestrictionIfNeeded();
        // isImmersionBarEnabled returns true in this class, so the transparent-bar branch runs
        // only when a subclass overrides it to false and isNeedStatusTransparent stays true.
        if(isImmersionBarEnabled()){
            initImmersionBar();
        }else{
            if(isNeedStatusTransparent()){//设置状态栏透明状态
                SystemBarHelper.with(this).transparentStatusBar().statusBarDarkFont(false).init();
            }
        }

        // Must be set before the screenshot manager is built from it and before the session
        // helpers that read it.
        context = this;
        initConfig();
        mScreenShotListenManager = ScreenShotListenManager.newInstance(context);

        // A color matrix with saturation 0, applied as the paint of the decor view's hardware
        // layer, renders the whole window in grayscale.
        if(BaseConfig.isNeedSettingGrayAll){
            Paint paint= new Paint();
            ColorMatrix cm=new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE,paint);
        }
    }

    private void applySmallScreenOrientationRestrictionIfNeeded() {
        try {
            // Reads the meta-data of this activity's manifest entry; only entries whose flag is
            // true are changed. With the 600dp smallest-width limit, a 411dp phone is locked to
            // portrait while an 800dp tablet is unspecified. Any failure is ignored and the
            // manifest orientation is kept.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(
                    getComponentName(), PackageManager.GET_META_DATA);
            Bundle metaData = activityInfo.metaData;
            if (metaData != null
                    && metaData.getBoolean(META_DATA_SMALL_SCREEN_PORTRAIT, false)) {
                if (getResources().getConfiguration().smallestScreenWidthDp < 600) {
                    // 按小屏手机竖屏显示的页面在小屏设备上强制纵向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    // 大屏设备不限制方向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        } catch (Exception ignored) {
            // 任何失败忽略，不影响现有流程
        }
    }

    /***
     * 恢复小屏手机锁定的方向
     */
    public void restoreSmallScreenPortraitOrientation() {
        // Uses the same 600dp rule as at creation but does not check meta-data, so on any activity
        // it locks small screens to portrait.
        if (getResources().getConfiguration().smallestScreenWidthDp < 600) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events arriving while the page is torn down.
        EventBus.getDefault().unregister(this);
        BaseApplication.removeActivity(this);


        if(isImmersionBarEnabled()){
            // Mirrors the immersion check used in onCreate so bar cleanup matches what was set up.
            IBarUtil.destroy(this);
        }
        closeLoadingDialog();
        loading = null;
        super.onDestroy();
    }

    /***
     * 会话失效：跳转登录页（仅一次）并提示消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionInvalidEvent event) {
        // Events with isRdsOut true are ignored. The flag is per activity instance and is set even
        // when isTradeBook is false, so each page routes to login at most once. The toast still
        // shows on every qualifying event with a non-empty message.
        if (!event.isRdsOut()) {
            if (!isHasGotoLogin) {
                if (BaseApplication.isTradeBook()) {
                    BaseRouteConfig.startLoginActivity();
                }
                isHasGotoLogin = true;
            }

            if (!TextUtils.isEmpty(event.msg)) {
                JToast.toast(context, event.msg);
            }
        }
    }

    /*** Session是否无效, 重新登录*/
    public boolean handleInValidSessionError(int returnCode) {
        // Return code -1000 counts as an invalid session only while the page is resumed;
        // background pages get false and the caller handles the code itself. Unlike the event
        // handler there is no once-only guard.
        if (isPageResumed && returnCode == -1000) {
            if (BaseApplication.isTradeBook()) {
                BaseRouteConfig.startLoginActivity();
            }
            return true;
        }
        return false;
    }

    /*** 查询用户是否为独登账号*/
    public boolean isAloneLogin() {
        return AccountUtils.isAloneLogin(context);
    }

    /*** 查询用户是否为匿名登录账号*/
    public boolean isAnonymous() {
        return AccountUtils.isAnonymous(context);
    }

    /*** 查询用户是否登录*/
    public boolean isLogin() {
        return AccountUtils.isLogin(context);
    }

    public boolean isPageResumed() {
        return isPageResumed;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden and isPageResumed cleared so handleInValidSessionError stops
        // acting once the page leaves the foreground.
        hideSoftKeyboard();
        isPageResumed = false;
        AnalyticSDKUtils.getInstance().onPause(this);

        //截屏监听
        if(isOpenScreeShotListener){
            mScreenShotListenManager.stopListen();
            isOpenScreeShotListener = false;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
        // Re-read on every resume because another screen may have logged in or out.
        mUid = mUserContext.getUid();
        mSession = mUserContext.getSession();
        isPageResumed = true;

        AnalyticSDKUtils.getInstance().onResume(this);
        //截屏监听
        if(!isOpenScreeShotListener){
            isOpenScreeShotListener = true;
            mScreenShotListenManager.startListen();
            mScreenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    if(!TextUtils.isEmpty(imagePath)){
                        if(BaseConfig.isScreeShare){
                            Bitmap orgBitmap = JImageUtil.getPhotoFromSDCard(imagePath);
                            ShareParam shareParam = new ShareParam();
                            shareParam.setOrgBitmap(orgBitmap);
                            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                            shareParam.setIsneedQRCode(true);
                            BaseRouteService.showBottomQRcodeShareDialog(BaseActivity.this,shareParam,null);
                        }
                    }
                }
            });
        }

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    // 初始化沉浸式
    public void initImmersionBar() {
        // 在BaseActivity里初始化
        if(BaseConfig.IS_NIGHT_SKIN){
            // Night skin uses a transparent night-colored bar with light icons; the day branch
            // below uses a white bar with dark icons.
            SystemBarHelper.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.night_base_bar)
                    .statusBarDarkFont(false)
                    .init();
        }else{
            SystemBarHelper.with(this)
                    .statusBarColor(R.color.jyb_base_white)
                    .statusBarDarkFont(true)
                    .init();
        }

    }

    //日夜模式状态栏
    public void setStatusBarTheme(TextView tvStatusBar) {
        if (tvStatusBar != null) {
            IBarUtil.changeStatusBarTheme(this,tvStatusBar);
        }
    }

    //日夜模式状态栏
    public void setStatusBarTheme() {
        // Looks up tv_status_bar in the current layout, so it must run after setContentView; it
        // does nothing when the view is absent.
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        if (tvStatusBar != null) {
            IBarUtil.changeStatusBarTheme(this,tvStatusBar);
        }
    }
    //沉浸式
    public boolean isImmersionBarEnabled() {
        return true;
    }
    //是否需要状态栏透明，默认全部透明
    public boolean isNeedStatusTransparent() {
        return true;
    }

    //公具包通用标题左边设置返回
    public void setTitleBackPress(){
        // Each title helper looks up top_titleview again, so any of them works alone after
        // setContentView and does nothing if the layout has no such view.
        top_titleview = (TopTitleView) findViewById(R.id.top_titleview);
        if(top_titleview!=null){
            top_titleview.ib_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    //公具包通用顶部标题设置
    public void setTopTitle(String title){
        top_titleview = (TopTitleView) findViewById(R.id.top_titleview);
        if(top_titleview!=null){
            top_titleview.setTitle(title);
        }
    }

    //设置顶部TopTitleView 状态栏背景
    public void setTopTitleViewStatusBar(){
        top_titleview = (TopTitleView) findViewById(R.id.top_titleview);
        if(top_titleview!=null){
            IBarUtil.changeStatusBarTheme(this,top_titleview.getTvStatusBar());
        }
    }
    //设置顶部TopTitleView 状态栏背景+标题返回
    public void setTopTitleViewStatusBarWithBack(){
        // Applies the status-bar theme first, then wires the left title button to finish.
        setTopTitleViewStatusBar();
        setTitleBackPress();
    }

    public Request putSession(Request request) {
        // Both overloads pass the activity context so JybApiUtils can attach the stored session to
        // the request.
        return JybApiUtils.putSession(context, request);
    }

    public RequestSmart putSession(RequestSmart requestSmart) {
        return JybApiUtils.putSession(context, requestSmart);
    }

    /*** 根据导航条高度调整该视图自身的margin*/
    public void setActivityOnApplyWindowInsetsListener(View SafeAreaView){

        // The same view both receives the insets and has its margins adjusted.
        setNavigationBarMarginInsetsListener(SafeAreaView,SafeAreaView);
    }

    /***
     * 更新layoutParams MarginLayoutParams
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        // Views without margin layout params are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
    /***
     * 根据导航条高度调整margin,使得被修改底层布局向上移动，避免出现导航条遮挡
     * @param SafeAreaView 最底层的安全区域视图
     * @param modifiedView 需要调整的底层布局
     */
    public void setNavigationBarMarginInsetsListener(View SafeAreaView,View modifiedView){
        try {
            if(SafeAreaView==null||modifiedView==null){
                return;
            }

            if(!(modifiedView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)){
                return;
            }

            // Margins are captured once at registration, so each inset pass adds to the original
            // values instead of stacking. For example, a 16px bottom margin with a 48px navigation
            // bar becomes 64, and a later pass still gives 64, not 112.
            ViewGroup.MarginLayoutParams modifiermargin = (ViewGroup.MarginLayoutParams) modifiedView.getLayoutParams();
            int initialStart = modifiermargin.leftMargin;
            int initialTop = modifiermargin.topMargin;
            int initialEnd = modifiermargin.rightMargin;
            int initialBottom = modifiermargin.bottomMargin;

            ViewCompat.setOnApplyWindowInsetsListener(SafeAreaView, new OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {

                    // Only navigation-bar insets are applied; the top margin keeps its original
                    // value. The insets are returned unconsumed so child views still receive them.
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) modifiedView.getLayoutParams();
                    marginParams.setMargins(systemBars.left+initialStart,
                            initialTop,
                            systemBars.right+initialEnd,
                            systemBars.bottom+initialBottom
                            );
                    modifiedView.setLayoutParams(marginParams);

                    return insets;
                }
            });
            // Requests a new inset pass so the listener runs even if insets were already
            // dispatched before it was attached.
            ViewCompat.requestApplyInsets(SafeAreaView);
        }catch (Exception e){

        }

    }

    /*** 设置返回拦截监听*/
    public void registerBackPressedCallback(final OnBackPressedCallback onBackPressedCallback){
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it on
        // destroy; callbacks added later are tried first.
        final OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        dispatcher.addCallback(this,onBackPressedCallback);
    }


}
