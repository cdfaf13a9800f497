package unnamed;

/**
 * Told by the analysis page (StockAnalysisFragment) whenever its tab's red dot should show or go.
 */
public interface RedPointListener {
    void onRedPointVisibilityChanged(boolean visible);
}
