package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unread message count behind the message-center badge, kept in SharedPreferences.
 */
public class MessageBadgeManager {
    // Push types, as the push settings (GetPushSetting/SavePushSetting) list the switched-off ones.
    public static final int STOCK_PTS = 1;
    public static final int YIDONGLEIDA = 2;
    public static final int NEW_STOCK = 3;
    public static final int EVERYDAY = 4;
    public static final int HUIFUWODE = 5;
    public static final int ARK = 6;
    public static final int ZGTST = 7;
    public static final int JINGJISHANG = 8;
    /** The broker position changes' alerts (BrokerChangeActivity's subscribe toggle): the broker type. */
    public static final int SUBSCRIBE_TYPE = JINGJISHANG;
    public static final int TRADE_SUCCESS = 9;
    public static final int SHZP = 10;
    public static final int JIGOU = 11;
    public static final int QIYEHAO = 12;
    public static final int DINGDAN = 13;
    public static final int XWZZ = 14;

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
