package unnamed;

/**
 * An H5 business page of the trade-function module (the provider's H5Web page): it loads its
 * page as H5TokenPresenter does (org, language, session, uid, account, user name and version on the URL).
 */
public class H5WebPresenter extends H5TokenPresenter {

    public H5WebPresenter(WebPageView webPageView) {
        super(webPageView);
    }
}
