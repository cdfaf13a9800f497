package unnamed;

/**
 * The CSS broker's e-IPO apply presenter (CSS_EipoAllPresenterProvider.createOrderPresenter): the
 * common apply page's presenter as it stands.
 */
public class OrderPresenterImpl extends IpoApplyPresenter {

    public OrderPresenterImpl(OrderView view) {
        super(view);
    }
}
