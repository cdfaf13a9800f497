/*
 * Adds response-type strings for bank card binding, statement files, and the fee, modify and
 * cancel replies of cash in/out, on top of those inherited from ResponseTypes.
 */
package com.fennoto.css.app.dataservice;

import unnamed.ResponseTypes;

public class CSS_CMSPConstant extends ResponseTypes {
    //银行卡绑定
    public static final String BANK_CARD_OPERATE_RESPONSE = "add_bank_acc_id_response";
    public static final String BANK_CARD_LIST_RESPONSE = "query_bank_account_response";
    //对账单相关
    public static final String ESTMT_FILE_LIST_RESPONSE = "estate_list_response";
    /**
     * Unlike the others, this value has no _response suffix, so keep it exactly as written when
     * matching replies.
     */
    public static final String ESTMT_FILE_CONTENT_RESPONSE = "estmt_file_content";
    //出入金相关
    public static final String CASH_DESPOST_WITHDRAWAL_FEE_RESPONSE = "query_cashinout_fee_response"; //预览手续费
    public static final String CASH_INOUT_MODIFY_RESPONSE = "cash_inout_modify_response"; //修改入金
    public static final String CASH_INOUT_CANCLE_RESPONSE = "cash_inout_cancel_response"; //取消入金
}
