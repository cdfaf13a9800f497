package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.util.Vector;

/**
 * One page of replies to the user.
 */
public class ResponseReply extends Response {
    public Vector<MyPoint> m_mypoints = new Vector<>();
}
