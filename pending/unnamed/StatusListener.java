package unnamed;

/**
 * Adds a two-string status callback to the LoadingView contract.
 */
public interface StatusListener extends LoadingView {
    void onStatusChanged(String str, String str2);
}
