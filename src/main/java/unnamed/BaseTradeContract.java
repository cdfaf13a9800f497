/*
 * Declares a marker interface that adds no members beyond LoadingToast.
 */
package unnamed;

public interface BaseTradeContract extends LoadingToast {
}
