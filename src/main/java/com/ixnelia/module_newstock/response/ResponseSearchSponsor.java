package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The parties of one kind (sponsors, underwriters, bookrunners, stabilising managers, accountants,
 * investors) for the sponsor search (F10Service/SponsorsListNew, or the post-IPO investors'
 * shareholder/postIpoInvestorSearchList): each with its names, their first letters and, for an
 * investor, its holder id. currentF and isShowCurrentF are set by the search page (a row's letter
 * group and whether the row heads it).
 */
public class ResponseSearchSponsor extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> sponsorList;

        public static class ListBean {
            public String name;
            public String nameEn;
            public String namePy;
            public String startLetterCn;
            public String startLetterEn;
            public String holderId;
            public String currentF;
            public boolean isShowCurrentF;
        }
    }
}
