package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The order presets page's data (SettingsFactory.createPresetsPresenter): the preset is the order
 * type a new HK order starts with, kept by the settings provider (getDefaultAccount/
 * setDefaultAccount, in TradePrefs). A row's action holds the order type, its title the type's
 * name. fillData offers the broker's HK order types, the current one checked; a choice is stored
 * and handed to the page.
 */
public class OrderPresetsPresenter extends ContextDataSource {
    public ArrayListCallback host;
    public ISettingsModConfigProvider configProvider;

    public OrderPresetsPresenter(ArrayListCallback host) {
        this.host = host;
        configProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
    }

    @Override
    public ArrayList loadItems(Context ctx) {
        ArrayList<TradeSettingItem> presets = new ArrayList<>();
        presets.add(presetOf(configProvider.getDefaultAccount()));
        return presets;
    }

    @Override
    public void fillData(Context ctx, List items, String key, String title) {
        String[] types = TradeOrderConfig.getDefaultInstance().hkBaseTradeTypeNames;
        String[] names = new String[types.length];
        int checked = -1;
        for (int i = 0; i < types.length; i++) {
            TradeSettingItem choice = presetOf(types[i]);
            choice.checked = TextUtils.equals(types[i], key);
            if (choice.checked) {
                checked = i;
            }
            items.add(choice);
            names[i] = choice.title;
        }
        new AlertDialog.Builder(ctx)
                .setTitle(TradeSettingsConfig.getInstance().labels.orderPresetLabel)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    TradeSettingItem chosen = (TradeSettingItem) items.get(which);
                    configProvider.setDefaultAccount(chosen.action);
                    host.onItemsLoaded(loadItems(ctx));
                })
                .show();
    }

    public TradeSettingItem presetOf(String tradeType) {
        TradeSettingItem preset = new TradeSettingItem();
        preset.action = tradeType;
        preset.title = MarketCodeUtils.getSettingByKey(tradeType);
        preset.navigation = true;
        return preset;
    }
}
