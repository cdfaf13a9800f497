/*
 * Adds no fields; IConfigService.checkVersion sends only what Request carries.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.base.Request;

public class RequestCheckVersion extends Request {
}
