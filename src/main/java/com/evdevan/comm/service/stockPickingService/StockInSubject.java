/*
 * A stock listed in a subject (SubjectInList.m_stocks); it is Serializable, and StockInTag reuses
 * all its fields.
 */
package com.evdevan.comm.service.stockPickingService;

import java.io.Serializable;

public class StockInSubject implements Serializable {
    public String m_code;
    public String m_name;
    public double m_xj;
    public double m_zdf;
}
