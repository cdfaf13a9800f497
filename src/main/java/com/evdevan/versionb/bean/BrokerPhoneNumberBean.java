package com.evdevan.versionb.bean;

/**
 * One line of the broker's contact list: a phone number (or address), its name, what a tap does
 * (m_CustomerEvent: "1" call, "2" open as a web page, "3" copy) and an optional text to show.
 */
public class BrokerPhoneNumberBean {
    private String m_CustomerPhone;
    private String m_CustomerName;
    public String m_CustomerEvent;
    public String m_CustomerShow;

    public String getM_CustomerPhone() {
        return m_CustomerPhone;
    }

    public void setM_CustomerPhone(String phone) {
        m_CustomerPhone = phone;
    }

    public String getM_CustomerName() {
        return m_CustomerName;
    }

    public void setM_CustomerName(String name) {
        m_CustomerName = name;
    }

    public String m_CustomerEvent() {
        return m_CustomerEvent;
    }
}
