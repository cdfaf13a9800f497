package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;

/**
 * One page of replies to the user; m_more is 1 when further pages exist.
 */
public class ResponseReply extends Response {
    public ArrayList<MyPoint> m_mypoints = new ArrayList<>();
    public int m_more;
}
