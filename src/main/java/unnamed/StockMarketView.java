package unnamed;

/** Event listener callback. */
public interface StockMarketView extends ServiceCallback {
    /**
     * @param event The name of the event.
     */
    void onEvent(String event);
}
