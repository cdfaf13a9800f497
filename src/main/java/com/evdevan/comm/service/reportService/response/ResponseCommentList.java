package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;

public class ResponseCommentList extends Response {
}
