package unnamed;

/** The scrip dividend list page as its presenter sees it. */
public interface DividendListQuery extends LoadingToast {
}
