package com.fennoto.module.dataservice.socket.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** The trade function icons of a page location, by group. */
public class TradeIconListResponse extends BaseResponseBean {
    public DataBean data;

    /** Result 1 with icons. */
    public static boolean isNotNull(TradeIconListResponse response) {
        return response != null && response.getResult() == 1 && response.data != null
                && response.data.list != null && !response.data.list.isEmpty();
    }

    public static class DataBean {
        public List<ListBean> list;

        /** One icon: its group, names per language, icon, and where it leads. */
        public static class ListBean {
            public String groupName;
            public String ChsName;
            public String ChtName;
            public String EName;
            public String MenuIconNew;
            public String ResourceType;
            public String RedirectLink;
            public String BrowserWay;
            /** The built-in icon (drawable id), shown when MenuIconNew is empty. */
            public int MenuIconNewD;
            /** The market the icon's page trades in. */
            public String mktType;
            /** The count its badge shows (none when 0 or less). */
            public int redDotNum;
            /** From the app's built-in list rather than the server's. */
            public boolean localData = true;
        }
    }
}
