package com.velverio.market.service.stockSocket.request;

/**
 * The warrants page's street distribution requests (WarrantSpaceBindingFragment): the day's
 * call/put and bull/bear turnover of an underlying (answered under 199145 as RDSGoodWeakDeal) and
 * its history by kind (W warrants, N CBBCs) over a period of days (199146, RDSGoodHistoryList).
 * Stands in no first-commit file; written from the page's two calls. The pkgtype names are a
 * guess (the market stand-in answers them as named here).
 */
public class RequestGoodWeak extends BaseRDSRequestBean {
    public String type;
    public String sort;
    public String period;

    public RequestGoodWeak(String code, String verify) {
        super(code, verify);
        setStext("GoodWeakDeal");
    }

    public RequestGoodWeak(String code, String verify, String type, String sort, String period) {
        super(code, verify);
        this.type = type;
        this.sort = sort;
        this.period = period;
        setStext("GoodWeakHistory");
    }

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (type != null) {
            sb.append("&type=").append(type).append("&sort=").append(sort).append("&period=").append(period);
        }
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }
}
