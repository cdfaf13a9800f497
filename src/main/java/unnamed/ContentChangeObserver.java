/*
 * Content observer that forwards each change notification to its listener, tagged with the
 * position and key given at construction; with a null listener, changes are ignored.
 */
package unnamed;

import android.database.ContentObserver;

public class ContentChangeObserver  extends ContentObserver {

    public ContentChangeListener listener;

    public String key;

    public int position;

    public ContentChangeObserver(ContentChangeListener listener, int position, String key) {
        super(null);
        this.listener = listener;
        this.position = position;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (listener != null){
            listener.onContentChanged(position, key);
        }
    }
}
