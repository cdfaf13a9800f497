/*
 * Describes the ipo_query_detail request: inherited base fields, optional stock_code and order_id
 * elements, and an extra element that carries internet_session as an attribute.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ipo_query_detail", strict = false)
public class IPOQueryDetailRequestParams extends BaseRequestParams
{
	@Element(required = false)
	public String stock_code;

	@Element(required = false)
	public String order_id;

	/**
	 * Created with the object, so an extra element is always written, even when it has no
	 * attributes.
	 */
	@Element(required = false)
	public IPOQueryDetailExtra extra = new IPOQueryDetailExtra();

	@Root(name = "extra")
	public static class IPOQueryDetailExtra
	{
		@Attribute(required = false)
		public String internet_session;
	}
}
