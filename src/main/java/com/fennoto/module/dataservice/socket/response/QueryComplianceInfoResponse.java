/*
 * Reads the query_compliance_info_response reply into three optional strings, ip, ip_region and
 * account_trade; missing elements stay null and unknown ones are ignored.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "query_compliance_info_response", strict = false)
public class QueryComplianceInfoResponse extends BaseResponse
{
	@Element(required = false)
	public String ip;

	@Element(required = false)
	public String ip_region;

	@Element(required = false)
	public String account_trade;

}
