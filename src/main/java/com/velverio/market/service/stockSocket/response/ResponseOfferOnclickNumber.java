/*
 * Holds the offer-click answer. Its stext has flat string fields only, with Result a string rather
 * than an int, and there is no data object.
 */
package com.velverio.market.service.stockSocket.response;

/**
 * 报价点击次数应答（pkgtype {@code RDSPkgTypeMethods.RDS_OFFER_ONCLICK_NUMBER}）
 * <pre>
 * {"pkgtype":"OfferClickNumber","verify":"..","stext":{"Result":"1","M_Click":"","M_Count":"","M_ClickedCount":"",
 *   "M_Recharge":"","M_Stream":""}}
 * </pre>
 */
public class ResponseOfferOnclickNumber extends BaseRDSResponse {

    public StextBean stext;

    public static class StextBean {
        public String Result;
        public String M_Click;
        public String M_Count;
        public String M_ClickedCount;
        public String M_Recharge;
        public String M_Stream;
    }
}
