/*
 * Maps estate_list_response into a list of rows, each naming a statement by its estate_date and
 * estate_type attributes. The rows are Serializable, so a single row can be handed on as one
 * object.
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

@Root(name = "estate_list_response", strict = false)
public class CSS_BillDetail extends BaseResponse {

    @Element(name = "records", required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records {

        /**
         * The list is initialized empty, so a response with no row elements leaves it empty rather
         * than null.
         */
        @ElementList(inline = true, name = "row", required = false)
        public List<RowItem> row = new ArrayList<>();

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable{

            @Attribute(name = "estate_date", required = false)
            public String estate_date;

            @Attribute(name = "estate_type", required = false)
            public String estate_type;
        }
    }

    /**
     * Requires at least one row, so records holding zero rows returns false.
     */
    public static boolean isNotNull(CSS_BillDetail css_billDetail){
        return (css_billDetail != null && null != css_billDetail.records && null != css_billDetail.records.row && css_billDetail.records.row.size() != 0);
    }
}
