package unnamed;

/** The delivery-note (trade ticket) list page as its presenter sees it. */
public interface TradeTicketRequest extends LoadingToast {
}
