/*
 * Builds the request written under an h5 root: the inherited base fields plus ten optional string
 * elements, each written only when set and named after its field.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets reading skip XML content that has no matching field.
 */
@Root(name = "h5", strict = false)
public class CashInOutForH5RequestParams extends BaseRequestParams
{
	@Element(required = false)
	public String strID;
	@Element(required = false)
	public String rand;
	@Element(required = false)
	public String module;
	@Element(required = false)
	public String deviceCode;
	@Element(required = false)
	public String tradeAccount;
	@Element(required = false)
	public String accountType;
	@Element(required = false)
	public String appVersion;
	@Element(required = false)
	public String deviceType;
	@Element(required = false)
	public String osType;
	@Element(required = false)
	public String time;


}
