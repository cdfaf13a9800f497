/*
 * Maps query_bank_account_response into a records holder with one RowItem per row element. Every
 * row value is an attribute kept as a raw String, including flags such as is_default and
 * autocredit, so callers parse the values themselves. strict=false makes the mapping skip any tags
 * this class does not declare. Callers use isNotNull as the guard before walking records.row.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "query_bank_account_response", strict = false)
public class CSS_BankInfo extends BaseResponse {

    @Element(name = "records", required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records {
        /**
         * With inline=true, the row elements sit directly under records with no wrapper. The list
         * has no initializer, so it stays null when no row arrives.
         */
        @ElementList(inline = true, name = "row", required = false)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem {

            @Attribute(name = "is_default", required = false)
            public String is_default;

            @Attribute(name = "autocredit", required = false)
            public String autocredit;

            @Attribute(name = "ccy", required = false)
            public String ccy;

            @Attribute(name = "bank_user_id", required = false)
            public String bank_user_id;

            @Attribute(name = "bank_id", required = false)
            public String bank_id;

            @Attribute(name = "bank_username", required = false)
            public String bank_username;

            @Attribute(name = "bank_name", required = false)
            public String bank_name;

            @Attribute(name = "withdraw_default", required = false)
            public String withdraw_default;

            @Attribute(name = "autodebit_flag", required = false)
            public String autodebit_flag;

            @Attribute(name = "transfer_flag", required = false)
            public String transfer_flag;

            @Attribute(name = "waive_flag", required = false)
            public String waive_flag;


        }
    }

    /**
     * Returns true when the response, records and row list all exist. It does not test size, so
     * records holding zero rows still returns true.
     */
    public static boolean isNotNull(CSS_BankInfo cssBankInfo){
        return (cssBankInfo != null && null != cssBankInfo.records && null != cssBankInfo.records.row);
    }
}
