/*
 * Serializable pair of a statement day's display name and code. The constructor takes the name
 * first, then the code.
 */
package com.fennoto.css.app.dataservice.bean;

import java.io.Serializable;

public class StatementTypeDayItem implements Serializable {
    public String statementDayName;
    public String statementDayCode;

    public StatementTypeDayItem(String statementDayName, String statementDayCode) {
        this.statementDayName = statementDayName;
        this.statementDayCode = statementDayCode;
    }
}
