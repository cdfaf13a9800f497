/*
 * Response wrapping a nested data block with two string settings, each given a constructor
 * default.
 */
package com.evdevan.comm.service.response

import com.evdevan.comm.http.BaseResponseBean

data class GetJybConfigResponse (val data: DataBean = DataBean()) : BaseResponseBean() {

     data class DataBean(val SupportUSOption: String = "0",
    val RiskAssessmentLink: String = "")
}
