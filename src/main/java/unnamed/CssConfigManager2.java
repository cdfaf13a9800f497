package unnamed;

/**
 * The CSS broker's configuration: the common settings, with the CSS trade-function module's provider.
 */
public class CssConfigManager2 extends TradeFunctionConfig {

    public CssConfigManager2() {
        providerName = "/CSSTrade/CSS_FunctionModPresenterProvider";
    }
}
