package unnamed;

/**
 * Told by ContentChangeObserver when the observed content changed; position and key say which
 * observer it was.
 */
public interface ContentChangeListener {
    void onContentChanged(int position, String key);
}
