/*
 * Reply of IConfigService.brokerMerge: three string fields, null until set.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;

public class ResponseMerge extends Response {
    public String merge;
    public String orgcode;
    public String token;
}
