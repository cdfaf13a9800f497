/*
 * Serializable pair of statement name and code. The first constructor argument, media, becomes
 * statementName.
 */
package com.fennoto.css.app.dataservice.bean;

import java.io.Serializable;

public class StatementTypeItem implements Serializable {
    public String statementName;
    public String statementCode;

    public StatementTypeItem(String media, String statementCode) {
        this.statementName = media;
        this.statementCode = statementCode;
    }
}
