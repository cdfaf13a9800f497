package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;
import com.evdevan.comm.service.configService.bean.BeanYTH;

public class ResponseYTHList extends Response {
    public int m_count;
    public int m_pageCount;
    public ArrayList<BeanYTH> ythList = new ArrayList<>();
}
