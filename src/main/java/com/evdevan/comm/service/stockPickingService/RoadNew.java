/*
 * One item of ResponseRoadShow.m_roadnews; it is Serializable, so it can be put into a Bundle or
 * Intent with all its String and int fields.
 */
package com.evdevan.comm.service.stockPickingService;

import java.io.Serializable;

/** One road-show news item. */
public class RoadNew implements Serializable {
    public String m_nid;
    public String m_title;
    public String m_time;
    public int m_views;
    public int m_reviews;
    public String m_source;
    public String m_summary;
    public String m_img;
}
