/*
 * Reply of IConfigService.brokerMergeList; count is a string kept apart from list.size(), and list
 * starts as an empty list.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;
import com.evdevan.comm.service.configService.bean.BeanMergeList;

public class ResponseMergeList extends Response {
    public String count;
    public ArrayList<BeanMergeList> list = new ArrayList<>();
}
