/*
 * Holds the place_order_ex request, which Simple XML writes as one root element whose own fields
 * are attributes rather than child elements, plus one extra child element whose fields are also
 * attributes. Every field is optional and a null one is dropped from the output, so the same class
 * serves requests that fill quite different subsets, such as stock fields or bank-transfer fields.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "place_order_ex" request; the extra element carries the internet session.
 */
@Root(name = "place_order_ex", strict = false)
public class PlaceOrderExRequestParams extends BaseRequestParams {

    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String ca_ref;
    @Attribute(required = false)
    public String stock_code;
    @Attribute(required = false)
    public String order_qty;
    // A scheduled bank withdrawal (BankTransferPresenter.execBookTransfer, type <broker>_transfer_schedule).
    @Attribute(required = false)
    public String bank_id;
    @Attribute(required = false)
    public String bank_type;
    @Attribute(required = false)
    public String bank_user_id;
    @Attribute(required = false)
    public String transfer_type;
    @Attribute(required = false)
    public String ccy_code;
    /**
     * This is separate from Extra.amount: this one is an attribute of the root element and the
     * other is an attribute of the extra element. Each is written only when it is set, so filling
     * one leaves the other absent.
     */
    @Attribute(required = false)
    public String amount;

    /**
     * Created eagerly, so callers set extra.internet_session and the other extra attributes
     * directly. Setting it to null would drop the extra element, session included.
     */
    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String excess_qty;
        @Attribute(required = false)
        public String op_entrust_way;
        @Attribute(required = false)
        public String account_name;
        @Attribute(required = false)
        public String bank_code;
        @Attribute(required = false)
        public String operate_type;
        @Attribute(required = false)
        public String amount;
        @Attribute(required = false)
        public String valid_date;
        @Attribute(required = false)
        public String swf_code;
        @Attribute(required = false)
        public String account_num;
        @Attribute(required = false)
        public String app_date;
        @Attribute(required = false)
        public String account_type;
        @Attribute(required = false)
        public String bank_name;
    }
}
