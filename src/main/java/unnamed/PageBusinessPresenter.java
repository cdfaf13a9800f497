package unnamed;

/**
 * An H5 business page of the trade-function module (the provider's PageBusiness page): it loads its
 * page as H5TokenPresenter does (org, language, session, uid, account, user name and version on the URL).
 */
public class PageBusinessPresenter extends H5TokenPresenter {

    public PageBusinessPresenter(WebPageView webPageView) {
        super(webPageView);
    }
}
