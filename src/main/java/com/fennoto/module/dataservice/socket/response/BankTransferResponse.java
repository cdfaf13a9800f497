package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "bank_transfer_response" answer.
 */
@Root(name = "bank_transfer_response", strict = false)
public class BankTransferResponse extends BaseResponse {
}
