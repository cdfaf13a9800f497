package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;

public class ResponseReply extends Response {
    public Vector<MyPoint> m_mypoints;

    public static class MyPoint implements java.io.Serializable {
    }
}
