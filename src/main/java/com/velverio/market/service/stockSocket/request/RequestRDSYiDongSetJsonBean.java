package com.velverio.market.service.stockSocket.request;

/**
 * The user's move radar settings as stored (JSON): per move type whether it is shown (enable 1)
 * or hidden (0).
 */
public class RequestRDSYiDongSetJsonBean {
    public ConditionsDTO conditions = new ConditionsDTO();

    public static class ConditionsDTO {
        /** big trades */
        public ItemDTO dscj = new ItemDTO();
        /** dense trades */
        public ItemDTO mjcj = new ItemDTO();
        /** rapid rise/fall */
        public ItemDTO jszd = new ItemDTO();
        /** continuous buying/selling */
        public ItemDTO lxmm = new ItemDTO();
    }

    public static class ItemDTO {
        public int enable = 1;
    }
}
