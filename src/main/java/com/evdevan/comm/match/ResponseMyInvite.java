package com.evdevan.comm.match;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Users the current user invited into a simulated contest group.
 */
public class ResponseMyInvite extends BaseResponseBean {

    public List<InviteBean> data;

    public static class InviteBean {
        public String uid;
        public String nickName;
        public String icon;
    }
}
