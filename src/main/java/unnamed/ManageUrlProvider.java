/*
 * Returns the production management base URL when MarketApplication.isProduct is set, and the test
 * one otherwise.
 */
package unnamed;

import com.velverio.market.applaction.MarketApplication;

public abstract class ManageUrlProvider {
    public static String getManageBaseUrl() {
        return MarketApplication.isProduct ? "https://manage.example" : "https://manage-uat.example";
    }
}
