package unnamed;

import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;

/**
 * One market's row of the assets overview: its currency's cash record, title and icon, and the
 * figures the presenter fills (masked with the eye closed).
 */
public class AssetItem {
    public AccountCurrencyInfo.records.RowItem accountRecord;
    /** HK 1, US 2, A-shares 3. */
    public int sortOrder;
    /** "mkt_hk", "mkt_usa" or "mkt_zht"; empty for a currency with no market. */
    public String marketKey;
    public String title;
    public int iconRes;
    public String totalAssets;
    public String marketValue;
    public String availableCash;
    public String todayProfit;
    public String todayProfitRate;
    public int todayProfitColor;
    public int totalPLColor;
    /** The market list's row shows its change rate; nothing sets it (off). */
    public boolean hasBadge;
    /** The market list's row shows its title line and change value; nothing sets it (off). */
    public boolean showDetail;
}
