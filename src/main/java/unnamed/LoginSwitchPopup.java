/*
 * Bottom login-choice popup shown over a dimmed activity window. The constructor must run
 * initViews first, because bindClickListeners and updateRealLoginVisibility use the views and
 * window that it creates. show dims the window to half alpha, and the dismiss listener restores
 * full alpha. Account and real-account taps post a TradeAuthConfig event, each with its own mode,
 * before dismissing; phone and cancel taps only dismiss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.fennoto.loginmodule.R;

import org.greenrobot.eventbus.EventBus;

public class LoginSwitchPopup implements View.OnClickListener {

    public PopupWindow popupWindow;

    public LayoutInflater inflater;

    public View popupView;
    // 内容区域
    public LinearLayout contentLayout;

    // 账号登录
    public TextView accountLoginView;

    // 手机号登录
    public TextView phoneLoginView;

    // 真实账号登录
    public TextView realLoginView;

    public View divider;

    // 取消
    public TextView cancelView;


    public View anchorView;

    public String title;


    public LoginSwitchPopup(View anchorView,String title) {
        this.anchorView = anchorView;
        this.title = title;
        // The inflater comes from the anchor's context, so that context is also the popup view's
        // context; setWindowAlpha later needs it to be an Activity.
        inflater = (LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        bindClickListeners();
        initState();
        updateRealLoginVisibility();
    }


    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Throws ClassCastException when the popup view's context is not an Activity, such as an
        // application context.
        Activity activity = (Activity) popupView.getContext();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void applyTheme() {
        ThemeManager.getInstance().applyBackground(contentLayout);
        ThemeManager.getInstance().applyTextColor(accountLoginView);
        ThemeManager.getInstance().applyTextColor(phoneLoginView);
        ThemeManager.getInstance().applyTextColor(realLoginView);
        ThemeManager.getInstance().applyDividerColor(divider);
        ThemeManager.getInstance().applyTextColor(cancelView);

        ThemeManager.getInstance().applyPopBackground(accountLoginView);
        ThemeManager.getInstance().applyPopBackground(phoneLoginView);
        ThemeManager.getInstance().applyPopBackground(realLoginView);
        ThemeManager.getInstance().applyPopBackground(cancelView);
    }

    public final void initState() {
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }


    public final void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }


    public final void bindClickListeners() {
        accountLoginView.setOnClickListener(this);
        phoneLoginView.setOnClickListener(this);
        realLoginView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Dismissal by a row tap or an outside touch undoes the dimming applied in show.
        popupWindow.setOnDismissListener(() -> LoginSwitchPopup.this.restoreWindowAlpha());
    }

    public final void updateRealLoginVisibility() {
        // Checks run in order: trade-book builds, then the showRealLogin switch, then the login
        // state. The first one that applies hides the row.
        if (BaseApplication.isTradeBook()) {
            realLoginView.setVisibility(View.GONE);
            return;
        }
        if (!AppConfigManager.getInstance().showRealLogin) {
            realLoginView.setVisibility(View.GONE);
            return;
        }
        // The stored state defaults to US_UNLOGIN; only US_NON_ANONYMOUS hides the row, and any
        // other value shows it.
        int loginState = JYB_User.getInstance(anchorView.getContext()).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
        if (loginState == JYB_AccountBase.US_NON_ANONYMOUS) {
            realLoginView.setVisibility(View.GONE);
        } else {
            realLoginView.setVisibility(View.VISIBLE);
        }
    }

    public final void initViews() {
        popupView = inflater.inflate(R.layout.tradelogin_switch_login_popview, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a touch outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A transparent background drawable is set so that outside touches can dismiss the window.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.trade_comm_pop_window_animation);

        contentLayout = (LinearLayout) popupView.findViewById(R.id.ll_content);
        accountLoginView = (TextView) popupView.findViewById(R.id.tv_account_login);
        phoneLoginView = (TextView) popupView.findViewById(R.id.tv_phone_login);
        realLoginView = (TextView) popupView.findViewById(R.id.tv_real_login);
        divider = popupView.findViewById(R.id.divider);
        cancelView = (TextView) popupView.findViewById(R.id.tv_cancel);

        // Theming runs only once, here, after every view has been looked up.
        applyTheme();
    }


    public void show() {
        // Dimming comes before the window appears; restoreWindowAlpha on dismiss resets alpha to
        // 1.
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_account_login) {
            EventBus.getDefault().post(new TradeAuthConfig(TradeAuthConfig.AuthMode.TRADE_ACCOUNT));
            popupWindow.dismiss();
        } else if (id == R.id.tv_phone_login) {
            popupWindow.dismiss();
        } else if (id == R.id.tv_real_login) {
            EventBus.getDefault().post(new TradeAuthConfig(TradeAuthConfig.AuthMode.TRADE_MARKET));
            popupWindow.dismiss();
        } else if (id == R.id.tv_cancel) {
            popupWindow.dismiss();
        }
    }

}
