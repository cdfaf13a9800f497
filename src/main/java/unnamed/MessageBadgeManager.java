package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unread message count behind the message-center badge, kept in SharedPreferences.
 */
public class MessageBadgeManager {
    /** The replies to the user that the replies page last loaded, newest first (MyPoint rows). */
    public static java.util.ArrayList<com.evdevan.comm.service.account.MyPoint> replyMeList = new java.util.ArrayList<>();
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

    // The push list's types (PersonalPushListActivity, by the "tp" extra: the typeId asked of
    // /jybapp/PushSendLog/GetPushMessageList). Those that are a settings type above share its number.
    public static final int STOCK_PRICE_REMIND = STOCK_PTS;
    public static final int MARKET_YIDONGLEIDA = YIDONGLEIDA;
    public static final int MESSAGE_XGTX = NEW_STOCK;
    public static final int EVERYDAY_PUSH = EVERYDAY;
    public static final int ARK_TUISONG = ARK;
    public static final int MESSAGE_ZGTTS = ZGTST;
    public static final int SAOHUO_ZAPAN = SHZP;
    public static final int JIGOU_ZHUIZONG = JIGOU;
    public static final int QIYE_HAOTIXING = QIYEHAO;
    public static final int DINGDAN_XIAOXI = DINGDAN;
    public static final int AN_XIWEI_TONGJI = XWZZ;
    public static final int STOCK_NOTICE = 15;
    public static final int DAXINXIAOMISHU = 16;
    public static final int JIE_JIN_TI_XING = 17;
    public static final int SHU_JU_BAO_GAO = 18;
    public static final int XI_TONG_TONG_ZHI = 19;
    public static final int DAVDONGTAI = 20;
    public static final int ANPAN_MINGXI_TIXING = 21;
    public static final int ANPAN_TIXING = 22;
    public static final int PEISHOU_JIEGUO_TONGZHI = 23;
    public static final int ZHONGQIAN_YUCE = 24;
    public static final int UPDATE_STATUS = 25;
    public static final int XINGU_DIANPU_TUXINGU = 26;
    public static final int MAZHANEDU_TIXING = 27;
    public static final int TRADERING_TIPS = 28;
    public static final int CHIGU_YIDONG_TIXING = 29;
    public static final int ZHIBO_TIS = 30;
    public static final int JIAOYI_ZHUIZONG = 31;
    public static final int JIGOU_HAOTIXING = 32;
    public static final int JIAMI_HUOBI_FTUISONG = 33;
    // The new stock secretary's rows (MessageLittleSecretaryActivity), by their list's title.
    public static final int PUSH_TYPE_MARGIN_AMOUNT = MAZHANEDU_TIXING;
    public static final int PUSH_TYPE_STOCK_MARGIN = UPDATE_STATUS;
    public static final int PUSH_TYPE_NEW_STOCK = XINGU_DIANPU_TUXINGU;
    public static final int PUSH_TYPE_STOCK_WIN_PREDICTION = ZHONGQIAN_YUCE;
    public static final int PUSH_TYPE_PLACING_RESULT = PEISHOU_JIEGUO_TONGZHI;
    public static final int PUSH_TYPE_STOCK_QUOTATION = ANPAN_TIXING;
    public static final int PUSH_TYPE_DARK_END_INFO = ANPAN_MINGXI_TIXING;
    public static final int PUSH_TYPE_BIG_V = DAVDONGTAI;
    // How PushMessageBinder draws a list type's rows: the whole text as a two-line title (price,
    // holding and market alerts), a fixed title (daily push), the new-stock subscription block,
    // no title, the plain text row of notices, the data notices' tagged title.
    public static final int TYPE_FULL_MESSAGE = STOCK_PRICE_REMIND;
    public static final int TYPE_FULL_MESSAGE_SECOND = CHIGU_YIDONG_TIXING;
    public static final int TYPE_FULL_MESSAGE_THIRD = MARKET_YIDONGLEIDA;
    public static final int TYPE_PUSH_MSG = EVERYDAY_PUSH;
    public static final int TYPE_ONE_GO_SUBSCRIPTION = DAXINXIAOMISHU;
    public static final int TYPE_UNTITLED = ANPAN_TIXING;
    public static final int TYPE_URL_MESSAGE = XI_TONG_TONG_ZHI;
    public static final int TYPE_URL_MESSAGE_SECOND = DAVDONGTAI;
    public static final int TYPE_DATA_NOTICE = SHU_JU_BAO_GAO;
    public static final int TYPE_DATA_NOTICE_SECOND = STOCK_NOTICE;

    /** The first page of each push list type last fetched (the list shows it while it asks again). */
    public static final java.util.Map<Integer, Object> pushDataCache = new java.util.HashMap<>();

    // "Replies to me" (PersonalReplyMeActivityNew): the unread replies of its news and stock tabs
    // (the tabs' badges; nothing in the first commit counts them, so they stay 0), the push list
    // type its news tab asks for, and the replies its stock tab last fetched.
    public static int newsUnreadCount;
    public static int stockUnreadCount;
    public static int pushTypeCode = HUIFUWODE;
    public static final java.util.ArrayList<Object> cachedReplies = new java.util.ArrayList<>();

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
