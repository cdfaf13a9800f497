package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the swipe-menu library's menu (not served, not in the first commit): the buttons
 * (ButtonStyle) a SwipeMenuCreator adds for one row of a com.bridelix.SwipeMenuListView.
 * addMenuItem is the name the price-alert page calls, a() the shrunk name of the same call.
 */
public class SwipeMenu {

    private final Context context;
    private final List<ButtonStyle> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(ButtonStyle item) {
        menuItems.add(item);
    }

    public void a(ButtonStyle item) {
        addMenuItem(item);
    }

    public List<ButtonStyle> getMenuItems() {
        return menuItems;
    }
}
