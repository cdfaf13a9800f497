package unnamed;

import java.util.Map;

public class EstatementUrlParser extends ServerSelectPresenter {

    @Override
    public void onConfigEntry(String envKey, Map config) {
        String urlKey = envKey.toLowerCase();
        // The key match is case-insensitive, and a later matching key overwrites the URL. Quote
        // characters are stripped from the value.
        if (urlKey.contains("estatement")) {
            Map<String, String> data = (Map<String, String>) config.get(envKey);
            // the e-statement address is CryptoConfig.serverUrl (read there by the bill report request); was estatementUrl
            CryptoConfig.serverUrl = data.get("UrlDownload").replace("\"", "");
        }
    }
}
