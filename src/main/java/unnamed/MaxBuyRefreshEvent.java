/*
 * Event carrying two public string fields, both set by its constructor.
 */
package unnamed;

public class MaxBuyRefreshEvent {
    public String first;
    public String second;

    public MaxBuyRefreshEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
