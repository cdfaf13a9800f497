/*
 * Reply of IConfigService.checkVersion; all five fields are strings, m_force included, null until
 * set.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;

public class ResponseCheckVersion extends Response {
    public String m_date;
    public String m_force;
    public String m_tip;
    public String m_url;
    public String m_ver;
}
