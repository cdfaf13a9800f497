package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Renews a paid service package. The service code and both flags arrive AES-encrypted.
 */
public class RequestRenewService extends Request {
    public String m_serviceCode;
    public String m_renewFlag;
    public String m_uid;
    public String m_confirm;
    public String m_payFlag;

    /** Without the confirmation and pay flags (the US quotes application of a user with no verified phone). */
    public RequestRenewService(String serviceCode, String renewFlag, String uid) {
        this.m_serviceCode = serviceCode;
        this.m_renewFlag = renewFlag;
        this.m_uid = uid;
    }

    public RequestRenewService(String serviceCode, String renewFlag, String uid, String confirm, String payFlag) {
        this.m_serviceCode = serviceCode;
        this.m_renewFlag = renewFlag;
        this.m_uid = uid;
        this.m_confirm = confirm;
        this.m_payFlag = payFlag;
    }
}
