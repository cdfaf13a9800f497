/*
 * Request body for cash_out, a withdrawal. Amount, access type, bank account, bank id and currency
 * are child elements. Instruction, type, remark, settle method and the payee's account name, SWIFT
 * code and bank name go as attributes of one extra element.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cash_out", strict = false)
public class CSS_CashWithdrawalRequestParams extends BaseRequestParams {

    @Element(name = "access_type", required = false)
    public String access_type;

    @Element(name = "amount", required = false)
    public String amount;

    @Element(name = "bank_acc", required = false)
    public String bank_acc;

    @Element(name = "bank_id", required = false)
    public String bank_id;

    @Element(name = "ccy_code", required = false)
    public String ccy_code;

    /**
     * extra is created up front, so the extra element is always written and a caller fills only
     * the attributes it needs. Null attributes are left out.
     */
    @Element(name = "extra", required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {

        @Attribute(name = "instruction", required = false)
        public String instruction;

        @Attribute(name = "type", required = false)
        public String type;

        @Attribute(name = "remark", required = false)
        public String remark;

        @Attribute(name = "settle_method", required = false)
        public String settle_method;

        @Attribute(name = "bank_acc_name", required = false)
        public String bank_acc_name;

        @Attribute(name = "swift_code", required = false)
        public String swift_code;

        @Attribute(name = "bank_name", required = false)
        public String bank_name;
    }
}
