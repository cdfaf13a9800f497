package com.fennoto.module.tradecomm.bean.local;

import java.util.ArrayList;
import java.util.List;

/**
 * The broker's header on the trade log-in page: logo, name, CE number, service phone lines
 * ("Area：Tel") and email. The empty one shows the default logo and no contact lines.
 */
public class BrokerInfoWrapper {
    private String logoPath = "";
    private String brokerName = "";
    private String brokerCeref = "";
    private List<String> phoneNumber = new ArrayList<>();
    private String email = "";

    public BrokerInfoWrapper() {
    }

    public BrokerInfoWrapper(String logoPath, String brokerName, String brokerCeref, List<String> phoneNumber, String email) {
        this.logoPath = logoPath;
        this.brokerName = brokerName;
        this.brokerCeref = brokerCeref;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerCeref() {
        return brokerCeref;
    }

    public List<String> getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
