package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "otpTicket_Verification_response" answer.
 */
@Root(name = "otpTicket_Verification_response", strict = false)
public class OtpTicketVerificationResponse extends BaseResponse {
}
