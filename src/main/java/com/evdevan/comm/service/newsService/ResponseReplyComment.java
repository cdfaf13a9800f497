package com.evdevan.comm.service.newsService;

import com.evdevan.comm.service.response.Response;

/**
 * Reply of the news service; INewsServiceParser fills it from the reply's "data" object, each
 * field from the key named without the "m_" prefix.
 */
public class ResponseReplyComment extends Response {
}
