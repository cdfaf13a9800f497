package unnamed;

/** The common presenter of the delivery-note (trade ticket) list page. */
public class TradeTicketPresenterImpl extends TradeTicketPresenter {

    public TradeTicketPresenterImpl(TradeTicketRequest request) {
        super(request);
    }
}
