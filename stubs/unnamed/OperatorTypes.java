package unnamed;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): the carrier's name of an operator
 * code ("1" telecom, "2" mobile, "3" unicom).
 */
public final class OperatorTypes {
    private OperatorTypes() {
    }

    public static String nameOf(String code) {
        if ("1".equals(code)) {
            return "telecom";
        } else if ("2".equals(code)) {
            return "mobile";
        } else if ("3".equals(code)) {
            return "unicom";
        }
        return "unknown";
    }
}
