package unnamed;

/** A page under a market account bar (MarketAccountBarPresenter): told when another market is chosen. */
public interface AccountBarOwner {
    /** The market chosen in the bar's list ("mkt_hk", "mkt_usa", "mkt_zht"). */
    void onMktTypeChanged(String mktType);
}
