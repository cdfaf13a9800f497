package unnamed;

/** The CSS broker's presenter of the currency exchange page: the common one. */
public class CcyExchangeButtonPresenter extends CurrencyExchangePresenter {

    public CcyExchangeButtonPresenter(CurrencyExchangeRequest owner) {
        super(owner);
    }
}
