/*
 * Builds the rows of the trade settings menu and handles taps on them. buildMenuItems resolves the
 * settings config provider through the router, then creates switch rows whose checked state comes
 * from provider flags, plus navigation rows that open other screens. Some rows appear only for
 * overseas or US markets, or when locked trading is enabled. onItemClick picks a handler by the
 * row's action string, and each switch handler writes the row's checked flag back through a
 * provider setter. buildMenuItems must run before any tap is handled, since it is the only place
 * that assigns configProvider.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ToggleButton;

import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradesettings.R;

import java.util.ArrayList;

public class TradeSettingsMenu extends BaseMenu {
    public ArrayListCallback host;
    /**
     * Null until buildMenuItems runs, and replaced on each later build.
     */
    public ISettingsModConfigProvider configProvider;

    public TradeSettingsMenu(ArrayListCallback host) {
        this.host = host;
    }

    /**
     * A null row is ignored, and an action string not listed here does nothing; the strings must
     * match those assigned in buildMenuItems.
     */
    @Override
    public void onItemClick(View view, TradeSettingItem tem) {
        if (tem == null) {
            return;
        }
        // The context is used only by the two navigation actions.
        Context context = view.getContext();
        String action = tem.action;
        if (TextUtils.equals(action, "toOrderConfirm")) {
            confirmOrderChange(view, tem);
        } else if (TextUtils.equals(action, "toOrderCancel")) {
            toggleOrderCancel(view, tem);
        } else if (TextUtils.equals(action, "toQuickChange")) {
            toggleQuickChange(view, tem);
        } else if (TextUtils.equals(action, "toCancelAllOrder")) {
            cancelAllOrders(view, tem);
        } else if (TextUtils.equals(action, "toPriceSpreadWarn")) {
            togglePriceSpread(view, tem);
        } else if (TextUtils.equals(action, "toOptionTradeTips")) {
            toggleOptionTips(view, tem);
        } else if (TextUtils.equals(action, "toOrderPreset")) {
            openOrderPresets(context);
        } else if (TextUtils.equals(action, "toBusinessPoint")) {
            toggleBusinessPoint(view, tem);
        } else if (TextUtils.equals(action, "toClearOrder")) {
            clearOrders(view, tem);
        } else if (TextUtils.equals(action, "toTradePassword")) {
            openTradePassword(context);
        }
    }

    @Override
    public ArrayList buildMenuItems(Context context) {
        // The provider is looked up by the path held in TradeSettingsConfig and cast; a provider
        // of another type would fail here.
        configProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
        ArrayList<TradeSettingItem> settingsItems = new ArrayList();
        TradeSettingItem confirmOrder = new TradeSettingItem();
        // navigation false marks a switch row whose checked state is read from the provider.
        confirmOrder.navigation = false;
        confirmOrder.title = ResourceUtils.getString2(R.string.btrade_tijiaodingdan_erci);
        confirmOrder.action = "toOrderConfirm";
        confirmOrder.checked = configProvider.isConfirmOrder();
        settingsItems.add(confirmOrder);

        TradeSettingItem confirmCancel = new TradeSettingItem();
        confirmCancel.navigation = false;
        confirmCancel.title = ResourceUtils.getString2(R.string.btrade_chexiao_dingdan_queren);
        confirmCancel.action = "toOrderCancel";
        // This row's initial state comes from isFingerprintEnabled, while toggleOrderCancel writes
        // through setShowProfit.
        confirmCancel.checked = configProvider.isFingerprintEnabled();

        settingsItems.add(confirmCancel);

        TradeSettingItem quickChange = new TradeSettingItem();
        quickChange.navigation = false;
        quickChange.title = ResourceUtils.getString2(R.string.btrade_kuaisu_gaidan_queren);
        quickChange.action = "toQuickChange";
        quickChange.checked = configProvider.isEnabled();
        settingsItems.add(quickChange);
        // The one-click cancel row appears only when the order config marks an overseas market.
        if (TradeOrderConfig.getDefaultInstance().isOverseaMarket) {
            TradeSettingItem cancelAllOrders = new TradeSettingItem();
            cancelAllOrders.navigation = false;
            cancelAllOrders.title = ResourceUtils.getString2(R.string.btrade_yijianchedan_queren);
            cancelAllOrders.action = "toCancelAllOrder";
            cancelAllOrders.checked = configProvider.isDebugMode();
            settingsItems.add(cancelAllOrders);
        }
        TradeSettingItem priceSpreadWarn = new TradeSettingItem();
        priceSpreadWarn.navigation = false;
        priceSpreadWarn.title = ResourceUtils.getString2(R.string.btrade_chajia_tixing);
        priceSpreadWarn.action = "toPriceSpreadWarn";
        priceSpreadWarn.checked = configProvider.isLocked();
        settingsItems.add(priceSpreadWarn);
        // The option trade tips row appears only for the US market.
        if (TradeOrderConfig.getDefaultInstance().isUsMarket) {
            TradeSettingItem optionTradeTips = new TradeSettingItem();
            optionTradeTips.navigation = false;
            optionTradeTips.title = ResourceUtils.getString2(R.string.btrade_qiquan_jiaoyi_tixing);
            optionTradeTips.action = "toOptionTradeTips";
            optionTradeTips.checked = configProvider.isTradeEnabled();
            settingsItems.add(optionTradeTips);
        }
        TradeSettingItem businessPoint = new TradeSettingItem();
        businessPoint.navigation = false;
        businessPoint.title = ResourceUtils.getString2(R.string.btrade_maimaidadian);
        businessPoint.action = "toBusinessPoint";
        businessPoint.checked = configProvider.isNotifyEnabled();
        settingsItems.add(businessPoint);
        TradeSettingItem clearOrder = new TradeSettingItem();
        clearOrder.navigation = false;
        clearOrder.title = ResourceUtils.getString2(R.string.btrade_xiadanshuju_qingchu);
        clearOrder.action = "toClearOrder";
        clearOrder.checked = configProvider.isShowPrice();
        settingsItems.add(clearOrder);

        // Navigation rows carry a fixed value of "0" and no checked state; tapping one opens a
        // routed screen.
        TradeSettingItem orderPresets = new TradeSettingItem();
        orderPresets.navigation = true;
        orderPresets.title = ResourceUtils.getString2(R.string.btrade_dingdanyushe);
        orderPresets.action = "toOrderPreset";
        orderPresets.value = "0";
        settingsItems.add(orderPresets);

        // The trade password row appears only when lockedTradeEnabled is set.
        if (TradeSettingsConfig.getInstance().lockedTradeEnabled) {
            TradeSettingItem tradePassword = new TradeSettingItem();
            tradePassword.navigation = true;
            tradePassword.title = ResourceUtils.getString2(R.string.btrade_jiaoyimimaguanli);
            tradePassword.action = "toTradePassword";
            tradePassword.value = "0";
            settingsItems.add(tradePassword);

        }
        return settingsItems;
    }

    @Override
    public void onDetach() {

    }


    /**
     * Writes the row's checked flag, as it is at tap time, through setShowHint; the row was built
     * from isNotifyEnabled.
     */
    public void toggleBusinessPoint(View view, TradeSettingItem item) {
        boolean arg = item.checked;
        configProvider.setShowHint(arg);
    }

    /**
     * Writes through setLocked; the row's initial state came from isDebugMode.
     */
    public void cancelAllOrders(View view, TradeSettingItem item) {
        boolean arg = item.checked;
        configProvider.setLocked(arg);
    }

    /**
     * Writes through setAutoRefresh; the row's initial state came from isShowPrice.
     */
    public void clearOrders(View view, TradeSettingItem item) {
        boolean arg = item.checked;
        configProvider.setAutoRefresh(arg);
    }

    /**
     * Writes through setVibrate; the row's initial state came from isTradeEnabled.
     */
    public void toggleOptionTips(View view, TradeSettingItem item) {
        boolean arg = item.checked;
        configProvider.setVibrate(arg);
    }

    /**
     * Writes through setShowProfit; the row's initial state came from isFingerprintEnabled.
     */
    public void toggleOrderCancel(View view, TradeSettingItem item) {
        boolean arg = item.checked;
        configProvider.setShowProfit(arg);
    }

    /**
     * Turning order confirmation on is stored at once, but turning it off needs the dialog:
     * confirm stores false, and cancel stores nothing and re-checks the switch.
     */
    public void confirmOrderChange(final View view, TradeSettingItem item) {
        if (!item.checked) {
            String title = ResourceUtils.getString2(R.string.btrade_dingdan_erci_queren3);
            String content = ResourceUtils.getString2(R.string.btrade_dingdan_erci_queren2);
            CommonDialog dialog = new CommonDialog(view.getContext(), title, content);
            dialog.show();
            dialog.setCancelListener(new CommonDialog.ConfirmCancelListener() {
                @Override
                public void cancel() {
                    // Only a ToggleButton is reset on cancel; any other view keeps its unchecked
                    // look while the provider keeps its earlier value.
                    if (view instanceof ToggleButton) {
                        ((ToggleButton) view).setChecked(true);
                    }
                }

                @Override
                public void comfirm() {
                    configProvider.setConfirmOrder(false);
                }
            });
        } else {
            configProvider.setConfirmOrder(true);
        }

    }

    /**
     * Opens the order presets screen by its router path.
     */
    public void openOrderPresets(Context context) {
        RouterUtils.navigate("/tradeSettings/CommOrderPresetsActivity");
    }

    /**
     * Writes through setSoundEnabled; the row's initial state came from isLocked.
     */
    public void togglePriceSpread(View view, TradeSettingItem item) {
        boolean arg = item.checked;
        configProvider.setSoundEnabled(arg);
    }


    /**
     * Writes through setShowAmount; the row's initial state came from isEnabled.
     */
    public void toggleQuickChange(View view, TradeSettingItem item) {
        boolean arg = item.checked;
        configProvider.setShowAmount(arg);
    }

    /**
     * Opens the trade password screen by its router path; the row exists only when
     * lockedTradeEnabled is set.
     */
    public void openTradePassword(Context context) {
        RouterUtils.navigate("/tradeSettings/CommTradePasswordActivity");
    }
}
