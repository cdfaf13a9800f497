/*
 * Listener receiving show, hide, update and remove with tag and status, plus clear.
 */
package unnamed;

public interface TagStatusCallback {

    void show(String tag, int status);
    void hide(String tag, int status);
    void update(String tag, int status);
    void remove(String tag, int status);
    void clear();

}
