package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * A trade settings menu: builds its rows (TradeSettingItem) and runs the action of a tapped row.
 */
public abstract class BaseMenu {

    public abstract ArrayList buildMenuItems(Context context);

    public abstract void onItemClick(View view, TradeSettingItem item);

    public abstract void onDetach();

    /**
     * Called when the page comes back. The rows keep the state the page's taps gave them, so a
     * menu that builds its rows from stored settings has nothing to reload.
     */
    public void refresh() {
    }
}
