/*
 * A loading-toast contract that also offers a full-screen loading display.
 */
package unnamed;

public interface TradeContext
        extends LoadingToast
{
    public abstract void showFullLoading();
}
