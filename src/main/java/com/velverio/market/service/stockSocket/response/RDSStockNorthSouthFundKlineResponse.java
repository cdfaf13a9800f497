package com.velverio.market.service.stockSocket.response;

import java.util.ArrayList;

/**
 * 南北向资金应答（pkgtype RDS_Method_StockConnect）。
 * {"pkgtype":"..","verify":"..","stext":{"result":1,"msg":"","data":[["yyyyMMdd","value"],...]}}: a
 * connect flow's (or an index's) day/week/month line, a row a period (MarketFundFlowModel's kline).
 */
public class RDSStockNorthSouthFundKlineResponse extends BaseRDSResponse {

    public StextBean stext;

    public StextBean getStext() {
        return stext;
    }

    public static class StextBean {
        public int result;
        public String msg;
        public ArrayList<ArrayList<String>> data;

        public int getResult() {
            return result;
        }

        public String getMsg() {
            return msg;
        }

        public ArrayList<ArrayList<String>> getData() {
            return data;
        }
    }
}
