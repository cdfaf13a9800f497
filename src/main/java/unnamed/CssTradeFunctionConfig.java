package unnamed;

/**
 * The CSS broker's configuration: the common settings, with the CSS trade-function module's provider.
 */
public class CssTradeFunctionConfig extends TradeFunctionConfig {

    public CssTradeFunctionConfig() {
        providerName = "/CSSTrade/CSS_FunctionModPresenterProvider";
    }
}
