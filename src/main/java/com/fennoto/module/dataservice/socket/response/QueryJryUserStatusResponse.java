/*
 * Reads the query_jry_user_status_response reply into ten optional string fields, status flags and
 * URLs among them; a missing element leaves its field null and strict = false ignores unknown
 * ones.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "query_jry_user_status_response", strict = false)
public class QueryJryUserStatusResponse extends BaseResponse
{
	@Element(required = false)
	public String status;

	@Element(required = false)
	public String cc_risk_assess_url;

	@Element(required = false)
	public String annualReviewStatus;

	@Element(required = false)
	public String annualReviewUrl;

	@Element(required = false)
	public String isInAnnualReviewList;

	@Element(required = false)
	public String user_protocal_url;

	@Element(required = false)
	public String completeStatus;

	@Element(required = false)
	public String unfreezeState;

	/**
	 * Element names default to these field names, so a field must match the reply's element name
	 * exactly, spelling included, or its value stays null.
	 */
	@Element(required = false)
	public String unfreezeRequsetStatus;

	@Element(required = false)
	public String supportState;

}
