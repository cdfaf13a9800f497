/*
 * Filled by IConfigServer_Parser.parseOpenAccountBrokeragesList exactly as ResponseBrokeragesList
 * is; m_brokerages stays empty without data.list.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;
import com.evdevan.comm.service.configService.bean.BrokerageInfo;

public class ResponseOpenAccountBrokeragesList extends Response {
    public Vector<BrokerageInfo> m_brokerages = new Vector<>();
}
