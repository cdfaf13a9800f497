/*
 * Maps estate_detail_response. Its only added field is the statement content, read as a single
 * text element.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "estate_detail_response", strict = false)
public class CSS_BillReport extends BaseResponse {
    @Element(name = "content", required = false)
    public String content;
}
