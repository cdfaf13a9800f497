package unnamed;

/**
 * Written (stood nowhere): posted by the order panel's button on the order edit page; side is the
 * button's "buy" or "sell".
 */
public class EditOrderEvent {

    public final String side;

    public EditOrderEvent(String side) {
        this.side = side;
    }
}
