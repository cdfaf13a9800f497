/*
 * Serializable code and name pair whose fields default to empty strings, so the no-argument
 * constructor leaves neither null.
 */
package com.fennoto.css.app.dataservice.bean;

import java.io.Serializable;

public class DepositType implements Serializable {
    public String value = "";
    public String name = "";

    public DepositType() {
    }

    public DepositType(String code, String label) {
        this.value = code;
        this.name = label;
    }
}
