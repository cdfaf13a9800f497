/*
 * Callbacks a view supplies so order-list logic can update its title, messages, selected tab and
 * refresh state.
 */
package unnamed;

public interface OrderListCallback {

    void showTitle(String text);

    void showMessage(String text);

    void setSelectedTab(int whichTab);

    void setRefreshing(boolean refreshing);
}
