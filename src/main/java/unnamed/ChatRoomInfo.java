package unnamed;

/**
 * One card of the home page's trading circle: a pinned topic (itemType ITEM_CONTENT_TOP) or a
 * stock's chat room (ITEM_CONTENT_CHATROOM).
 */
public class ChatRoomInfo {
    public String id;
    public String symbol;
    public String stockId;
    public String code;
    public String shortName;
    public String title;
    public String content;
    public int agree;
    public int disagree;
    public int priorityLevel;
    public int numPeo;
    public String replyDate;
    public int itemType;
    public String stage;

    public String name;
    public String stockCode;
    public String roomNum;
    public String mMainContent;
    public int stockCodeStatus;
    public String messageRecord;

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public void setDisagree(int disagree) {
        this.disagree = disagree;
    }

    public void setStockCodeStatus(int stockCodeStatus) {
        this.stockCodeStatus = stockCodeStatus;
    }
}
