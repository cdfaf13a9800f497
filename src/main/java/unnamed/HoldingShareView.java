package unnamed;

/**
 * The holdings share page (CommTradeStockShareActivity) as its share presenter sees it: the
 * presenter is made with it as the share's callback. A cancelled share leaves the page as it is.
 */
public interface HoldingShareView extends ShareCallback {

    @Override
    default void onCancel(SharePlatform platform) {
    }
}
