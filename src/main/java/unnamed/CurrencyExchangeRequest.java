package unnamed;

/** The currency exchange page as its presenter sees it. */
public interface CurrencyExchangeRequest extends LoadingToast {
}
