/*
 * Plain holder pairing a bank id with a bank name. It has no Simple XML annotations, so it is
 * filled through the constructor or setters rather than read from XML.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

public class CSS_CsvBankInfo extends BaseResponse {
    private String bankId;
    private String bankNameCn;

    public CSS_CsvBankInfo(String bankId, String bankNameCn) {
        this.bankId = bankId;
        this.bankNameCn = bankNameCn;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankNameCn() {
        return bankNameCn;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankNameCn(String bankNameCn) {
        this.bankNameCn = bankNameCn;
    }

    @Override
    public String toString() {
        return "CTS_CsvBankInfo{" +
                ", bankId='" + bankId + '\'' +
                ", bankNameCn='" + bankNameCn + '\'' +
                '}';
    }

    /**
     * No-argument constructor for code that fills both fields through the setters afterwards.
     */
    public CSS_CsvBankInfo() {
    }
}
