/*
 * Simple XML request body for add_bank_acc_id, which registers a bank account. Currency, bank
 * name, bank id and business go out as child elements. Account number, holder name, address and
 * SWIFT code travel as attributes of one nested extra element.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "add_bank_acc_id", strict = false)
public class CSS_BankCardOperateRequestParams extends BaseRequestParams {

    @Element(name = "ccy_code", required = false)
    public String ccy_code;

    @Element(name = "bank_name", required = false)
    public String bank_name;

    @Element(name = "bank_id", required = false)
    public String bank_id;

    @Element(name = "business", required = false)
    public String business;

    @Element(name = "extra", required = false)
    public Extra extra;


    /**
     * While extra is left null, no extra element is written at all. Each of its attributes is also
     * dropped when it is null.
     */
    @Root(name = "extra")
    public static class Extra {

        @Attribute(name = "bank_acc", required = false)
        public String bank_acc;

        @Attribute(name = "bank_acc_name", required = false)
        public String bank_acc_name;

        @Attribute(name = "bank_address", required = false)
        public String bank_address;

        @Attribute(name = "swift_code", required = false)
        public String swift_code;
    }


}
