package unnamed;

/**
 * Makes the settings pages' menus. The order settings page's menu is TradeSettingsMenu, the one
 * the settings module's presenter provider (CommSettingsAllPresenterProvider) creates for it;
 * the order presets page's is OrderPresetsPresenter; the account security and trade password
 * pages' are below.
 */
public abstract class SettingsFactory {

    public static BaseMenu createOrderSettingPresenter(ArrayListCallback host) {
        return new TradeSettingsMenu(host);
    }

    /** The order presets page's data: the default order type and its choice. */
    public static ContextDataSource createPresetsPresenter(ArrayListCallback host) {
        return new OrderPresetsPresenter(host);
    }

    /**
     * The account security and trade password pages' list presenter: TradePasswordSettings, the
     * one list presenter a file holds (the settings provider of the SIEFA broker makes it; the
     * common provider's CommViewPresenter is in no file).
     */
    public static BaseSettings createSettingsPresenter(ListDataCallback host) {
        return new TradePasswordSettings(host);
    }

    /**
     * The bound devices pages' presenter: DataPresenter, the one the settings module's provider
     * (CommSettingsAllPresenterProvider.createDataPresenter) makes for every broker.
     */
    public static BindDeviceView createBindDevicePresenter(DeviceListCallback view) {
        return new DataPresenter(view);
    }

    /** What a settings row opens (pages, pickers, fingerprint set-up): the common provider's service. */
    public static com.fennoto.module.tradebase.route.iprovider.ITradeSettingsMenuService createMenuService() {
        return new com.fennoto.module.tradesettings.mvp.CommTradeSettingsMenuService();
    }
}
