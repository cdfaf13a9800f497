package unnamed;

/**
 * Told when the navigation bar is shown or hidden (NavigationBarObserver's listeners).
 */
public interface Task {
    void onNavigationBarChanged(boolean show);
}
