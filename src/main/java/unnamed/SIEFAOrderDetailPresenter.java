package unnamed;

/**
 * The SIEFA broker's order detail presenter (SIEFAOrderQueryPresenterProvider): the common order
 * detail of OrderDetailPresenter.
 */
public class SIEFAOrderDetailPresenter extends OrderDetailPresenter {

    public SIEFAOrderDetailPresenter(OrderDetailView orderDetailView) {
        super(orderDetailView);
    }
}
