/*
 * Holds service-term titles as static arrays. termTitles gives the heading in simplified Chinese,
 * traditional Chinese and English, and the other arrays list three terms per language in matching
 * index order.
 */
package unnamed;

/**
 * 统一管理服务条款
 */
public abstract class ServiceTerms {
    public static final String[] termTitles = {"服务条款", "服務條款", "Service Term"};
    public static final String[] cnTermsSimplified = {
            "中国移动认证服务条款",
            "中国电信天翼账号服务条款",
            "中国联通认证服务协议"};

    public static final String[] cnTermsTraditional = {
            "中國移動認證服務條款",
            "中國電信天翼賬號服務條款",
            "中國聯通認證服務協議"};

    public static final String[] englishTerms = {
            "China Mobile Authentication Service Term",
            "China Telecom Esurfing Account Service Terms",
            "China Unicom Certification Service Agreement"};

}
