/*
 * Simple XML request body for query_bank_account. It adds one optional business element to what
 * BaseRequestParams already carries.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "query_bank_account", strict = false)
public class CSS_BankCardListRequestParams extends BaseRequestParams {

    @Element(name = "business", required = false)
    public String business;

}
