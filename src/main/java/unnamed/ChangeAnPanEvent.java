package unnamed;

import com.fennoto.module.tradecomm.bean.PageLoadingBean;

/**
 * The account's assets or grey-market orders changed: a shown holdings list reloads for the
 * page load it carries.
 */
public class ChangeAnPanEvent {
    public PageLoadingBean pageLoadingBean;

    public ChangeAnPanEvent(PageLoadingBean pageLoadingBean) {
        this.pageLoadingBean = pageLoadingBean;
    }
}
