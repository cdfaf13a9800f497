package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.base.CommonGroup;
import com.evdevan.comm.service.response.Response;

import java.util.Vector;

/**
 * Reply of the news service; INewsServiceParser fills it from the reply's "data" object, each
 * field from the key named without the "m_" prefix.
 */
public class ResponseStockFundmental extends Response {
    public Vector<CommonGroup> m_groups = new Vector<>();
}
