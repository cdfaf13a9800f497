package unnamed;

import java.io.Serializable;

/**
 * The account whose holdings the share page shows, as the page's caller hands it in (the
 * "ShareAccountBean" of its "shareData" bundle).
 */
public final class ShareAccountHolder {

    private static Serializable account;

    private ShareAccountHolder() {
    }

    public static void set(Serializable shareAccount) {
        account = shareAccount;
    }
}
