package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "risk_evaluation_response" answer.
 */
@Root(name = "risk_evaluation_response", strict = false)
public class RiskEvaluationResponse extends BaseResponse {
}
