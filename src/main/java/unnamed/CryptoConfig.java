package unnamed;

import com.fennoto.css.R;

/**
 * The CSS broker's e-statement server: bill reports are fetched from it over HTTP (a setting,
 * css_estatement_server, gives its address).
 */
public class CryptoConfig {
    public static String serverUrl = ResourceUtils.getString2(R.string.css_estatement_server);
}
