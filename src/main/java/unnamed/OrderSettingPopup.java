/*
 * Shows a small popup with a lock-trade action and an order-settings link, dimming the host
 * Activity while it is open. The constructor inflates the view and builds the PopupWindow, wires
 * the click and dismiss listeners, then reads the lock state that decides whether the lock action
 * responds and how it is drawn. Every path that closes the popup restores the window's alpha and
 * dim flag. The context must be an Activity, since the window is taken from it by a cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.TradeorderPopviewOrdersettingBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom-end popup for order and trade account configuration.
 */
public class OrderSettingPopup {

    public Context context;
    public PopupWindow popupWindow;
    public TradeorderPopviewOrdersettingBinding binding;
    /**
     * True when locking is unavailable: it comes from the "LockTrade" preference, or from the
     * settings provider reporting "0". While it is set, clicks on the lock action are ignored.
     */
    public boolean locked;

    public OrderSettingPopup(Context context) {
        this.context = context;
        initView();
        bindListeners();
        // Must run after initView, since it writes to binding.
        refreshLockState();
    }

    public void showAtBottomEnd(View anchor) {
        showAt(anchor, 0, 0, Gravity.BOTTOM | Gravity.END);
    }

    public void showAt(View anchor, int xOff, int yOff, int gravity) {
        // The width is fixed at 120 dp; the height stays wrap-content as set in initView.
        popupWindow.setWidth(DisplayMetricsUtils.dpToPx(120.0F));
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        // Alpha 0.4 together with FLAG_DIM_BEHIND darkens the Activity behind the popup until
        // restoreWindowAlpha resets both.
        params.alpha = 0.4f;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(params);
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public final void bindListeners() {

        binding.lockTradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    return;
                }
                // Locking clears the trade account name and id, and for non-special brokers sets
                // the provider's refresh interval to 0. It then posts PlaceOrderAuthEvent on the
                // default EventBus.
                popupWindow.dismiss();
                restoreWindowAlpha();
                TradeUserSession.getCurrent().setTradeAccountName("");
                TradeUserSession.getCurrent().setTradeAccountId("");
                if (!TradeTypeUtils.isSpecialType(BrokerAccountSession.getCurrentBrokerKey())) {
                    ISettingsModConfigProvider provider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
                    if (provider != null) {
                        provider.setRefreshInterval(0L);
                    }
                }
                EventBus.getDefault().post(new PlaceOrderAuthEvent());
            }
        });

        binding.settingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                restoreWindowAlpha();
                RouterUtils.navigate("/tradeSettings/CommOrderSettingActivity");
            }
        });

        // Covers dismissal by an outside touch or the back key, which bypass the click handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindowAlpha();
            }
        });
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.tradeorder_popview_ordersetting, null);
        binding = DataBindingUtil.bind(contentView);
        binding.setIsNight(ThemeManager.isNightMode());

        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together let taps outside the popup and the back key
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // PaintDrawable(0) gives the popup a transparent background.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));

        bindListeners();
    }

    public final void refreshLockState() {
        // The preference value is read first; the provider check below can only force locked to
        // true, never clear it.
        locked = SpUtils.getInstance(null).getBoolean("LockTrade");
        if (!TradeTypeUtils.isSpecialType(BrokerAccountSession.getCurrentBrokerKey())) {
            ISettingsModConfigProvider provider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
            String autoLockOption = provider != null ? provider.getLastAccount() : null;
            // An option value of "0" from the provider forces the locked state.
            if (TextUtils.equals("0", autoLockOption)) {
                locked = true;
            }
        }

        // The day drawable starts as the clickable variant, and only the drawable for the active
        // theme follows the lock state.
        int dayDrawable = R.drawable.tradecomm_setting_lock_click_day;
        int nightDrawable;
        if (ThemeManager.isNightMode()) {
            nightDrawable = locked ? R.drawable.tradecomm_setting_lock_noclick_night : R.drawable.tradecomm_settting_lock_click_night;
        } else {
            dayDrawable = locked ? R.drawable.tradecomm_setting_lock_noclick_day : R.drawable.tradecomm_setting_lock_click_day;
            nightDrawable = R.drawable.tradecomm_settting_lock_click_night;
        }

        ThemeManager.getInstance().applyDayNightDrawable(binding.lockTradeView, dayDrawable, nightDrawable);

        // When locked, the text is grey; otherwise the theme's normal text colour applies.
        if (locked) {
            int lockedColor = ThemeManager.getInstance().getGreyColor();
            binding.lockTradeView.setTextColor(ResourceUtils.getColor2(lockedColor));
        } else {
            ThemeManager.getInstance().applyTextColor(binding.lockTradeView);
        }
    }

    /**
     * Undoes the dimming from showAt. Both click handlers and the dismiss listener call it, so it
     * can run twice for one close; each run sets the same values.
     */
    public void restoreWindowAlpha() {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = 1.0f;
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(params);
    }

}
