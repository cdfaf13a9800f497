package unnamed;

/**
 * An H5 business page of the trade-function module (the provider's BusinessH5 page): it loads its
 * page as H5TokenPresenter does (org, language, session, uid, account, user name and version on the URL).
 */
public class BusinessH5Presenter extends H5TokenPresenter {

    public BusinessH5Presenter(WebPageView webPageView) {
        super(webPageView);
    }
}
