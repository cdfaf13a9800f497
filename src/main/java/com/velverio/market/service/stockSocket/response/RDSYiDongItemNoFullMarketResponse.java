package com.velverio.market.service.stockSocket.response;

/**
 * 异动雷达个股（非全量）应答（pkgtype RDS_METHOD_YiDongItemData）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":{...}}}，data 为 RDSYiDongDataBean（MarketYidongRadarViewModel.loadItemData 把它交给雷达列表）。
 */
public class RDSYiDongItemNoFullMarketResponse extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public RDSYiDongDataBean data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public RDSYiDongDataBean getData() {
            return data;
        }
    }
}
