package unnamed;

/** The rights issue subscription page as its presenter sees it. */
public interface ChartDataSource extends LoadingToast {

    /** The subscription dialog's buttons. */
    enum Listener {
        cancel, confirm
    }
}
