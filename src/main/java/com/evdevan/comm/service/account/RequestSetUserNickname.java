package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

public class RequestSetUserNickname extends Request {
    public String m_newName;
}
