/*
 * Carries the otpTicket_Enquiry request. terminal_type is a child element of the root, while the
 * session, serial_no, query_type and sms_code are attributes of the single extra element. Null
 * fields are left out when written.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "otpTicket_Enquiry" request; the extra element carries the internet session.
 */
@Root(name = "otpTicket_Enquiry", strict = false)
public class OtpTicketEnquiryRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Element(required = false)
    public String terminal_type;

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        @Attribute(required = false)
        public String serial_no;

        @Attribute(required = false)
        public String query_type;

        @Attribute(required = false)
        public String sms_code;
    }
}
