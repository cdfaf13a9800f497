package unnamed;

/**
 * A WeChat Pay order as the pay server hands it to the pay screen (JYBPayActivity, pay type 1):
 * the fields WechatPayHandler copies into WeChat's PayReq. Written from its callers.
 */
public class PayOrder extends SerializableBase {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private long timeStamp;
    private String packageValue;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
