package unnamed;

/** A row of the order page's bid/ask list was picked; the order page selects that position. */
public class BidAskSelectEvent {
    public int position;

    public BidAskSelectEvent(int position) {
        this.position = position;
    }
}
