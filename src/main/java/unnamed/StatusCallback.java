/*
 * Loading-toast contract extended with a status report (text, extra, code) and a visibility
 * toggle.
 */
package unnamed;

public interface StatusCallback extends LoadingToast {
    void onStatus(String text, String extra, int code);

    void setVisible(boolean visible);
}
