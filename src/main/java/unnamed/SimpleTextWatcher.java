package unnamed;

import com.evdevan.comm.listener.TextWatcherAdapter;

/**
 * The trade account pages' name for TextWatcherAdapter (a TextWatcher whose callers override only
 * what they need).
 */
public abstract class SimpleTextWatcher extends TextWatcherAdapter {
}
