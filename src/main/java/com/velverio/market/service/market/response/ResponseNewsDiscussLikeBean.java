package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Reply of liking or unliking a comment (/jybapp/NewsService/Praise, .../UnPraise): only the
 * base result; the caller counts the like itself.
 */
public class ResponseNewsDiscussLikeBean extends BaseResponseBean {
}
