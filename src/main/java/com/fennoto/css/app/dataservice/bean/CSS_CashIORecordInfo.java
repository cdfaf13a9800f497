/*
 * Maps cashio_response into a list of cash in/out records, one RowItem per row. Each row's
 * attributes cover amounts, currencies, source and target bank ids and accounts, order and
 * reference ids, dates and status. The response class, the records holder and the rows all
 * implement Serializable, so a whole result or a single row can be handed on as one object. Every
 * value stays a String, so callers convert amounts, rates and dates. isNotNull guards the walk
 * from the response down to the row list.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "cashio_response", strict = false)
public class CSS_CashIORecordInfo extends BaseResponse implements Serializable {

    /**
     * Top-level business element, read alongside records.
     */
    @Element(name = "business", required = false)
    public String business;

    @Element(name = "records", required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        /**
         * The list has no initializer, so it is null when the response has no row elements.
         */
        @ElementList(inline = true, name = "row", required = false)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable{

            @Attribute(name = "status", required = false)
            public String status;

            @Attribute(name = "amount", required = false)
            public String amount;

            @Attribute(name = "market_id", required = false)
            public String market_id;

            @Attribute(name = "serial_no", required = false)
            public String serial_no;

            @Attribute(name = "cash_io_type", required = false)
            public String cash_io_type;

            /**
             * from_bankid and from_bankacc pair with to_bankid and to_bankacc, so a row can name
             * both the source and the target account of one movement.
             */
            @Attribute(name = "from_bankid", required = false)
            public String from_bankid;

            @Attribute(name = "stock_name", required = false)
            public String stock_name;

            @Attribute(name = "trade_date", required = false)
            public String trade_date;

            @Attribute(name = "cash_io_name", required = false)
            public String cash_io_name;

            @Attribute(name = "access_type", required = false)
            public String access_type;

            /**
             * to_ccy, to_amount and rate sit beside amount and ccy_code, so a row can carry
             * figures in two currencies.
             */
            @Attribute(name = "to_ccy", required = false)
            public String to_ccy;

            @Attribute(name = "occur_balance", required = false)
            public String occur_balance;

            @Attribute(name = "stock_id", required = false)
            public String stock_id;

            @Attribute(name = "order_id", required = false)
            public String order_id;

            @Attribute(name = "to_amount", required = false)
            public String to_amount;

            @Attribute(name = "avg_price", required = false)
            public String avg_price;

            @Attribute(name = "rate", required = false)
            public String rate;

            @Attribute(name = "remark", required = false)
            public String remark;

            @Attribute(name = "from_bankacc", required = false)
            public String from_bankacc;

            @Attribute(name = "settle_method", required = false)
            public String settle_method;

            @Attribute(name = "to_bankacc", required = false)
            public String to_bankacc;

            /**
             * stock_id, stock_name, qty and avg_price let a row carry security details as well as
             * cash figures.
             */
            @Attribute(name = "qty", required = false)
            public String qty;

            @Attribute(name = "bank_acc", required = false)
            public String bank_acc;

            @Attribute(name = "ccy_code", required = false)
            public String ccy_code;

            @Attribute(name = "reference_id", required = false)
            public String reference_id;

            @Attribute(name = "business_date", required = false)
            public String business_date;

            @Attribute(name = "bank_id", required = false)
            public String bank_id;

            @Attribute(name = "to_bankid", required = false)
            public String to_bankid;

        }
    }

    /**
     * Checks only for null at each level. An empty row list passes, so callers that iterate it
     * must cope with zero rows.
     */
    public static boolean isNotNull(CSS_CashIORecordInfo co){
        return co != null
                && null != co.records
                && null != co.records.row;
    }

}
