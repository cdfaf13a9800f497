/*
 * Lists the bank_transfer body that the XML serializer writes: bank id and type, the bank user and
 * password, transfer type, currency and amount, all as strings. Every element is optional, so a
 * field left null is simply not written.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "bank_transfer" request; the extra element carries the internet session.
 */
@Root(name = "bank_transfer", strict = false)
public class BankTransferRequestParams extends BaseRequestParams {

    /**
     * Built together with the object, so callers can set extra.internet_session without a null
     * check.
     */
    @Element(required = false)
    public Extra extra = new Extra();

    @Element(required = false)
    public String bank_id;

    @Element(required = false)
    public String bank_type;

    @Element(required = false)
    public String bank_user_id;

    @Element(required = false)
    public String transfer_type;

    @Element(required = false)
    public String ccy_code;

    @Element(required = false)
    public String bank_user_pwd;

    @Element(required = false)
    public String amount;

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
