/*
 * Request bean for the AH query on one stock. The constructor stores six int fields and then
 * builds stext, which writes each of them in a fixed order between the code and the language.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * AH股
 */
public class RequestRDSAH extends BaseRDSRequestBean {

    public int ahe;
    public int ahv;
    public int ahety;
    public int ahvy;
    public int ahvv;
    public int ahp;

    /**
     * The argument is a pkgtype name. The six ints are written unconditionally, so a 0 is sent
     * rather than left out.
     */
    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&ahe=").append(ahe);
        sb.append("&ahv=").append(ahv);
        sb.append("&ahety=").append(ahety);
        sb.append("&ahvy=").append(ahvy);
        sb.append("&ahvv=").append(ahvv);
        sb.append("&ahp=").append(ahp);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSAH(String code, String verify, int ahe, int ahv, int ahety, int ahvy, int ahvv, int ahp) {
        super(code, verify);
        this.ahe = ahe;
        this.ahv = ahv;
        this.ahety = ahety;
        this.ahvy = ahvy;
        this.ahvv = ahvv;
        this.ahp = ahp;
        // Must follow the assignments; called earlier, every field would be sent as 0. Example:
        // all six set to 1 give ...&ahe=1&ahv=1&ahety=1&ahvy=1&ahvv=1&ahp=1&lang=<current>.
        setStext(RDSPkgTypeMethods.RDS_Method_ah);
    }
}
