/*
 * Base activity for trade screens that sets up shared window, navigation and feedback behaviour
 * for its subclasses. onCreate turns on edge-to-edge drawing with a bottom inset for the
 * navigation bar and adds a back callback that stays disabled until a subclass turns it on. It
 * restarts through MainTabActivity when the restart flag is -1 or saved state is being restored,
 * and it registers with EventBus. onStart and onStop register and unregister again, so events
 * arrive only while the screen is visible. Subclasses call setStatusBarDrawable after setting
 * their layout, and registerMediaPicker before launchPhotoPicker, and receive picked images
 * through handlePhotoUriResult.
 */
package com.fennoto.module.tradebase.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.TouchAppMessageEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SystemBarHelper;
import unnamed.AppLogger;
import unnamed.MessageLoadingDialog;
import unnamed.LoadingToast;
import unnamed.TaskManager;
import unnamed.ThemeManager;

public class TradeBaseActivity extends FragmentActivity implements LoadingToast {

    /**
     * 上次点击时间
     */
    long lastClickTime;
    /**
     * 快速点击的间隔
     */
    private static final int FAST_CLICK_DELAY_TIME = 3000;
    /**
     * Set to this in onCreate; showToastRes calls context.getString, so the toast and dialog
     * methods expect onCreate to have run.
     */
    protected Context context;
    /**
     * Created by showLoadingDialog on first use and then reused, so a later call replaces the
     * message instead of opening a second dialog.
     */
    public MessageLoadingDialog loadingDialog;

    /**
     * These five title-bar views are looked up by setStatusBarDrawable and stay null until it
     * runs, or when the current layout lacks the matching id.
     */
    public TextView mTvStatusBar;
    public RelativeLayout mRlTitleBar;
    public TextView mTvTitleBarTitle;
    public ImageButton mIbBack;
    public ImageView mIvRefresh;

