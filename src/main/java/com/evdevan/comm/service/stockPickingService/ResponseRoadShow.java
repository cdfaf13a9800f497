/*
 * The answer to queryRoadShows: a code, a page number, a total count and that page's RoadNew
 * items; m_roadnews starts as an empty Vector, so a reader can walk it even when no item was
 * added.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.response.Response;

import java.util.Vector;

public class ResponseRoadShow extends Response {
    public String m_code;
    public int m_page;
    public int m_total_num;
    public Vector<RoadNew> m_roadnews = new Vector<>();
}
