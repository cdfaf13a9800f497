/*
 * Handles a stock-price reply by scanning its entries and storing two prices on the fragment. The
 * entry matching the issue's own code sets the price scale, and the one matching otherCode sets
 * the IPO scale. It then requests market dynamic data for the issue's code, passing an
 * ExchangeRateResponseListener that wraps this object and combines both prices with the exchange
 * rate. Replies of another type, with no entries, or where either code is null are dropped without
 * a follow-up request.
 */
package com.ixnelia.module_newstock.fragment;

import com.evdevan.comm.utils.JNumber;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsBrief;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefIssuedataBinding;

public class IpoPriceResponseListener implements OnRDSResponseListener {

    public final NewstockBriefFragment fragment;
    public final ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean issuanceInfo;
    public final String otherCode;
    public final NewstockFragmentDetailsBriefIssuedataBinding binding;

    public IpoPriceResponseListener(NewstockBriefFragment fragment, ResponseNewStockDetailsBrief.DataBean.IssuanceinfoBean issuanceInfo, String otherCode, NewstockFragmentDetailsBriefIssuedataBinding binding) {
        this.fragment = fragment;
        this.issuanceInfo = issuanceInfo;
        this.otherCode = otherCode;
        this.binding = binding;
    }

    @Override
    public void onSuccess(BaseRDSResponse rdsResponse) {
        if (rdsResponse instanceof RDSStockPriceResponse) {
            RDSStockPriceResponse stockPriceResponse = (RDSStockPriceResponse) rdsResponse;
            if (stockPriceResponse.stext != null && stockPriceResponse.stext.dataArr != null && stockPriceResponse.stext.dataArr.size() > 0) {
                String codeTemp = issuanceInfo.getCode();
                String otherCode = this.otherCode;
                if (codeTemp != null && otherCode != null) {
                    for (int i = 0; i < stockPriceResponse.stext.dataArr.size(); i++) {
                        RDSStockPriceResponse.Stextbean.DataArrbean dataArrbean = stockPriceResponse.stext.dataArr.get(i);
                        if (dataArrbean != null && dataArrbean.market != null && dataArrbean.code != null && dataArrbean.price != null) {
                            // Entries are keyed as market followed by code, so market "A" with
                            // code "123" gives "A123", which must equal a stored code exactly.
                            String tempCode = dataArrbean.market + dataArrbean.code;
                            // If both codes are equal only the price scale is set, because of the
                            // else-if; a later matching entry overwrites an earlier one.
                            if (tempCode.equals(codeTemp)) {
                                NewstockBriefFragment.setPriceScale(fragment, JNumber.getFloat(dataArrbean.price));
                            } else if (tempCode.equals(otherCode)) {
                                NewstockBriefFragment.setIpoScale(fragment, JNumber.getFloat(dataArrbean.price));
                            }
                        }
                    }

                    // Sent even when no entry matched, so the rate step still runs against
                    // whatever prices were stored before.
                    RDSRequestUtils.getInstance().requestMarketDynamicByRDS(issuanceInfo.getCode(), new ExchangeRateResponseListener(this));
                }
            }

        }
    }
}
