/*
 * The answer to praiseComments; parseReplyPraise fills only the result code and message, so it
 * carries nothing else.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.response.Response;

public class ResponseSubjectReplyPraise extends Response {
}
