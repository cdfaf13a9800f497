/*
 * Response with no fields of its own; only the inherited ones are used.
 */
package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

public class ResponseBorkerSet extends Response {
}
