package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.util.List;

/**
 * An order's trades as the detail page lists them: the four column headers (an empty header hides
 * its column), one TradeRecord per trade, and the order.
 */
public class OrderDetail {
    public String rowOne;
    public String rowTwo;
    public String rowThree;
    public String rowFour;
    public List<TradeRecord> records;
    public OrderInfoResp orderInfo;

    /** One trade: quantity and price, amount, date and time, and the fourth column's two cells. */
    public static class TradeRecord {
        public String rowOneLeft;
        public String rowOneRight;
        public String rowTwo;
        public String rowThreeLeft;
        public String rowThreeRight;
        public String rowFourLeft;
        public String rowFourRight;

        public TradeRecord(String rowOneLeft, String rowOneRight, String rowTwo, String rowThreeLeft,
                           String rowThreeRight, String rowFourLeft, String rowFourRight) {
            this(rowOneLeft, rowOneRight, rowTwo, rowThreeLeft, rowThreeRight);
            this.rowFourLeft = rowFourLeft;
            this.rowFourRight = rowFourRight;
        }

        public TradeRecord(String rowOneLeft, String rowOneRight, String rowTwo, String rowThreeLeft,
                           String rowThreeRight) {
            this.rowOneLeft = rowOneLeft;
            this.rowOneRight = rowOneRight;
            this.rowTwo = rowTwo;
            this.rowThreeLeft = rowThreeLeft;
            this.rowThreeRight = rowThreeRight;
        }
    }
}
