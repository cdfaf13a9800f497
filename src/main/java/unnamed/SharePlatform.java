/*
 * Share targets, each mapped to a short code string that toString returns; getAllPlatforms builds
 * a new array of all eight in declaration order on every call.
 */
package unnamed;

public enum SharePlatform {

    FACEBOOK("fb"), Google("googleId"), QQ("qq"), SINA("wb"), WEIXIN_CIRCLE("wxc"), WEIXIN("wx"), WhatsApp(
            "whatsApp"), More("more");

    public String code;

    SharePlatform(String code) {
        this.code = code;
    }

    public static SharePlatform[] getAllPlatforms() {
        return new SharePlatform[]{FACEBOOK, Google, QQ, SINA, WEIXIN_CIRCLE, WEIXIN, WhatsApp, More,};
    }

    @Override
    public String toString() {
        return code;
    }
}
