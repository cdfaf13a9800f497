package unnamed;

import com.fennoto.css.R;

/**
 * The CSS broker's e-statement server: bill reports are fetched from it over HTTP (a setting,
 * css_estatement_server, gives its address).
 */
public class CryptoConfig {
    /** The banks a card can be tied to, read from the CSS bank lists (CSS_TiedCardActivity fills it). */
    public static java.util.ArrayList<com.fennoto.css.app.dataservice.bean.CSS_CsvBankInfo> bankInfos = new java.util.ArrayList<>();
    public static String serverUrl = ResourceUtils.getString2(R.string.css_estatement_server);
}
