package unnamed;

import java.util.List;

/**
 * Written (stood nowhere): one group of the order page's trade type list (basic or condition
 * orders): its title and its types (PopWindowsBean rows).
 */
public class TradeTypeGroup {

    public final String title;
    public final List children;

    public TradeTypeGroup(String title, List children) {
        this.title = title;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public List getChildren() {
        return children;
    }
}
