/*
 * Callback that extends LoadingToast and receives a list in onListReceived.
 */
package unnamed;

import java.util.List;

public interface PushMessageListCallback extends LoadingToast {

    void onListReceived(List stockList);

}
