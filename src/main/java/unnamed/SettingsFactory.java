package unnamed;

/**
 * Makes the settings pages' menus. The order settings page's menu is TradeSettingsMenu, the one
 * the settings module's presenter provider (CommSettingsAllPresenterProvider) creates for it.
 */
public abstract class SettingsFactory {

    public static BaseMenu createOrderSettingPresenter(ArrayListCallback host) {
        return new TradeSettingsMenu(host);
    }
}
