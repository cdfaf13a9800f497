/*
 * Adds no fields, so only Response's own fields carry the reply.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;

public class ResponseIpZone extends Response {
}
