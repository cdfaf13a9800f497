package unnamed;

/**
 * The assets overview page as its presenter sees it (the page, CommMktAssetsOverviewFragment, is
 * not in the build yet).
 */
public interface AssetsView {
}
