package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "bank_transfer_response" answer.
 */
@Root(name = "bank_transfer_response", strict = false)
public class BankTransferResponse extends BaseResponse {

    /** The transfer's serial number, which the SMS code's check (otpTicket_Enquiry) names. */
    @Attribute(required = false)
    public String serial_no;
}
