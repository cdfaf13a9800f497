/*
 * Sends only the inherited base fields under a query_compliance_info root.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Root;

@Root(name = "query_compliance_info", strict = false)
public class QueryComplianceInfoRequestParams extends BaseRequestParams
{

}
