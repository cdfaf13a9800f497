package unnamed;

/**
 * Makes the settings pages' menus. The order settings page's menu is TradeSettingsMenu, the one
 * the settings module's presenter provider (CommSettingsAllPresenterProvider) creates for it;
 * the order presets page's is OrderPresetsPresenter.
 */
public abstract class SettingsFactory {

    public static BaseMenu createOrderSettingPresenter(ArrayListCallback host) {
        return new TradeSettingsMenu(host);
    }

    /** The order presets page's data: the default order type and its choice. */
    public static ContextDataSource createPresetsPresenter(ArrayListCallback host) {
        return new OrderPresetsPresenter(host);
    }
}
