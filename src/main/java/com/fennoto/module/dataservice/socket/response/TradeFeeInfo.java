package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The trade server's "order_reference_response" answer: an order's fees as the order confirmation
 * lists them (OrderConfirmPresenter; the CSS broker's TradeFeeListBuilder lists its charges).
 */
@Root(name = "order_reference_response", strict = false)
public class TradeFeeInfo extends BaseResponse {
    @Attribute(required = false)
    public String commission;
    /** SFC transaction levy. */
    @Attribute(required = false)
    public String levy;
    @Attribute(required = false)
    public String other;
    @Attribute(required = false)
    public String total_fee;
    /** Trading fee. */
    @Attribute(required = false)
    public String tfee;
    @Attribute(required = false)
    public String stamp_duty;
    /** Trading tariff. */
    @Attribute(required = false)
    public String tariff;
    /** Settlement (CCASS) fee. */
    @Attribute(required = false)
    public String ccass;
    /** The order's amount. */
    @Attribute(required = false)
    public String trade_value;
    @Element(required = false)
    public Extra extra;
    @Element(required = false)
    public Charges charges;

    @Root(name = "extra", strict = false)
    public static class Extra {
        /** AFRC transaction levy. */
        @Attribute(required = false)
        public String FRCTrans;
    }

    /** The broker's own list of charges. */
    @Root(name = "charges", strict = false)
    public static class Charges {
        @ElementList(entry = "charge", inline = true, required = false)
        public List<Charge> charge;

        @Root(name = "charge", strict = false)
        public static class Charge {
            /** The charge's name. */
            @Attribute(required = false)
            public String gb;
            /** Its amount. */
            @Attribute(required = false)
            public String amt;
        }
    }
}
