/*
 * One label of a subject (SubjectInList.m_tags), filled from keys "desc", "id", "logo", "name" and
 * "serialno" when parseSubject builds the subject.
 */
package com.evdevan.comm.service.stockPickingService;

import java.io.Serializable;

public class TagInSubject implements Serializable {
    public String m_desc;
    public int m_id;
    public String m_logo;
    public String m_name;
    public String m_serialno;
}
