package com.evdevan.comm.service.reportService.request;

import java.util.List;

/**
 * 选股推荐: the stock codes asked for, with the match number and the user.
 */
public class RequestStockPicks {
    private List<String> list;
    private String matchno;
    private String uid;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setMatchno(String matchno) {
        this.matchno = matchno;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
