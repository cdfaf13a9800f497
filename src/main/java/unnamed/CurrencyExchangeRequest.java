/*
 * The page side that CurrencyExchangePresenter drives: currency labels, rate info, the available
 * and received amounts, confirm visibility and closing, with loading and toast calls from
 * LoadingToast.
 */
package unnamed;

/** The currency exchange page as its presenter sees it. */
public interface CurrencyExchangeRequest extends LoadingToast {
    void setFromCcy(String ccy, int resId);

    void setToCcy(String ccy, int resId);

    void setToAmount(String amount);

    void setCanExchangeAmount(String amount);

    void setSubjectsEnabled(boolean enabled);

    void showFromInfo(String rate, String ccy, String name);

    void showToInfo(String rate, String ccy, String name);

    void setConfirmVisible(boolean visible);

    void closePage();
}
