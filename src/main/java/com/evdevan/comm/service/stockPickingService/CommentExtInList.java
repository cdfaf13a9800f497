/*
 * A comment of a subject, as parseSubjectComments builds it from each object of the reply's "data"
 * array, filling m_hotspots from key "hotspots" and m_serialno from "serialno".
 */
package com.evdevan.comm.service.stockPickingService;

public class CommentExtInList {
    public int m_hotspots;
    public String m_serialno;
}
