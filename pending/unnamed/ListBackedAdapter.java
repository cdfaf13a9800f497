/*
 * Abstract subclass of ListBackedBase that only forwards the given list to its constructor.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedAdapter extends ListBackedBase {

    public ListBackedAdapter(List list) {
        super(list);
    }
}
