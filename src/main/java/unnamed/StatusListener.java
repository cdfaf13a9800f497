package unnamed;

/**
 * Adds a two-string status callback to the LoadingToast contract.
 */
public interface StatusListener extends LoadingToast {
    void onStatusChanged(String str, String str2);
}
