/*
 * A subject as parseSubject builds it from the reply's "data" object through replyGson, each m_x
 * field from key "x"; it is Serializable, and so are its StockInSubject and TagInSubject lists, so
 * the whole subject can be passed along together.
 */
package com.evdevan.comm.service.stockPickingService;

import java.io.Serializable;
import java.util.Vector;

public class SubjectInList implements Serializable {
    public String m_cover;
    public String m_desc;
    public int m_favor;
    public String m_favortime;
    public int m_hit;
    public int m_id;
    public String m_name;
    public int m_prior;
    public String m_ptime;
    public String m_serialno;
    public int m_stockcount;
    /**
     * Stays this empty Vector when the reply has no "stocks" key, as Gson leaves absent fields
     * untouched; the same holds for m_tags.
     */
    public Vector<StockInSubject> m_stocks = new Vector<>();
    public Vector<TagInSubject> m_tags = new Vector<>();
    public String m_title;
    public int m_topmost;
    public String m_type;
    public String m_video;
    /** Whether the recommend page's add button still adds the subject's stocks (false once added). */
    public boolean isCanClick = true;
}
