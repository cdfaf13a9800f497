package unnamed;

/**
 * An Alipay order as the pay screen (JYBPayActivity, pay type 3) takes it: the signed order
 * string that the pay server made.
 */
public class AlipayOrder extends SerializableBase {
    public String orderInfo;
}
