package com.fennoto.module.dataservice.http.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** The broker's notices (/News/Notice/brokerInform/getBrokerInformInfo): popups and the floating bar. */
public class TradeNoticesResponse extends BaseResponseBean {
    public Data data;

    /** Result 1 with a notice list. */
    public static boolean isNotNull(TradeNoticesResponse response) {
        return response != null && response.getResult() == 1 && response.data != null
                && response.data.brokerInformInfoRtVOS != null;
    }

    public static class Data {
        public List<BrokerInfoBean> brokerInformInfoRtVOS;

        /** One notice: style 1 popup, 2 floating; where (showPage) and how often (showNumber) it shows. */
        public static class BrokerInfoBean {
            public int id;
            public String title;
            public String content;
            public int style;
            public String showPage;
            public int showNumber;
            public String terminal;
            public int isLogin;
            public int jumpType;
            public int isJump;
            public String jumpStockCode;
        }
    }
}
