package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

/**
 * Result of the gifts-list query.
 */
public class GiftsListResponse extends Response {
}
