/*
 * Maps the ipo_query_detail_response reply onto optional string fields, on top of what
 * BaseResponse maps; strict = false lets unknown content pass, and an absent element leaves its
 * field null.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ipo_query_detail_response", strict = false)
public class IPOQueryDetailResponse extends BaseResponse
{
	@Element(required = false)
	public String apply_type;

	/**
	 * Amounts, quantities, ratios and times are kept as raw text, so callers must parse them and
	 * handle null.
	 */
	@Element(required = false)
	public String lot_qty;

	@Element(required = false)
	public String market_code;

	@Element(required = false)
	public String stock_code;

	@Element(required = false)
	public String order_qty;

	@Element(required = false)
	public String apply_time;

	@Element(required = false)
	public String order_amount;

	@Element(required = false)
	public String ccy_code;

	@Element(required = false)
	public String loan_amount;

	@Element(required = false)
	public String loan_ratio;

	@Element(required = false)
	public String loan_fee;

	@Element(required = false)
	public String apply_fee;

	@Element(required = false)
	public String loan_days;

	@Element(required = false)
	public String allot_date;

	@Element(required = false)
	public String stop_time;

	@Element(required = false)
	public String status;

}
