/*
 * Adds no fields; IConfigService.queryHgtTable receives only what Request carries.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.base.Request;

public class RequestHgtTable extends Request {
}
