package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

/**
 * Result of the gifts-list query.
 */
public class GiftsListResponse extends Response {
    /** The title and description of the gift activity on offer, if any. */
    public String ActivityTitle;
    public String ActivityDescription;
}
