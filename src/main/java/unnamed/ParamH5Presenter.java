package unnamed;



/**
 * An H5 business page opened with one more value (the menu key of a business that has no page of
 * its own): it loads its page as H5TokenPresenter does, with that value on the URL as accessToken.
 */
public class ParamH5Presenter extends H5TokenPresenter {
    public final String accessToken;

    public ParamH5Presenter(WebPageView webPageView, String accessToken) {
        super(webPageView);
        this.accessToken = accessToken;
    }

    @Override
    public String buildUrl(String originalUrl, java.util.Map<String, String> paramsMap, String authType) {
        paramsMap.put("accessToken", accessToken);
        return super.buildUrl(originalUrl, paramsMap, authType);
    }
}
