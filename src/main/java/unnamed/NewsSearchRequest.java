package unnamed;

import com.evdevan.comm.service.base.Request;

/**
 * The news search pages' request (written from its callers: NewSearchNewsFragment fills it,
 * the search view model's loaders send it to search_news, search_announcement and search_channel):
 * the typed key, the page and its size (sent as num), the news cursor lastId, whether the channel
 * search returns tags (rettag, 1), and the session fields that JybApiUtils.putSession sets, read
 * under the names the loaders use.
 */
public class NewsSearchRequest extends Request {
    public String key = "";
    public int page;
    public int pageSize;
    public String lastId = "";
    public int rettag = 1;

    public String getSession() {
        return m_session;
    }

    public String getOrg() {
        return m_org;
    }

    public String getVersion() {
        return m_version;
    }

    public String getNetwork() {
        return m_network;
    }

    public String getVer() {
        return m_ver;
    }

    /** The channel search sends ver twice; the second is the same version (no caller sets another). */
    public String getVer2() {
        return m_ver;
    }
}
