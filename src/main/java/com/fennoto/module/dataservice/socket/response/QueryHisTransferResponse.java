/*
 * Maps the query_his_transfer_response XML into a records element holding inline row elements,
 * each read into a RowItem of optional string attributes. Non-strict roots let the reader skip
 * what is not declared here, and a missing attribute leaves its field null.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.io.Serializable;
import java.util.List;

/**
 * The trade server's "query_his_transfer_response" answer: the account's bank-securities transfers
 * in the asked days, one row each (the fields TransferQueryPresenter reads).
 */
@Root(name = "query_his_transfer_response", strict = false)
public class QueryHisTransferResponse extends BaseResponse {

    /**
     * Null when the answer has no records element.
     */
    @Element(required = false)
    public Records records;

    /**
     * Unlike QueryExResponse.isNotNull, this does not look at the inherited result field, so any
     * answer whose records and row list exist passes.
     */
    public static boolean isNotNull(QueryHisTransferResponse response) {
        return response != null && response.records != null && response.records.row != null;
    }

    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        /**
         * Rows sit directly under records (inline), and each row element becomes one RowItem in
         * document order.
         */
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
            /**
             * Date and time arrive as two separate strings and are neither combined nor parsed
             * here.
             */
            @Attribute(required = false)
            public String transfer_date;
            @Attribute(required = false)
            public String transfer_time;
            @Attribute(required = false)
            public String transfer_type;
            @Attribute(required = false)
            public String amount;
            @Attribute(required = false)
            public String serial_no;
            @Attribute(required = false)
            public String ccy_code;
            @Attribute(required = false)
            public String bank_name;
            @Attribute(required = false)
            public String bank_account;
            @Attribute(required = false)
            public String bank_id;
            @Attribute(required = false)
            public String bktrans_status;
            @Attribute(required = false)
            public String remark;
        }
    }
}
