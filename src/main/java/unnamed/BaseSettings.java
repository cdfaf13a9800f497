package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradesettings.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The account settings pages' list presenter (the account security page and the trade password
 * page; the settings module's provider calls it ViewPresenter, the pages TradeSettingsPresenter):
 * builds their rows, takes the results the settings menu service posts (a switch's new state, a
 * picker's choice) and hands the changed list to the page. The trade password rows are the
 * subclass's (buildItems); the account security rows are the types the menu service opens.
 */
public abstract class BaseSettings {

    public final ListDataCallback callback;
    /** The stored trade settings (unlock time, online time), the module's settings provider. */
    public final ISettingsModConfigProvider dataSource;

    public BaseSettings(ListDataCallback callback) {
        this.callback = callback;
        this.dataSource = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
    }

    /** The trade password page's rows. */
    public abstract List<TradeSettingItem> buildItems(Context context);

    /** Puts a posted result (a switch's state, a value) into its row and shows the list. */
    public abstract void updateItem(Context context, TradeSettingItem item, List list);

    public abstract void release();

    /** The idle time before the trade log-in ends, chosen in the picker (item.data the index). */
    public abstract void setOnlineTime(Context context, TradeSettingItem item);

    /** How long the trade password stays unlocked, chosen in the picker (item.data the index). */
    public abstract void setTradePasswordTimeout(Context context, TradeSettingItem item);

    public List<TradeSettingItem> loadTradePasswordSettings(Context context) {
        return buildItems(context);
    }

    /**
     * The account security page's rows, one per page or choice the settings menu service opens:
     * the log-in password, the trade password page, fingerprint log-in, the online time and the
     * bound devices.
     */
    public List<TradeSettingItem> loadSettings(Context context) {
        List<TradeSettingItem> items = new ArrayList<>();
        items.add(row(ResourceUtils.getString2(R.string.btrade_xiugaidenglumima), "toChangePwd", true));
        if (TradeSettingsConfig.getInstance().lockedTradeEnabled) {
            items.add(row(TradeSettingsConfig.getInstance().labels.tradePasswordLabel, "toTradePassword", true));
        }
        if (!TradeSettingsConfig.getInstance().labels.fingerprintHidden) {
            // The menu service takes a fingerprint row whose title holds "log in" for the log-in one.
            TradeSettingItem fingerprint = row(ResourceUtils.getString2(R.string.btrade_zhiwen_denglu), "toFingerID", false);
            fingerprint.checked = FingerprintAuthHelper.getInstance(context).isEnabledForCurrentUser();
            items.add(fingerprint);
        }
        TradeSettingItem online = row(ResourceUtils.getString2(R.string.btrade_zaixianshichang), "toOnlineTime", true);
        online.value = DateTimeUtils.periodLabel(dataSource.getDisplayMode());
        items.add(online);
        items.add(row(TradeSettingsConfig.getInstance().labels.deviceListLabel, "toUnbindDevice", true));
        return items;
    }

    private static TradeSettingItem row(String title, String action, boolean navigation) {
        TradeSettingItem item = new TradeSettingItem();
        item.title = title;
        item.action = action;
        item.navigation = navigation;
        return item;
    }

    /**
     * A result the menu service posted for the row of that title goes into the row (the list is
     * shown again); a picker's choice of online or unlock time is then sent on, and the setter
     * puts the row back when the server refuses it.
     */
    public void onSettingChanged(Context context, TradeSettingItem event, List items) {
        updateItem(context, event, items);
        for (Object o : items) {
            TradeSettingItem row = (TradeSettingItem) o;
            if (!Objects.equals(row.title, event.title)) continue;
            if (TextUtils.equals(row.action, "toOnlineTime")) {
                setOnlineTime(context, event);
            } else if (TextUtils.equals(row.action, "toUnlockTradePwd")) {
                setTradePasswordTimeout(context, event);
            }
            return;
        }
    }

    /** The account security page's button: leaves the trade log-in (the open trade pages close). */
    public void confirm() {
        IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
        if (router != null) {
            router.logoutBrokerTrade(BrokerAccountSession.getBrokerKey(), "AccountSecurity");
        }
    }

    /** A row was changed in place; the list is shown again by the caller. */
    public void refreshItem(TradeSettingItem item, Context context) {
    }

    /** Notes a settings change in the app log (what, the action, the value). */
    public void trackEvent(String category, String action, String label) {
        AppLogger.log(category + action + ": " + label);
    }
}
