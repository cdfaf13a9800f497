package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unread message count behind the message-center badge, kept in SharedPreferences.
 */
public class MessageBadgeManager {
    private static final String PREFS = "message_badge";
    private static final String KEY_UNREAD = "unread_count";
    private static final MessageBadgeManager INSTANCE = new MessageBadgeManager();

    private Context context;
    private int unreadCount;

    public static MessageBadgeManager getInstance() {
        return INSTANCE;
    }

    public static boolean hasUnreadMessage(Context context) {
        return prefs(context).getInt(KEY_UNREAD, 0) > 0;
    }

    /** First start: remembers the context and starts with no unread messages. */
    public void initBadge(Context context) {
        this.context = context.getApplicationContext();
        unreadCount = 0;
        prefs(this.context).edit().putInt(KEY_UNREAD, 0).apply();
    }

    /** Reloads the stored unread count. */
    public void refresh() {
        if (context != null) {
            unreadCount = prefs(context).getInt(KEY_UNREAD, 0);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
