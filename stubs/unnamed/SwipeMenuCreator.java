package unnamed;

/**
 * Stand-in for the swipe-menu library's menu creator (not served, not in the first commit):
 * com.bridelix.SwipeMenuListView calls create() once for each row it builds, and the page adds
 * its buttons to the row's menu. The pages override create (price alerts) or its shrunk name a
 * (depth follow list); create hands over to a when only a is overridden.
 */
public abstract class SwipeMenuCreator {

    public void create(SwipeMenu menu) {
        a(menu);
    }

    public void a(SwipeMenu menu) {
    }
}
