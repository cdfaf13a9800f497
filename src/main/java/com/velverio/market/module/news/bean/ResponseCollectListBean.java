package com.velverio.market.module.news.bean;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Reply of the collected-news list request.
 */
public class ResponseCollectListBean extends BaseResponseBean {
}
