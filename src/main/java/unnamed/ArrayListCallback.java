package unnamed;

import java.util.ArrayList;

/**
 * A settings page as its menu sees it: the rows the menu hands over.
 */
public interface ArrayListCallback {
    void onItemsLoaded(ArrayList result);
}
