/*
 * View contract that extends LoadingToast and receives a loaded, raw-typed list.
 */
package unnamed;

import java.util.ArrayList;

public interface ContactListView extends LoadingToast {
    void onListLoaded(ArrayList list);
}