    /**
     * Stays null until registerMediaPicker runs, and launchPhotoPicker does nothing while it is
     * null. AndroidX only allows the registration before the activity reaches STARTED, so
     * subclasses must call it from onCreate or earlier.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> mPhotoPickerLauncher = null;
    /**
     * Created disabled in onCreate, so the dispatcher's default back handling applies until a
     * subclass calls setCustomBackHandlingEnabled(true).
     */
    private OnBackPressedCallback customBackPressedCallback;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LanguageUtil and stores the wrapped context in
        // BaseApplication.context_language in the same expression, so the stored context and the
        // one this activity runs on are the same object.
        super.attachBaseContext(BaseApplication.context_language = LanguageUtil.getInstance().attachBaseContext(newBase));
    }

    /**
     * Finishes first and then sets the exit animation. On devices whose Build.BRAND is "samsung",
     * in any letter case, the system default transition is kept.
     */
    public void back() {
        finish();//关闭activity
        if (!"samsung".equalsIgnoreCase(Build.BRAND/*设备固件厂商，如"samsung","Xiaomi"等等*/)) {
            overridePendingTransition(R.anim.tradecomm_left_in, R.anim.right_out);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Returns without touching the dialog once the activity is finishing or destroyed, so
        // calls that arrive after the screen closes are ignored.
        if (!isFinishing() && !isDestroyed()) {
            if (loadingDialog == null) {
                loadingDialog = new MessageLoadingDialog(context);
            }
            loadingDialog.setMessage(msg);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Dismisses only a dialog that is currently showing, and only while the activity is alive;
        // in every other case the call does nothing.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToastString(String string) {
        JToast.toastCenter(context, string, 2);
    }

    @Override
    public void showToastRes(@StringRes final int srtRes) {
        JToast.toastCenter(context, context.getString(srtRes), 2);
    }

    @Override
    public void showToastCenterPic(String string, int imgRes) {
        Toast toastCenter = new Toast(context.getApplicationContext());
        View view = LayoutInflater.from(BaseApplication.baseContext).inflate(R.layout.tradecomm_center_success_layout, null);
        ImageView imageView = view.findViewById(R.id.iv_pic);
        TextView textView = view.findViewById(R.id.tv_tips_text);
        imageView.setImageResource(imgRes);
        textView.setText(string);
        toastCenter.setView(view);
        toastCenter.setGravity(Gravity.CENTER, 0, 0);
        toastCenter.setDuration(Toast.LENGTH_LONG);
        toastCenter.show();
    }

    public void initImmersionBar() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            SystemBarHelper.with(this).statusBarColor(com.evdevan.comm.R.color.night_base_bar).setLightStatusBar(false).apply();
        } else {
            SystemBarHelper.with(this).statusBarColor(com.evdevan.comm.R.color.jyb_base_white).setLightStatusBar(true).apply();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns off system-window fitting so content draws under the system bars; the insets
        // listener below gives back only the bottom navigation-bar space.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        // Starts disabled; once enabled, it routes back presses to handleBackPressed, which
        // subclasses override.
        customBackPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, customBackPressedCallback);
        // The two checks split on the flag: -1 always restarts, and any other value restarts only
        // when savedInstanceState is non-null. restartApp only calls finish, so the rest of
        // onCreate still runs afterwards.
        if (MarketApplication.flag_is_app_restart == -1) {
            AppLogger.log("App被回收 重启app");
            restartApp();
        }
        if (savedInstanceState != null && MarketApplication.flag_is_app_restart != -1) {
            AppLogger.log("手机字体显示发生变化后 重启app");
            restartApp();
        }
        initImmersionBar();
        context = this;

        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView != null) {
            // Pads only the bottom of the content view by the navigation-bar height, so a 48 px
            // bar gives bottom padding 48 and 0 on the other sides. The insets are returned
            // unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
                Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, navigationBars.bottom);
                return insets;
            });
        }


        // EventBus throws when the same subscriber registers twice, so registration is guarded
        // here and in onStart. onStart runs right after onCreate and finds the activity already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Disabling the callback before re-dispatching makes the dispatcher skip it and fall through
     * to the next handler or the default behaviour; without that step onBackPressed would call
     * this method again in a loop. Afterwards the callback stays disabled, so a subclass that
     * overrides this and calls super must enable it again if it wants to keep intercepting.
     */
    public void handleBackPressed() {
        setCustomBackHandlingEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Does nothing before onCreate creates the callback. The method is final, so subclasses can
     * switch the callback on and off but cannot replace this switch.
     */
    public final void setCustomBackHandlingEnabled(boolean enabled) {
        if (customBackPressedCallback != null) {
            customBackPressedCallback.setEnabled(enabled);
        }
    }

    /**
     * 重启app
     */
    public void restartApp() {
        // CLEAR_TOP removes any activities above an existing MainTabActivity in the task, and then
        // this activity finishes itself as well.
        Intent intent = new Intent(this, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 设置状态栏和标题栏
     *
     * @param title     需要在titlebar中显示的标题
     * @param isChineseTitle 是否显示关闭按钮
     */
    public void setStatusBarDrawable(String title, boolean isChineseTitle) {

        // Views are looked up on every call and each one is null-checked, so this must run after
        // setContentView and it works with layouts that omit any of these ids.
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        mRlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        mTvTitleBarTitle = (TextView) findViewById(R.id.tv_title);
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mIvRefresh = (ImageView) findViewById(R.id.iv_refresh);

        if (mTvStatusBar != null) {
            IBarUtil.changeStatusBarTheme(this, mTvStatusBar);
            ThemeManager.getInstance().applyBackground(mTvStatusBar);
        }
        if (mRlTitleBar != null) {
            ThemeManager.getInstance().applyBackground(mRlTitleBar);
        }
        if (mTvTitleBarTitle != null) {
            ThemeManager.getInstance().applyTextColor(mTvTitleBarTitle);
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            mTvTitleBarTitle.setText(title);
        }

        if (mIvRefresh != null) {
            ThemeManager.getInstance().applyImageTheme(mIvRefresh);
        }

        if (mIbBack != null) {

            // The back button goes through back() and its exit animation, while tv_close below
            // calls finish() directly without it.
            mIbBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
            ThemeManager.getInstance().applyImageTheme(mIbBack);
        }

        /*关闭按钮*/
        TextView tvClose = (TextView) findViewById(R.id.tv_close);
        if (tvClose != null) {
            ThemeManager.getInstance().applyTextColor(tvClose);
            // isChineseTitle only controls tv_close: true shows it, and false removes it from the
            // layout.
            tvClose.setVisibility(isChineseTitle ? View.VISIBLE : View.GONE);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置状态栏和标题栏，并按键盘调整状态栏
     *
     * @param title     需要在titlebar中显示的标题
     * @param keyboardH 键盘参数
     */
    public void setStatusBarDrawable(String title, int keyboardH) {
        // Runs the plain setup first so that mTvStatusBar is looked up before the keyboard-height
        // adjustment uses it.
        setStatusBarDrawable(title);
        if (mTvStatusBar != null) {
            IBarUtil.changeStatusBarThemeKeyboard(this, mTvStatusBar, keyboardH);
        }
    }

    public void setStatusBarDrawable(String title) {
        setStatusBarDrawable(title, false);
    }

    @Override
    public void onDestroy() {
        // TaskManager is released before super.onDestroy. The EventBus check is still needed
        // because onStop normally unregisters first.
        TaskManager.getInstance().release();

        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTradedMsgInfo orderTradedMsgInfo) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Subscriptions end when the activity stops, and onStart registers again when it
        // becomes visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On ACTION_UP, while BaseApplication.Trade_Keep_Live_Time is positive, posts a
        // TouchAppMessageEvent at most once per FAST_CLICK_DELAY_TIME. With lastClickTime starting
        // at 0, taps at 10000, 11200 and 13100 ms post only at 10000 and 13100, because 1200 <
        // 3000 and 3100 ≥ 3000. The event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (BaseApplication.Trade_Keep_Live_Time > 0) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime >= FAST_CLICK_DELAY_TIME) {

                        EventBus.getDefault().post(new TouchAppMessageEvent("update_type"));

                        lastClickTime = currentTime;
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * Math.max(maxCount, 1) == 1 holds for any maxCount ≤ 1, so 0, 1 or a negative count registers
     * the single-item picker, and only 2 or more registers PickMultipleVisualMedia(maxCount). Both
     * paths end in handlePhotoUriResult with a non-null list.
     */
    public void registerMediaPicker(int maxCount) {
        if (Math.max(maxCount, 1) == 1) {
            mPhotoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultCallback<Uri>() {

                public void handleResult(Uri uri) {
                    // Cancelling gives a null Uri; it is turned into an empty list so that
                    // handlePhotoUriResult never receives null.
                    if (uri == null) {
                        handlePhotoUriResult(new ArrayList<Uri>());
                        return;
                    }
                    // A single pick is wrapped into a one-element list through deliverPhotoUri and
                    // handleSinglePhotoUri.
                    deliverPhotoUri(TradeBaseActivity.this, uri);
                }

                @Override
                public void onActivityResult(Uri result) {
                    handleResult(result);
                }
            });

        } else {
            mPhotoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(maxCount), new ActivityResultCallback<List<Uri>>() {
                public void handleResult(List<Uri> photoUris) {
                    // Both null and empty results become a fresh empty list.
                    if (photoUris == null || photoUris.isEmpty()) {
                        handlePhotoUriResult(new ArrayList<Uri>());
                        return;
                    }
                    handlePhotoUriResult(photoUris);
                }

                @Override
                public void onActivityResult(List<Uri> result) {
                    handleResult(result);
                }
            });
        }
    }

    public void launchPhotoPicker() {
        if (mPhotoPickerLauncher == null) return;
        // Always requests images only, whichever picker was registered.
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        mPhotoPickerLauncher.launch(request);
    }

    public static void deliverPhotoUri(TradeBaseActivity activity, Uri uri) {
        activity.handleSinglePhotoUri(uri);
    }

    public final void handleSinglePhotoUri(Uri photoUri) {
        ArrayList<Uri> photoUris = new ArrayList<>();
        photoUris.add(photoUri);
        handlePhotoUriResult(photoUris);
    }

    /**
     * Hook for subclasses: it receives an empty list on cancel or when nothing is selected, and
     * otherwise the chosen URIs.
     */
    public void handlePhotoUriResult(List<Uri> uris) {
    }
}
