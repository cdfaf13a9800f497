package unnamed;

/**
 * The payment SDK's mobile gateway outside its sandboxes (GatewayUrlProvider's online answer; the
 * two sandbox gateways are written there).
 */
public abstract class GatewayDefaults {
    public static final String DEFAULT_URL = "https://mobilegw.alipay.com/mgw.htm";
}
