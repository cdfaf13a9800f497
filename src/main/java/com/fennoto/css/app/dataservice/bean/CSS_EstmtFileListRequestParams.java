/*
 * Request body for estate_list, whose response root matches CSS_BillDetail. account_type is
 * declared twice: once as a child element and once as an attribute of extra. The two are set
 * independently, and extra is only written once a caller creates it.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "estate_list", strict = false)
public class CSS_EstmtFileListRequestParams extends BaseRequestParams {

    @Element(name = "extra", required = false)
    public Extra extra;

    @Element(name = "account_type", required = false)
    public String account_type;

    @Root(name = "extra")
    public static class Extra {

        @Attribute(name = "account_type", required = false)
        public String account_type;

        @Attribute(name = "period", required = false)
        public String period;

        @Attribute(name = "statement_type", required = false)
        public String statement_type;
    }
}
