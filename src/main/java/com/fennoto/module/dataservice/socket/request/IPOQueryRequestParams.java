/*
 * Describes the ipo_query request: the inherited base fields, optional market, begin_date and
 * end_date elements, and a nested extra element that carries its filters as attributes.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ipo_query", strict = false)
public class IPOQueryRequestParams extends BaseRequestParams
{
	@Element(required = false)
	public String market;

	@Element(required = false)
	public String begin_date;

	@Element(required = false)
	public String end_date;

	/**
	 * Never null after construction, so Simple writes an extra element every time; only its
	 * non-null attributes appear on it.
	 */
	@Element(required = false)
	public IPOQueryExtra extra = new IPOQueryExtra();

	@Root(name = "extra")
	public static class IPOQueryExtra
	{
		@Attribute(required = false)
		public String internet_session;

		@Attribute(required = false)
		public String list_date_end;

		/**
		 * Separate from the outer begin_date and end_date elements; setting one pair leaves the
		 * other null.
		 */
		@Attribute(required = false)
		public String begin_date;

		@Attribute(required = false)
		public String end_date;

		@Attribute(required = false)
		public String ReqType;

		@Attribute(required = false)
		public String is_latest;

		@Attribute(required = false)
		public String list_date_std;

		@Attribute(required = false)
		public String product_name_ch;

		@Attribute(required = false)
		public String product_name_en;

		@Attribute(required = false)
		public String is_new_ipo_query;

		@Attribute(required = false)
		public String query_status;

		/**
		 * Written on extra, apart from the language element inherited from the base class.
		 */
		@Attribute(required = false)
		public String language;

	}
}
