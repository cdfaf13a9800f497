/*
 * Maps query_cashinout_fee_response into rows. Each row gives an amount with its order_id,
 * sub_order_id and fee_id.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "query_cashinout_fee_response", strict = false)
public class CSS_TranFee extends BaseResponse {

    @Element(name = "records", required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records {
        /**
         * The list has no initializer, so it is null when no row element arrives.
         */
        @ElementList(inline = true, name = "row", required = false)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {

            @Attribute(name = "amount", required = false)
            public String amount;

            @Attribute(name = "sub_order_id", required = false)
            public String sub_order_id;

            @Attribute(name = "order_id", required = false)
            public String order_id;

            @Attribute(name = "fee_id", required = false)
            public String fee_id;
        }
    }

    /**
     * Returns false for a missing response, records or row list, and for an empty list. Only a
     * response with at least one fee row passes.
     */
    public static boolean isNotNull(CSS_TranFee tranFee){
        return (tranFee != null && null != tranFee.records && null != tranFee.records.row && tranFee.records.row.size() != 0);
    }
}
