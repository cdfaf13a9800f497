package unnamed;

/**
 * The CSS broker's route settings: the common ones (the first commit names no CSS-specific values),
 * but the order rows' "activate" menu: the CSS module's own (its query provider's row presenter
 * ActivateOrderHandler and its activation page CSS_ActivateOrderActivity answer it).
 */
public class CssOrderPageConfig extends OrderPageConfig {
    public CssOrderPageConfig() {
        showActivateMenu = true;
    }
}
