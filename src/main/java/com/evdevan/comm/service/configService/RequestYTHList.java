/*
 * Argument of IConfigService.queryYTHList; its fields start null or 0 until set.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.base.Request;

public class RequestYTHList extends Request {
    public String market;
    public String mode;
    public int num;
    public int page;
}
