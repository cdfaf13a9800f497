/*
 * Completes the issue-price display once stock prices are stored. It reads the CNYHKD rate from a
 * market dynamic data reply and stores it on the fragment as the water level scale, inverting
 * values above 1. When both stored prices are positive, it then writes the formatted issue price
 * into the binding's price text.
 */
package com.ixnelia.module_newstock.fragment;

import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSMarketDynamicDataResponse;

public class ExchangeRateResponseListener implements OnRDSResponseListener {

    /**
     * The creating listener; its fragment, issuanceInfo and binding supply every piece of state
     * this reply is combined with.
     */
    public final IpoPriceResponseListener listener;

    public ExchangeRateResponseListener(IpoPriceResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseRDSResponse rdsResponse) {
        RDSMarketDynamicDataResponse marketDynamicDataResponse = (RDSMarketDynamicDataResponse) rdsResponse;

        // A null anywhere down the chain to the exchange rate leaves both the stored rate and the
        // price text unchanged.
        if (marketDynamicDataResponse != null && marketDynamicDataResponse.getStext() != null
                && marketDynamicDataResponse.getStext().getData() != null
                && marketDynamicDataResponse.getStext().getData().getComm() != null
                && marketDynamicDataResponse.getStext().getData().getComm().getExchangerate() != null) {

            NewstockBriefFragment.setWaterLevelScale(listener.fragment, marketDynamicDataResponse.getStext().getData().getComm().getExchangerate().getCNYHKD());
            // Keep the rate below 1 by inverting it when needed
            if (NewstockBriefFragment.getWaterLevelScale(listener.fragment) > 1.0F) {
                // For example a stored 1.25 becomes 1 / 1.25 = 0.8, while 0.8 or exactly 1.0 is
                // kept.
                NewstockBriefFragment.setWaterLevelScale(listener.fragment, 1.0F / NewstockBriefFragment.getWaterLevelScale(listener.fragment));
            }

            // A zero or negative value in either stored price skips the text update, though the
            // new rate stays stored.
            if (NewstockBriefFragment.getIpoScale(listener.fragment) > 0.0F && NewstockBriefFragment.getPriceScale(listener.fragment) > 0.0F) {
                listener.binding.priceText.setText(
                        NewstockBriefFragment.formatIssuePrice(
                                listener.fragment,
                                NewstockBriefFragment.getIpoScale(listener.fragment),
                                NewstockBriefFragment.getWaterLevelScale(listener.fragment),
                                NewstockBriefFragment.getPriceScale(listener.fragment),
                                listener.issuanceInfo.getIpopricing(),
                                listener.issuanceInfo.getIpoprice(),
                                LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_RENMINBI
                        )
                );
            }
        }
    }
}
