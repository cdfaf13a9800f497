package unnamed;

/** Written (stood nowhere): posted when a condition-order list got its orders (the list's tag; "-1": all). */
public class OrderListRefreshEvent {
    public String tag;

    public OrderListRefreshEvent(String tag) {
        this.tag = tag;
    }
}
