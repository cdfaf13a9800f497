package unnamed;

import com.fennoto.module.tradesettings.config.ISettingsModPresenterProvider;

/**
 * Makes the settings pages' presenters: each comes from the settings module's presenter provider,
 * routed at TradeSettingsConfig.settingsProviderPath (CommSettingsAllPresenterProvider).
 */
public abstract class SettingsFactory {

    public static ISettingsModPresenterProvider provider() {
        return (ISettingsModPresenterProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().settingsProviderPath);
    }

    /** The order settings page's menu: TradeSettingsMenu (the provider's createSettingsPresenter). */
    public static BaseMenu createOrderSettingPresenter(ArrayListCallback host) {
        return provider().createSettingsPresenter(host);
    }

    /** The order presets page's data: the default order type and its choice (createAccountPresenter). */
    public static ContextDataSource createPresetsPresenter(ArrayListCallback host) {
        return provider().createAccountPresenter(host);
    }

    /**
     * The account security and trade password pages' list presenter (createViewPresenter):
     * TradePasswordSettings, the one list presenter a file holds (the common provider's
     * CommViewPresenter is in no file).
     */
    public static BaseSettings createSettingsPresenter(ListDataCallback host) {
        return provider().createViewPresenter(host);
    }

    /** The bound devices pages' presenter: DataPresenter (createDataPresenter). */
    public static BindDeviceView createBindDevicePresenter(DeviceListCallback view) {
        return provider().createDataPresenter(view);
    }

    /** What a settings row opens (pages, pickers, fingerprint set-up): the provider's menu service. */
    public static com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService createMenuService() {
        return provider().getMenuService();
    }
}
