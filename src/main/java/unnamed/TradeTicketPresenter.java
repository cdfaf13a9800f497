package unnamed;

/** The presenter of the delivery-note (trade ticket) list page. */
public abstract class TradeTicketPresenter extends ResponseHandler {
    public final TradeTicketRequest request;

    public TradeTicketPresenter(TradeTicketRequest request) {
        this.request = request;
    }
}
