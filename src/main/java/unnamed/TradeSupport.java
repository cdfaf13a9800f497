/*
 * Decides whether a security can be traded from its code prefix, market letter, eSort and subtype,
 * combined with the broker's supported prefixes and boolean resource switches. It also exposes
 * trading feature flags read from tab config and resources. canTrade requires the code's first
 * character to be in the broker list. Prefixes "B", "A" and "C" each apply their own market rules,
 * and any other prefix is not tradable.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.ResponseBorkerSet;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.velverio.market.applaction.MarketApplication;

import java.util.ArrayList;

public abstract class TradeSupport {

    public static ResponseBorkerSet brokerSet = new ResponseBorkerSet();


    public static boolean canTrade(String code, String market, int eSort, int securitySubtype) {
        // substring(0, 1) throws on an empty code, so code needs at least one character.
        String codeMark = code.substring(0, 1);
        // Reads the broker key through the application's base context, which must already be set.
        ArrayList<String> supportMarks = BaseTradeAgent.getSupportMarket(MarketApplication.baseContext, MarketApplication.baseContext.getResources().getString(R.string.broker_key));

        if (supportMarks.contains(codeMark) && codeMark.equals("B")) {//上海
            if (market.equals("A")) {//沪A
                // Needs both eSort 1 and the resource switch. For example, code "B123" in market
                // "A" with eSort 2 returns false even with the switch on.
                if (eSort == 1 && MarketApplication.baseContext.getResources().getBoolean(R.bool.support_trade_sha))
                    return true;
                else
                    return false;
            } else if (market.equals("B")) {//沪B
                if (MarketApplication.baseContext.getResources().getBoolean(R.bool.support_trade_shb)) {//沪B
                    return true;
                } else {
                    return false;
                }
            } else {
                // Other markets under prefix B: "K" needs eSort 1, "J" is always tradable,
                // anything else is not.
                if (eSort == 1 && market.equals("K")) {
                    return true;
                } else if (market.equals("J")) {
                    return true;
                } else {
                    return false;
                }
            }

        } else if (supportMarks.contains(codeMark) && codeMark.equals("A")) {//深圳
            if (market.equals("A")) {//深A

                // Only subtypes 1 and 2 can pass; any other subtype is false whatever the switch
                // says.
                if (securitySubtype == 1 || securitySubtype == 2) {
                    if (MarketApplication.baseContext.getResources().getBoolean(R.bool.support_trade_sza)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }

            } else if (market.equals("B")) {
                //深圳B
                if (MarketApplication.baseContext.getResources().getBoolean(R.bool.support_trade_szb)) {
                    return true;
                } else {
                    return false;
                }

            } else {
                // Under prefix A, market "J" is tradable with no eSort, subtype or switch check.
                if (market.equals("J")) {

                    return true;
                } else {
                    return false;
                }

            }
        } else if (supportMarks.contains(codeMark) && codeMark.equals("C")) {
            // Prefix C depends only on this resource switch; market, eSort and subtype are
            // ignored.
            if (MarketApplication.baseContext.getResources().getBoolean(R.bool.support_trade_sb)) {
                return true;
            } else {
                return false;
            }
        }
        // Reached when the prefix is missing from the broker list, or is listed but is not A, B or
        // C.
        return false;
    }

    //是否开启R2
    public static boolean isR2Enabled() {
        return MarketTabConfig.R_2;
    }

    /**
     * 是否需要交易铃铛
     */
    public static boolean isTradeRingNeeded(Context context) {
        // In trade-book builds the ring needs the resource flag true and BaseConfig.isIxneLia8()
        // false. Otherwise it is shown only when tradeRingFlag equals 1.
        if (BaseApplication.isTradeBook()) {
            return context.getResources().getBoolean(R.bool.isNeedTradeRing)
                    && !BaseConfig.isIxneLia8();
        } else  {
            return MarketTabConfig.tradeRingFlag==1;
        }
    }
}
