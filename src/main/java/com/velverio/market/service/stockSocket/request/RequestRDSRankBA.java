/*
 * Renders a buy/sell queue ranking request into stext: the constructor stores seven values, then
 * calls setStext with RDS_Method_RankBA. No stock code is sent, and the base receives an empty
 * one.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 买卖盘排行
 */
public class RequestRDSRankBA extends BaseRDSRequestBean {

    public String ib;
    public String ab;
    public String vb;
    public int ap;
    public int av;
    public int avv;
    public int ae;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        // The three string values are optional, and a null one is left out entirely. The four ints
        // below are always sent, so an unset int goes out as 0.
        if (ib != null) sb.append("&ib=").append(ib);
        if (ab != null) sb.append("&ab=").append(ab);
        if (vb != null) sb.append("&vb=").append(vb);
        sb.append("&ap=").append(ap);
        sb.append("&av=").append(av);
        sb.append("&avv=").append(avv);
        sb.append("&ae=").append(ae);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSRankBA(String ib, String ab, String vb, String verify, int ap, int av, int avv, int ae) {
        super("", verify);
        this.ib = ib;
        this.ab = ab;
        this.vb = vb;
        this.ap = ap;
        this.av = av;
        this.avv = avv;
        this.ae = ae;
        setStext(RDSPkgTypeMethods.RDS_Method_RankBA);
    }
}
