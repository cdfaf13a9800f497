/*
 * A second mapping of query_bank_account_response that reads payee details such as SWIFT code,
 * holder name, address and trade type instead of the flags CSS_BankInfo reads. Both classes use
 * strict=false, so each takes from the same XML only the attributes it declares. The rows are
 * Serializable. isNotNull is the guard to call before use.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "query_bank_account_response", strict = false)
public class CSS_TiedCardResult extends BaseResponse {

    @Element(name = "records", required = false)
    public Records records;

    /**
     * Top-level business element, read next to records.
     */
    @Element(name = "business", required = false)
    public String business;

    @Root(name = "records", strict = false)
    public static class Records {
        /**
         * The list starts empty, so it is non-null even when no row arrives.
         */
        @ElementList(inline = true, name = "row", required = false)
        public List<RowItem> row = new ArrayList<>();

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {

            @Attribute(name = "swift_code", required = false)
            public String swift_code;

            @Attribute(name = "ccy", required = false)
            public String ccy;

            @Attribute(name = "bank_acc_name", required = false)
            public String bank_acc_name;

            @Attribute(name = "trade_type", required = false)
            public String trade_type;

            @Attribute(name = "bank_address", required = false)
            public String bank_address;

            @Attribute(name = "bank_user_id", required = false)
            public String bank_user_id;

            @Attribute(name = "bank_id", required = false)
            public String bank_id;

            @Attribute(name = "registered_default", required = false)
            public String registered_default;

            @Attribute(name = "bank_name", required = false)
            public String bank_name;

            @Attribute(name = "is_default", required = false)
            public String is_default;
        }
    }

    /**
     * Requires a non-empty row list. Records with zero rows return false here, while
     * CSS_BankInfo.isNotNull returns true for the same XML.
     */
    public static boolean isNotNull(CSS_TiedCardResult tiedCardResult){
        return (tiedCardResult != null && null != tiedCardResult.records && null != tiedCardResult.records.row && tiedCardResult.records.row.size() != 0);
    }
}
