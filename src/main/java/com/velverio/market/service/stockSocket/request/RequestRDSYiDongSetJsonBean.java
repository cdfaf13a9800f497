package com.velverio.market.service.stockSocket.request;

/**
 * The user's move radar settings as stored (JSON) and uploaded: per move type whether it is shown
 * (enable 1) or hidden (0) and its threshold (value), and the broker they belong to (orgCode).
 */
public class RequestRDSYiDongSetJsonBean {
    public ConditionsDTO conditions = new ConditionsDTO();
    public String orgCode;

    public static class ConditionsDTO {
        /** single big order, market-wide */
        public ItemDTO dsgd = new ItemDTO();
        /** single big cancelled order, market-wide */
        public ItemDTO dscd = new ItemDTO();
        /** continuous orders, market-wide */
        public ItemDTO lxwt = new ItemDTO();
        /** continuous cancellations, market-wide */
        public ItemDTO lxcd = new ItemDTO();
        /** big trades */
        public ItemDTO dscj = new ItemDTO();
        /** dense trades */
        public ItemDTO mjcj = new ItemDTO();
        /** rapid rise/fall (a percentage) */
        public FloatItemDTO jszd = new FloatItemDTO();
        /** continuous buying/selling */
        public ItemDTO lxmm = new ItemDTO();
    }

    public static class ItemDTO {
        public int enable = 1;
        public int value;
    }

    public static class FloatItemDTO {
        public int enable = 1;
        public float value;
    }
}
