package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.util.Vector;

/**
 * One page of the user's own comments; m_more is 1 when further pages exist.
 */
public class ResponseMyPoint extends Response {
    public Vector<MyPoint> m_mypoints = new Vector<>();
    public int m_more;
}
