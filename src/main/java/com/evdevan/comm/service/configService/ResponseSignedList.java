/*
 * Returned by both querySignedList and queryYTHList; ythList starts empty, and m_count and
 * m_pageCount are separate ints, 0 until set.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;
import com.evdevan.comm.service.configService.bean.BeanSigned;

public class ResponseSignedList extends Response {
    public int m_count;
    public int m_pageCount;
    public ArrayList<BeanSigned> ythList = new ArrayList<>();
}
