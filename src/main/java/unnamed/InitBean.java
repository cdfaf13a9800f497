/*
 * Plain holder for a response with a status, a message and a raw info list; the nested Info holds
 * an app id, an app secret, a service type and an RSA key, and both toString methods print every
 * field.
 */
package unnamed;

import java.util.List;

public class InitBean {

    public String status;
    public String msg;
    public List info;

    @Override
    public String toString() {
        return "InitBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", info=" + info +
                '}';
    }

    public static class Info {

        public String appId;
        public String appSecret;
        public int serviceType;
        public String rsaKey;

        @Override
        public String toString() {
            return "Info{" +
                    "appId='" + appId + '\'' +
                    ", appSecret='" + appSecret + '\'' +
                    ", serviceType=" + serviceType +
                    ", rsaKey='" + rsaKey + '\'' +
                    '}';
        }
    }
}
