package unnamed;

/** Posted when a new stock's status arrives: the index of its current step (counted from 1). */
public class StockStatusIndexEvent {
    public int index;

    public StockStatusIndexEvent(int index) {
        this.index = index;
    }
}
