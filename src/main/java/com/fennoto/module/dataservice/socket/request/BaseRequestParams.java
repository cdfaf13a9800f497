/*
 * Holds the fields every request subclass inherits and Simple XML writes: user_id and password as
 * required elements, the rest optional, with msgnum and the paging values as attributes on the
 * root element.
 */
package com.fennoto.module.dataservice.socket.request;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class BaseRequestParams implements Serializable
{
	@Element(name = "ae", required = false)
	public String ae;

	/**
	 * Required, so serializing with userid or pwd null makes Simple raise an error instead of
	 * leaving the element out.
	 */
	@Element(name = "user_id")
	public String userid;

	@Element(name = "password")
	public String pwd;

	@Element(name = "session", required = false)
	public String session;

	@Attribute(required = false)
	public String msgnum;

	@Element(required = false)
	public String lang;

	@Element(required = false)
	public String language;

	@Element(required = false, name = "mts")
	public String mts;

	/**
	 * page index
	 */
	@Attribute(required = false)
	public String page_index;

	/**
	 * begin idx
	 */
	@Attribute(required = false)
	public String begin;

	@Attribute(required = false)
	public String count;

	@Attribute(required = false)
	public String str_begin;


	/**
	 * Sets only the five identity fields; the others stay null and are left out of the XML.
	 */
	public BaseRequestParams(String ae, String userid, String pwd, String session, String msgnum)
	{

		this.ae = ae;
		this.userid = userid;
		this.pwd = pwd;
		this.session = session;
		this.msgnum = msgnum;
	}

	public BaseRequestParams()
	{
	}
}
