package unnamed;

/**
 * The SIEFA broker's order validity-date panel (SIEFA_OrderAllPresentProvider): the common expiry
 * date choice of ExpiryDatePresenter.
 */
public class TradeDateSelector extends ExpiryDatePresenter {

    public TradeDateSelector(ValidDateView view) {
        super(view);
    }
}
