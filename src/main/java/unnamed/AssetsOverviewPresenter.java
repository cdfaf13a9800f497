package unnamed;

/**
 * The assets overview page's presenter, as a broker's IAssetsAllPresentProvider makes it
 * (AssetsOverviewPresenter2 and the overview page are not in the build yet).
 */
public abstract class AssetsOverviewPresenter extends ResponseHandler {
}
