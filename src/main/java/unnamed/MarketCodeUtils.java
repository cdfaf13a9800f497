/*
 * Translates between the identifiers a trade screen uses for one market: broker market codes, the
 * "mkt_*" filter names, currency codes, one-character quote prefixes and dotted suffixes. It also
 * maps each of them to a display label, icon or order-type list. Most lookups are chains of
 * null-safe TextUtils.equals tests, and unmatched input yields "", 0, a default array or the input
 * itself rather than an exception, so callers test for those values. Labels come from
 * BrokerTradeConfig.getDefault(), MarketConstants.getDefault(), ResourceUtils strings and
 * TradeConfig, looked up on each call; the class keeps no fields of its own. The prefix helpers
 * pair up: getMarketPrefixCode and buildFullCode add the leading character that stripMarketPrefix
 * and getMarketByCode read back, and openStockDetail builds the same form when it is given only a
 * raw code.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.R;

import java.util.ArrayList;

/**
 * Declared abstract and made only of static methods with no fields, so it is never created as an
 * object; its methods are called on the class.
 */
public abstract class MarketCodeUtils {

    /**
     * Delegates to ReportBase, so the codes that count are decided there, not by the
     * BrokerTradeConfig constants that the other checks in this class compare against.
     */
    public static boolean isAStock(String marketCode) {
        return ReportBase.isAStock(marketCode);
    }

    /**
     * Accepts the union of isMainChinaMarket, isSpecialBoardMarket and isFundMarket plus marketCn:
     * that is marketSgt, marketHgt, marketSha, marketSza, marketCn, marketShb and marketSzb. A
     * null or any other code gives false.
     */
    public static boolean isAnyChinaMarket(String marketCode) {
        boolean isZh = isMainChinaMarket(marketCode);
        boolean isSb = isSpecialBoardMarket(marketCode);
        boolean isFund = isFundMarket(marketCode);
        boolean isGu = TextUtils.equals(marketCode, BrokerTradeConfig.marketCn);
        return isSb || (isZh || (isFund || isGu));
    }

    /**
     * Matches marketSha, marketSza and marketCn; all three are also accepted by isMainChinaMarket.
     */
    public static boolean isSpecialBoardMarket(String marketCode) {
        return TextUtils.equals(marketCode, BrokerTradeConfig.marketSha) || (TextUtils.equals(marketCode, BrokerTradeConfig.marketSza) || (TextUtils.equals(marketCode, BrokerTradeConfig.marketCn)));
    }

    /**
     * Matches only marketShb and marketSzb; isAnyChinaMarket and isSupportedMarket add these to
     * the main set, and getMarketFieldList gives both the same shSzbTypes list.
     */
    public static boolean isFundMarket(String marketCode) {
        return TextUtils.equals(marketCode, BrokerTradeConfig.marketShb) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSzb);
    }

    /**
     * Two codes count here: BrokerTradeConfig.marketHk and MarketConstants.hkAlt.
     * getMarketPrefixCode and appendMarketSuffix treat both alike, while openStockDetail adds
     * broker arguments only for hkAlt.
     */
    public static boolean isHongKongMarket(String marketCode) {
        return TextUtils.equals(marketCode, BrokerTradeConfig.marketHk) || TextUtils.equals(marketCode, MarketConstants.hkAlt);
    }

    /**
     * Delegates to ReportBase; the accepted codes are defined there, not by the two constants
     * isHongKongMarket compares.
     */
    public static boolean isHongKongAll(String marketCode) {
        return ReportBase.isHKAll(marketCode);
    }

    /**
     * Gatekeeper for openStockDetail and stripMarketPrefixIfSupported: true for the two codes of
     * isHongKongMarket, the two codes of isUsMarket and the seven constants isAnyChinaMarket
     * accepts.
     */
    public static boolean isSupportedMarket(String marketCode) {
        // Null and "" are rejected before any comparison, since TextUtils.isEmpty treats both as
        // empty.
        if (TextUtils.isEmpty(marketCode)) {
            return false;
        }
        boolean isOutsideChina = isHongKongMarket(marketCode) || isUsMarket(marketCode);
        boolean isMainChina = isMainChinaMarket(marketCode);
        boolean isSpecialBoardMarket = isSpecialBoardMarket(marketCode);
        boolean isFundMarket = isFundMarket(marketCode);
        return (isOutsideChina) || (isMainChina || (isSpecialBoardMarket || isFundMarket));
    }

    /**
     * Decides whether a market belongs to a filter tab: "mkt_all" matches any code, null included,
     * while "mkt_zht", "mkt_hk" and "mkt_usa" defer to isAnyChinaMarket, isHongKongMarket and
     * isUsMarket. Any other filter, "mkt_fund" for instance, matches nothing. Example: filter
     * "mkt_hk" with MarketConstants.hkAlt passes isHongKongMarket and gives true.
     */
    public static boolean matchesMarketFilter(String filterCode, String marketCode) {
        return TextUtils.equals(filterCode, "mkt_all") || (TextUtils.equals(filterCode, "mkt_zht") && isAnyChinaMarket(marketCode)) || (TextUtils.equals(filterCode, "mkt_hk") && isHongKongMarket(marketCode)) || (TextUtils.equals(filterCode, "mkt_usa") && isUsMarket(marketCode));
    }

    /**
     * Covers both marketUsa and marketUsaOption, so options count as US wherever this check is
     * used: prefixes, filters, getRelatedMarket and getMarketFieldList. appendMarketSuffix tests
     * the two codes separately instead.
     */
    public static boolean isUsMarket(String marketCode) {
        return TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa) || TextUtils.equals(marketCode, BrokerTradeConfig.marketUsaOption);
    }

    /**
     * Delegates to ReportBase; isUsMarket is the check built on the broker constants.
     */
    public static boolean isUsStock(String marketCode) {
        return ReportBase.isUS(marketCode);
    }

    /**
     * Five codes: marketSgt, marketHgt, marketSha, marketSza and marketCn; the fund codes
     * marketShb and marketSzb are left to isFundMarket.
     */
    public static boolean isMainChinaMarket(String marketCode) {
        return TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt) || (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt) || (TextUtils.equals(marketCode, BrokerTradeConfig.marketSha) || (TextUtils.equals(marketCode, BrokerTradeConfig.marketSza) || (TextUtils.equals(marketCode, BrokerTradeConfig.marketCn)))));
    }

    // Opens the stock detail page; needs a supported market and at least one of the codes
    public static void openStockDetail(String marketCode, String rawCode, String itemCode, String brokerCode) {
        // Both guards must pass or the method returns without navigating: an unsupported market
        // never opens a page, and with both codes empty there is nothing to build an item code
        // from.
        if (isSupportedMarket(marketCode) && (!TextUtils.isEmpty(itemCode) || !TextUtils.isEmpty(rawCode))) {
            ArrayList<ItemBaseInfo> stockInfoList = new ArrayList<>();
            ItemBaseInfo itemBase = new ItemBaseInfo();
            // The cached quote, keyed by market and raw code, supplies the item type when it is
            // known; a null result or an empty itemType leaves m_type at whatever a new
            // ItemBaseInfo holds.
            StockQuotationInfo quotationInfo = QuoteCacheMap.INSTANCE.getQuoteInfo(marketCode, rawCode);
            if (quotationInfo != null && !TextUtils.isEmpty(quotationInfo.itemType)) {
                itemBase.m_type = quotationInfo.itemType;
            }
            Bundle arguments = new Bundle();
            // An explicit itemCode wins; otherwise the code is built as prefix + rawCode, the form
            // buildFullCode returns. Example: marketSha with raw code "600000" gives the SH prefix
            // character followed by "600000". For a supported market that getMarketPrefixCode does
            // not map, such as marketCn, the whole market code becomes the prefix.
            if (TextUtils.isEmpty(itemCode)) {
                String marketPrefix = getMarketPrefixCode(marketCode);
                itemBase.m_itemcode = marketPrefix + rawCode;
            } else {
                itemBase.m_itemcode = itemCode;
            }
            // Runs after the cache lookup, so a US option is always typed "P" even when the cache
            // reported another type.
            if (USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                itemBase.m_type = "P";
            } else if (TextUtils.equals(marketCode, MarketConstants.hkAlt)) {
                String apanType = brokerCode;
                if (TextUtils.isEmpty(apanType)) {
                    apanType = ServerConfig.getInstance().getBaseUrl();
                }
                if (TextUtils.equals(apanType, BrokerTradeConfig.brokerTgm)) {
                    arguments.putString("anPanType", "TGM");
                } else if (TextUtils.equals(apanType, BrokerTradeConfig.brokerVc)) {
                    arguments.putString("anPanType", "HuiLi");
                } else if (TextUtils.equals(apanType, BrokerTradeConfig.brokerFutu)) {
                    arguments.putString("anPanType", "FuTu");
                }
            }
            // Exactly one item is wrapped in the list, which travels under "stockInfos" inside the
            // bundle handed to the stock detail route with the key "stock_info".
            stockInfoList.add(itemBase);
            arguments.putParcelableArrayList("stockInfos", stockInfoList);
            RouterUtils.navigateWithBundle("/marketmodule/stockdetail", "stock_info", arguments);
        }
    }

    /**
     * Maps the three account-type constants to their labels; any other value, null included, gives
     * "". A matched label is returned as read, so a null label field yields null.
     */
    public static String getMarketSettingValue(String accountType) {
        if (TextUtils.equals(accountType, BrokerTradeConfig.accountTypeCash)) {
            return BrokerTradeConfig.getDefault().labels.labelCashAccount;
        } else if (TextUtils.equals(accountType, BrokerTradeConfig.accountTypeMargin)) {
            return BrokerTradeConfig.getDefault().labels.labelMarginAccount;
        } else {
            return TextUtils.equals(accountType, BrokerTradeConfig.accountTypeAe) ? BrokerTradeConfig.getDefault().labels.labelAeAccount : "";
        }
    }

    /**
     * Unlike getMarketSettingValue, an unmatched type is returned unchanged, so an unknown broker
     * code is shown as itself.
     */
    public static String getTradeTypeLabel(String type) {
        if (TextUtils.equals(type, BrokerTradeConfig.brokerTgm)) {
            return ResourceUtils.getString(R.string.btrade_tgmanpan);
        } else if (TextUtils.equals(type, BrokerTradeConfig.brokerVc)) {
            return ResourceUtils.getString(R.string.btrade_huilianpan);
        } else {
            return TextUtils.equals(type, BrokerTradeConfig.brokerFutu) ? ResourceUtils.getString(R.string.btrade_futuanpan) : type;
        }
    }

    /**
     * Maps fourteen access-type constants to their label fields in
     * BrokerTradeConfig.getDefault().labels; the first matching branch wins.
     */
    public static String getOrderTypeConfig(String methodType) {
        String label = "";
        if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeCash)) {
            label = BrokerTradeConfig.getDefault().labels.labelCash;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeTransfer)) {
            label = BrokerTradeConfig.getDefault().labels.labelTransfer;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeCheque)) {
            label = BrokerTradeConfig.getDefault().labels.labelCheque;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeFps)) {
            label = BrokerTradeConfig.getDefault().labels.labelFps;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeChats)) {
            label = BrokerTradeConfig.getDefault().labels.labelChats;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeOther)) {
            label = BrokerTradeConfig.getDefault().labels.labelOther;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeTelegraph)) {
            label = BrokerTradeConfig.getDefault().labels.labelTelegraph;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeCounter)) {
            label = BrokerTradeConfig.getDefault().labels.labelCounterTransfer;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeInternal)) {
            label = BrokerTradeConfig.getDefault().labels.labelInternalTransfer;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeFund)) {
            label = BrokerTradeConfig.getDefault().labels.labelFundTransfer;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeTimeDepositTransfer)) {
            label = BrokerTradeConfig.getDefault().labels.labelTimeDepositTransfer;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeRemittance)) {
            label = BrokerTradeConfig.getDefault().labels.labelRemittance;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeOnlineBankTransfer)) {
            label = BrokerTradeConfig.getDefault().labels.labelOnlineBankTransferAlt;
        } else if (TextUtils.equals(methodType, BrokerTradeConfig.accessTypeTimeDepositAccount)) {
            label = BrokerTradeConfig.getDefault().labels.labelTimeDepositAccount;
        }
        // label is null only when a constant matched but its label field is unset, and then the
        // raw methodType is shown. No match keeps the initial "", so unknown types display as
        // blank, not as themselves. Example: accessTypeFps with labelFps unset gives
        // accessTypeFps.
        return label == null ? methodType : label;
    }

    /**
     * Turns a filter name into a currency code: "mkt_hk" to currencyHkd, "mkt_usa" to currencyUsd
     * and "mkt_zht" to currencyCny. Anything else, "mkt_all" included, passes through.
     * toMarketTypeName maps the three currencies back, and toMarketCodeFromType does the same job
     * but yields market codes.
     */
    public static String toMarketCode(String marketHint) {
        return TextUtils.equals(marketHint, "mkt_hk") ? BrokerTradeConfig.currencyHkd : (TextUtils.equals(marketHint, "mkt_usa") ? BrokerTradeConfig.currencyUsd : (TextUtils.equals(marketHint, "mkt_zht") ? BrokerTradeConfig.currencyCny : marketHint));
    }

    /**
     * Takes a currency code, as toMarketCode produces, not a filter name. A result of 0 means no
     * icon; Android never assigns 0 to a resource, so callers can test for it before setting a
     * drawable.
     */
    public static int getMarketIconRes(String marketCode) {
        return TextUtils.equals(BrokerTradeConfig.currencyHkd, marketCode) ? R.drawable.tradecomm_market_hk : (TextUtils.equals(BrokerTradeConfig.currencyCny, marketCode) ? R.drawable.tradecomm_market_hs : (TextUtils.equals(BrokerTradeConfig.currencyUsd, marketCode) ? R.drawable.tradecomm_market_usa : 0));
    }

    /**
     * Returns the input only when it equals one of the listed currency constants, else "", so it
     * also works as a whitelist. currencyCny is the one exception: it comes back as currencyCny
     * when TradeConfig's cnhEnabled flag is set, and as the literal "CNH" otherwise, with the flag
     * read on each call.
     */
    public static String getNormalizedMarket(String marketCode) {
        if (TextUtils.equals(BrokerTradeConfig.currencyHkd, marketCode)) {
            return BrokerTradeConfig.currencyHkd;
        } else if (TextUtils.equals(BrokerTradeConfig.currencyCny, marketCode)) {
            return TradeConfig.getInstance().cnhEnabled ? BrokerTradeConfig.currencyCny : "CNH";
        } else if (TextUtils.equals(BrokerTradeConfig.currencyUsd, marketCode)) {
            return BrokerTradeConfig.currencyUsd;
        } else if (TextUtils.equals(marketCode, MarketConstants.sgCode)) {
            return MarketConstants.sgCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.twCode)) {
            return MarketConstants.twCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.auCode)) {
            return MarketConstants.auCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.jpCode)) {
            return MarketConstants.jpCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.ukCode)) {
            return MarketConstants.ukCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.extraCurrency)) {
            return MarketConstants.extraCurrency;
        } else if (TextUtils.equals(marketCode, MarketConstants.euCode)) {
            return MarketConstants.euCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.asiaCode)) {
            return MarketConstants.asiaCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.miscCode)) {
            return MarketConstants.miscCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.primaryCode)) {
            return MarketConstants.primaryCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.idCode)) {
            return MarketConstants.idCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.sixthExtraCurrency)) {
            return MarketConstants.sixthExtraCurrency;
        } else if (TextUtils.equals(marketCode, MarketConstants.fifthExtraCurrency)) {
            return MarketConstants.fifthExtraCurrency;
        } else if (TextUtils.equals(marketCode, MarketConstants.myCode)) {
            return MarketConstants.myCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.krCode)) {
            return MarketConstants.krCode;
        } else if (TextUtils.equals(marketCode, MarketConstants.caCode)) {
            return MarketConstants.caCode;
        } else {
            return "";
        }
    }

    /**
     * Maps a market code to the currency of its account. The two Hong Kong codes give currencyHkd,
     * the six China codes tested below give currencyCny, and the US codes give currencyUsd.
     * Several MarketConstants markets give their own codes, with deMarket, frMarket and asMarket
     * all sharing euCode. marketCn is not among the six tested codes, so it falls into the inner
     * chain like any other code, and a code matching nothing there, null included, gives "".
     */
    public static String getRelatedMarket(String instrumentCode) {
        String result = "";
        if (isHongKongMarket(instrumentCode)) {
            result = BrokerTradeConfig.currencyHkd;
        } else if (!TextUtils.equals(BrokerTradeConfig.marketSgt, instrumentCode) && !TextUtils.equals(BrokerTradeConfig.marketHgt, instrumentCode) && !TextUtils.equals(instrumentCode, BrokerTradeConfig.marketSha) && !TextUtils.equals(instrumentCode, BrokerTradeConfig.marketSza) && !TextUtils.equals(instrumentCode, BrokerTradeConfig.marketShb) && !TextUtils.equals(instrumentCode, BrokerTradeConfig.marketSzb)) {
            String relatedMarket;
            if (isUsMarket(instrumentCode)) {
                relatedMarket = BrokerTradeConfig.currencyUsd;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.sgMarket)) {
                relatedMarket = MarketConstants.sgCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.twMarket)) {
                relatedMarket = MarketConstants.twCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.jpMarket)) {
                relatedMarket = MarketConstants.jpCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.caMarket)) {
                relatedMarket = MarketConstants.caCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.ukMarket)) {
                relatedMarket = MarketConstants.ukCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.auMarket)) {
                relatedMarket = MarketConstants.auCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.deMarket)) {
                relatedMarket = MarketConstants.euCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.frMarket)) {
                relatedMarket = MarketConstants.euCode;
            } else if (TextUtils.equals(instrumentCode, MarketConstants.asMarket)) {
                relatedMarket = MarketConstants.euCode;
            } else {
                relatedMarket = "";
            }
            result = relatedMarket;
        } else {
            result = BrokerTradeConfig.currencyCny;
        }
        return result;
    }

    /**
     * Display label for a currency code, as getNormalizedMarket and getRelatedMarket produce. As
     * in getOrderTypeConfig, the first matching branch wins and the result is decided by the null
     * test on the way out.
     */
    public static String getMarketSetting(String marketCode) {
        String label = "";
        if (TextUtils.equals(marketCode, BrokerTradeConfig.currencyHkd)) {
            label = BrokerTradeConfig.getDefault().labels.labelGangbi;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.currencyUsd)) {
            label = BrokerTradeConfig.getDefault().labels.labelMeiyuan;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.currencyCny)) {
            label = BrokerTradeConfig.getDefault().labels.labelRenminbi;
        } else if (TextUtils.equals(marketCode, MarketConstants.sgCode)) {
            label = MarketConstants.getDefault().labels.sgCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.myCode)) {
            label = MarketConstants.getDefault().labels.myCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.primaryCode)) {
            label = MarketConstants.getDefault().labels.primaryCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.twCode)) {
            label = MarketConstants.getDefault().labels.twCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.jpCode)) {
            label = MarketConstants.getDefault().labels.jpCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.krCode)) {
            label = MarketConstants.getDefault().labels.krCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.auCode)) {
            label = MarketConstants.getDefault().labels.auCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.caCode)) {
            label = MarketConstants.getDefault().labels.caCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.ukCode)) {
            label = MarketConstants.getDefault().labels.ukCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.extraCurrency)) {
            label = MarketConstants.getDefault().labels.extraCurrencyLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.extraCurrency)) {
            label = MarketConstants.getDefault().labels.extraCurrencyLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.euCode)) {
            label = MarketConstants.getDefault().labels.euCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.fifthExtraCurrency)) {
            label = MarketConstants.getDefault().labels.fifthExtraCurrencyLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.miscCode)) {
            label = MarketConstants.getDefault().labels.miscCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.idCode)) {
            label = MarketConstants.getDefault().labels.idCodeLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.sixthExtraCurrency)) {
            label = MarketConstants.getDefault().labels.sixthExtraCurrencyLabel;
        } else if (TextUtils.equals(marketCode, MarketConstants.otherCode)) {
            label = MarketConstants.getDefault().labels.otherCodeLabel;
        }
        // Example: currencyUsd with labelMeiyuan unset returns currencyUsd, while an unknown code
        // returns "" because label never left its initial value.
        return label == null ? marketCode : label;
    }

    /**
     * Gives the one-character quote prefix for a market as a String. marketHk and hkAlt get the HK
     * prefix, and both US codes get the US prefix. marketSgt, marketSza and marketSzb get the SZ
     * prefix, while marketHgt, marketSha and marketShb get the SH prefix. Null gives "", and any
     * other code, marketCn included, is returned unchanged, so buildFullCode then prepends the
     * whole market code.
     */
    public static String getMarketPrefixCode(String marketCode) {
        if (marketCode != null) {
            if (TextUtils.equals(BrokerTradeConfig.marketHk, marketCode) || TextUtils.equals(MarketConstants.hkAlt, marketCode)) {
                // String.valueOf on the char constant yields a one-character string, which is the
                // character stripMarketPrefix removes again.
                return String.valueOf(ReportBase.TTK_MARKET_TYPE_HK);
            } else if (isUsMarket(marketCode)) {
                return String.valueOf(ReportBase.TTK_MARKET_TYPE_US);
            } else {
                if (TextUtils.equals(BrokerTradeConfig.marketSgt, marketCode) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSza) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSzb)) {
                    return String.valueOf(ReportBase.TTK_MARKET_TYPE_SZ);
                } else if (TextUtils.equals(BrokerTradeConfig.marketHgt, marketCode) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSha) || TextUtils.equals(marketCode, BrokerTradeConfig.marketShb)) {
                    return String.valueOf(ReportBase.TTK_MARKET_TYPE_SH);
                } else {
                    return marketCode;
                }
            }
        } else {
            return "";
        }
    }

    /**
     * An empty or null baseCode gives "" before any prefix is computed, so a bare prefix is never
     * returned. Example: "600000" with marketSha gives the SH prefix character followed by
     * "600000"; with a null marketCode the prefix is "" and the result is just "600000".
     */
    public static String buildFullCode(String baseCode, String marketCode) {
        if (TextUtils.isEmpty(baseCode)) {
            return "";
        }
        return getMarketPrefixCode(marketCode) + baseCode;
    }

    /**
     * Removes the first character only when it is one of six prefix characters, a set that
     * includes SB and GF, which getMarketPrefixCode never emits. A code with no known prefix, ""
     * or null is returned as given. The input is expected to be a prefixed code: a raw code whose
     * own first character equals a prefix character would lose that character too.
     */
    public static String stripMarketPrefix(String fullCode) {
        if (fullCode != null && fullCode.length() > 0) {
            char marketPrefix = fullCode.charAt(0);
            boolean isPrefixed = ReportBase.TTK_MARKET_TYPE_SZ == marketPrefix || ReportBase.TTK_MARKET_TYPE_SH == marketPrefix || ReportBase.TTK_MARKET_TYPE_HK == marketPrefix || ReportBase.TTK_MARKET_TYPE_US == marketPrefix || ReportBase.TTK_MARKET_TYPE_SB == marketPrefix || ReportBase.TTK_MARKET_TYPE_GF == marketPrefix;
            if (isPrefixed) {
                return fullCode.substring(1);
            }
        }
        return fullCode;
    }

    /**
     * Same stripping as stripMarketPrefix, but only for markets isSupportedMarket accepts. For any
     * other market, an empty or null one included, fullCode comes back untouched even if it starts
     * with a prefix character.
     */
    public static String stripMarketPrefixIfSupported(String fullCode, String marketCode) {
        if (isSupportedMarket(marketCode)) {
            if (fullCode != null && fullCode.length() > 0) {
                char marketPrefix = fullCode.charAt(0);
                boolean isPrefixed = ReportBase.TTK_MARKET_TYPE_SZ == marketPrefix || ReportBase.TTK_MARKET_TYPE_SH == marketPrefix || ReportBase.TTK_MARKET_TYPE_HK == marketPrefix || ReportBase.TTK_MARKET_TYPE_US == marketPrefix || ReportBase.TTK_MARKET_TYPE_SB == marketPrefix || ReportBase.TTK_MARKET_TYPE_GF == marketPrefix;
                if (isPrefixed) {
                    return fullCode.substring(1);
                }
            }
        }
        return fullCode;
    }

    /**
     * Translates a one-letter code: "E" to marketHk, "N" to marketUsa, "A" to marketSza and "B" to
     * marketSha. Anything else, lower case included, gives "", because TextUtils.equals is
     * case-sensitive.
     */
    public static String toMarketFromLetter(String letter) {
        if (TextUtils.equals(letter, "E")) {
            return BrokerTradeConfig.marketHk;
        } else if (TextUtils.equals(letter, "N")) {
            return BrokerTradeConfig.marketUsa;
        } else if (TextUtils.equals(letter, "A")) {
            return BrokerTradeConfig.marketSza;
        } else {
            return TextUtils.equals(letter, "B") ? BrokerTradeConfig.marketSha : "";
        }
    }

    /**
     * Maps a currency to the market used for quotes: currencyHkd to marketHk, currencyCny to
     * marketSgt, currencyUsd to marketUsa, and the sg and tw codes to their MarketConstants
     * markets. Every other currency gives "". After the HK test, the CNY check sits in a negated
     * condition, so the inner chain runs for every currency except currencyHkd and currencyCny.
     */
    public static String toQuoteMarket(String currencyCode) {
        if (TextUtils.equals(BrokerTradeConfig.currencyHkd, currencyCode)) {
            return BrokerTradeConfig.marketHk;
        } else if (!TextUtils.equals(BrokerTradeConfig.currencyCny, currencyCode) && !TextUtils.equals(BrokerTradeConfig.currencyCny, currencyCode)) {
            if (TextUtils.equals(BrokerTradeConfig.currencyUsd, currencyCode)) {
                return BrokerTradeConfig.marketUsa;
            } else if (TextUtils.equals(MarketConstants.sgCode, currencyCode)) {
                return MarketConstants.sgMarket;
            } else {
                return TextUtils.equals(MarketConstants.twCode, currencyCode) ? MarketConstants.twMarket : "";
            }
        } else {
            return BrokerTradeConfig.marketSgt;
        }
    }

    /**
     * Display label for a market code, checked in a fixed order across BrokerTradeConfig and
     * MarketConstants codes, with the first equal constant winning. Unmatched input, null
     * included, is returned unchanged, so an unknown market shows its raw code.
     */
    public static String getCodeMarketValue(String sourceCode) {
        if (TextUtils.equals(BrokerTradeConfig.marketHk, sourceCode)) {
            return BrokerTradeConfig.getDefault().labels.labelGanggu;
        } else if (TextUtils.equals(BrokerTradeConfig.marketUsa, sourceCode)) {
            return BrokerTradeConfig.getDefault().labels.labelMeigu;
        } else if (TextUtils.equals(BrokerTradeConfig.marketUsaOption, sourceCode)) {
            return BrokerTradeConfig.getDefault().labels.labelMeiguOptions;
        } else if (TextUtils.equals(BrokerTradeConfig.marketHgt, sourceCode)) {
            return BrokerTradeConfig.getDefault().labels.labelHugutong;
        } else if (TextUtils.equals(BrokerTradeConfig.marketSgt, sourceCode)) {
            return BrokerTradeConfig.getDefault().labels.labelShengutong;
        } else if (TextUtils.equals(BrokerTradeConfig.marketSza, sourceCode)) {
            return MarketConstants.getDefault().labels.szaLabel;
        } else if (TextUtils.equals(BrokerTradeConfig.marketSzb, sourceCode)) {
            return MarketConstants.getDefault().labels.szbLabel;
        } else if (TextUtils.equals(BrokerTradeConfig.marketSha, sourceCode)) {
            return MarketConstants.getDefault().labels.shaLabel;
        } else if (TextUtils.equals(MarketConstants.hkAlt, sourceCode)) {
            return MarketConstants.getDefault().labels.hkAltLabel;
        } else if (TextUtils.equals(BrokerTradeConfig.marketShb, sourceCode)) {
            return MarketConstants.getDefault().labels.shbLabel;
        } else if (TextUtils.equals(MarketConstants.sgMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.sgMarketLabel;
        } else if (TextUtils.equals(MarketConstants.twMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.twMarketLabel;
        } else if (TextUtils.equals(MarketConstants.jpMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.jpMarketLabel;
        } else if (TextUtils.equals(MarketConstants.caMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.caMarketLabel;
        } else if (TextUtils.equals(MarketConstants.ukMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.ukMarketLabel;
        } else if (TextUtils.equals(MarketConstants.auMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.auMarketLabel;
        } else if (TextUtils.equals(MarketConstants.fifthExtraMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.fifthExtraMarketLabel;
        } else if (TextUtils.equals(MarketConstants.deMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.deMarketLabel;
        } else if (TextUtils.equals(MarketConstants.frMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.frMarketLabel;
        } else if (TextUtils.equals(MarketConstants.thirdExtraMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.thirdExtraMarketLabel;
        } else if (TextUtils.equals(MarketConstants.asMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.asMarketLabel;
        } else if (TextUtils.equals(MarketConstants.myMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.myMarketLabel;
        } else if (TextUtils.equals(MarketConstants.idMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.idMarketLabel;
        } else if (TextUtils.equals(MarketConstants.sixthExtraMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.sixthExtraMarketLabel;
        } else if (TextUtils.equals(MarketConstants.thMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.thMarketLabel;
        } else if (TextUtils.equals(MarketConstants.firstExtraMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.firstExtraMarketLabel;
        } else if (TextUtils.equals(MarketConstants.secondExtraMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.secondExtraMarketLabel;
        } else if (TextUtils.equals(MarketConstants.fourthExtraMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.fourthExtraMarketLabel;
        } else if (TextUtils.equals(MarketConstants.krMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.krMarketLabel;
        } else if (TextUtils.equals(MarketConstants.nzMarket, sourceCode)) {
            return MarketConstants.getDefault().labels.nzMarketLabel;
        } else {
            return TextUtils.equals(MarketConstants.otherMarket, sourceCode) ? MarketConstants.getDefault().labels.otherMarketLabel : sourceCode;
        }
    }

    /**
     * Reads a quote code back to a market: the first character picks the group and, for the SZ and
     * SH prefixes, the second character picks the board. Example: the SZ prefix then "2" gives
     * marketSzb, and the SZ prefix then "0" gives marketSgt; the SH prefix then "9" gives
     * marketShb, and any other second character gives marketHgt. The HK and US prefixes give
     * marketHk and marketUsa, so hkAlt and option codes come back as the plain market, and a code
     * built for marketSza comes back as marketSgt.
     */
    public static String getMarketByCode(String quoteCode) {
        if (quoteCode != null && quoteCode.length() > 0) {
            char firstChar = quoteCode.charAt(0);
            if (firstChar == ReportBase.TTK_MARKET_TYPE_SZ) {
                // substring(1, 2).startsWith("2") is the same as testing that the second character
                // is '2'.
                if (quoteCode.substring(1, 2).startsWith("2")) {
                    return BrokerTradeConfig.marketSzb;
                }
                return BrokerTradeConfig.marketSgt;
            } else if (firstChar == ReportBase.TTK_MARKET_TYPE_SH) {
                if (quoteCode.substring(1, 2).startsWith("9")) {
                    return BrokerTradeConfig.marketShb;
                }
                return BrokerTradeConfig.marketHgt;
            } else if (firstChar == ReportBase.TTK_MARKET_TYPE_HK) {
                return BrokerTradeConfig.marketHk;
            } else {
                return firstChar == ReportBase.TTK_MARKET_TYPE_US ? BrokerTradeConfig.marketUsa : "";
            }
        }
        // Null, "" and codes whose first character is not one of the four prefixes all give "".
        return "";
    }

    /**
     * Maps a filter name to a market code, parallel to toMarketCode: "mkt_zht" maps to marketCn,
     * one of the codes isAnyChinaMarket accepts. Other values pass through unchanged.
     */
    public static String toMarketCodeFromType(String currencyType) {
        return TextUtils.equals(currencyType, "mkt_hk") ? BrokerTradeConfig.marketHk : (TextUtils.equals(currencyType, "mkt_usa") ? BrokerTradeConfig.marketUsa : (TextUtils.equals(currencyType, "mkt_zht") ? BrokerTradeConfig.marketCn : currencyType));
    }

    /**
     * Takes a filter name, unlike getMarketIconRes, which takes a currency code. Unmatched names,
     * "mkt_all" included, get the broker-account drawable instead of 0.
     */
    public static int getMarketIcon(String currencyType) {
        int iconRes = R.drawable.tradeassets_broker_account;
        if (TextUtils.equals("mkt_hk", currencyType)) {
            return R.drawable.tradecomm_market_hk;
        } else if (TextUtils.equals("mkt_zht", currencyType)) {
            return R.drawable.tradecomm_market_hs;
        } else {
            return TextUtils.equals("mkt_usa", currencyType) ? R.drawable.tradecomm_market_usa : iconRes;
        }
    }

    /**
     * Five filter names have labels here, including "mkt_fund" and "mkt_bond", which
     * matchesMarketFilter never matches. Anything else gives "".
     */
    public static String getMarketLabel(String currencyType) {
        if (TextUtils.equals(currencyType, "mkt_hk")) {
            return ResourceUtils.getString(R.string.btrade_ganggu_jiaoyi);
        } else if (TextUtils.equals(currencyType, "mkt_usa")) {
            return ResourceUtils.getString(R.string.btrade_meigu_jiaoyi);
        } else if (TextUtils.equals(currencyType, "mkt_zht")) {
            return ResourceUtils.getString(R.string.btrade_agu_jiaoyi);
        } else if (TextUtils.equals(currencyType, "mkt_fund")) {
            return ResourceUtils.getString(R.string.btrade_jijinjiaoyi);
        } else {
            return TextUtils.equals(currencyType, "mkt_bond") ? ResourceUtils.getString(R.string.btrade_zhaiquanjiaoyi) : "";
        }
    }

    /**
     * Only the sideBuy and sideSell constants are labelled; any other side, null included, gives
     * "".
     */
    public static String getMarketSettingByAlias(String alias) {
        return TextUtils.equals(alias, BrokerTradeConfig.sideBuy) ? BrokerTradeConfig.getDefault().labels.labelBuy : (TextUtils.equals(alias, BrokerTradeConfig.sideSell) ? BrokerTradeConfig.getDefault().labels.labelSell : "");
    }

    /**
     * Short label for four price flags. An unknown flag gives "", whereas getPriceTypeTitle falls
     * back to the generic price string.
     */
    public static String getPriceTypeLabel(String priceFlag) {
        if (TextUtils.equals(BrokerTradeConfig.priceTypeZdj, priceFlag)) {
            return ResourceUtils.getString(R.string.btrade_zhidingjia);
        } else if (TextUtils.equals(BrokerTradeConfig.priceTypeXj, priceFlag)) {
            return ResourceUtils.getString(R.string.btrade_genxianjia);
        } else if (TextUtils.equals(BrokerTradeConfig.quoteBuyOne, priceFlag)) {
            return ResourceUtils.getString(R.string.btrade_genmai1_buy);
        } else {
            return TextUtils.equals(BrokerTradeConfig.quoteSellOne, priceFlag) ? ResourceUtils.getString(R.string.btrade_genmai1_sell) : "";
        }
    }

    /**
     * Title for the price field. For priceTypeZdj and priceTypeXj, the language code "eng"
     * switches to the btrade_lmt or btrade_mkt string, and any other language keeps the localized
     * one. The buy-one and sell-one flags get their own titles, and any other flag, null included,
     * gets btrade_jiage.
     */
    public static String getPriceTypeTitle(String priceFlag) {
        String genjia;
        String xianjia;
        if (TextUtils.equals(BrokerTradeConfig.priceTypeZdj, priceFlag)) {
            genjia = ResourceUtils.getString(R.string.btrade_jiage);
            return LanguageUtils.getLanguage().equals("eng") ? ResourceUtils.getString(R.string.btrade_lmt) : genjia;
        } else if (!TextUtils.equals(BrokerTradeConfig.priceTypeXj, priceFlag)) {
            return TextUtils.equals(BrokerTradeConfig.quoteBuyOne, priceFlag) ? ResourceUtils.getString(R.string.btrade_mai1_buy) : (TextUtils.equals(BrokerTradeConfig.quoteSellOne, priceFlag) ? ResourceUtils.getString(R.string.btrade_mai1_sell) : ResourceUtils.getString(R.string.btrade_jiage));
        } else {
            xianjia = ResourceUtils.getString(R.string.btrade_xianjia1);
            return LanguageUtils.getLanguage().equals("eng") ? ResourceUtils.getString(R.string.btrade_mkt) : xianjia;
        }
    }

    /**
     * Builds a dotted display code from a bare code and a market: HK codes get ".HK", marketUsa
     * ".US", the SH group ".SH" and the SZ group ".SZ". marketUsaOption and the literal "HARDCODE"
     * get no suffix, and an unlisted code M is appended as "." + M. Branches are tested in order
     * and the first match decides. Example: "600000" with marketSha gives "600000.SH".
     */
    public static String appendMarketSuffix(String baseCode, String marketCode) {
        String prefix = baseCode;
        if (!TextUtils.isEmpty(baseCode) && !TextUtils.isEmpty(marketCode)) {
            if (!TextUtils.equals(BrokerTradeConfig.marketHk, marketCode) && !TextUtils.equals(MarketConstants.hkAlt, marketCode)) {
                if (TextUtils.equals(BrokerTradeConfig.marketUsa, marketCode)) {
                    prefix = prefix + ".US";
                } else if (!TextUtils.equals(BrokerTradeConfig.marketUsaOption, marketCode)) {
                    if (!TextUtils.equals(BrokerTradeConfig.marketHgt, marketCode) && !TextUtils.equals(marketCode, BrokerTradeConfig.marketSha) && !TextUtils.equals(marketCode, BrokerTradeConfig.marketShb)) {
                        if (TextUtils.equals(BrokerTradeConfig.marketSgt, marketCode) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSza) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSzb)) {
                            prefix = prefix + ".SZ";
                        } else if (TextUtils.equals(MarketConstants.sgMarket, marketCode)) {
                            prefix = prefix + ".SG";
                        } else if (TextUtils.equals(MarketConstants.twMarket, marketCode)) {
                            prefix = prefix + ".TW";
                        } else if (TextUtils.equals(MarketConstants.ukMarket, marketCode)) {
                            prefix = prefix + ".UK";
                        } else if (TextUtils.equals(MarketConstants.caMarket, marketCode)) {
                            prefix = prefix + ".CA";
                        } else if (TextUtils.equals(MarketConstants.jpMarket, marketCode)) {
                            prefix = prefix + ".JP";
                        } else if (TextUtils.equals(MarketConstants.sgMarket, marketCode)) {
                            prefix = prefix + ".SG";
                        } else if (TextUtils.equals(MarketConstants.krMarket, marketCode)) {
                            prefix = prefix + ".KR";
                        } else if (TextUtils.equals(MarketConstants.myMarket, marketCode)) {
                            prefix = prefix + ".MY";
                        } else if (TextUtils.equals(MarketConstants.twMarket, marketCode)) {
                            prefix = prefix + ".TW";
                        } else if (TextUtils.equals(MarketConstants.frMarket, marketCode)) {
                            prefix = prefix + ".FR";
                        } else if (TextUtils.equals(MarketConstants.auMarket, marketCode)) {
                            prefix = prefix + ".AU";
                        } else if (TextUtils.equals(MarketConstants.deMarket, marketCode)) {
                            prefix = prefix + ".DE";
                        } else if (TextUtils.equals(MarketConstants.asMarket, marketCode)) {
                            prefix = prefix + ".AS";
                        } else if (TextUtils.equals(MarketConstants.thMarket, marketCode)) {
                            prefix = prefix + ".TH";
                        } else if (TextUtils.equals(MarketConstants.idMarket, marketCode)) {
                            prefix = prefix + ".ID";
                        } else if (TextUtils.equals("HARDCODE", marketCode)) {
                            // hard-coded codes are returned without a suffix
                        } else if (TextUtils.equals(MarketConstants.nzMarket, marketCode)) {
                            prefix = prefix + ".NZ";
                        } else if (TextUtils.equals(MarketConstants.otherMarket, marketCode)) {
                            prefix = prefix + ".OTHER";
                        } else {
                            prefix = prefix + "." + marketCode;
                        }
                    } else {
                        prefix = prefix + ".SH";
                    }
                }
            } else {
                prefix = prefix + ".HK";
            }
            return prefix;
        }
        // Reached only when baseCode or marketCode is empty: an empty or null baseCode gives "",
        // and a non-empty baseCode with no market is returned without a suffix.
        return TextUtils.isEmpty(baseCode) ? "" : prefix;
    }

    /**
     * Returns the order-type array configured for a market. Each value is a shared field of
     * TradeOrderConfig or MarketConstants returned as-is, so changing an element changes it for
     * every caller. Both fund codes share shSzbTypes, both US codes share one list through
     * isUsMarket, and unlisted markets get defaultTypes.
     */
    public static String[] getMarketFieldList(String marketCode) {
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)) {
            return TradeOrderConfig.getDefaultInstance().hkConditionTypes;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt)) {
            return TradeOrderConfig.getDefaultInstance().usTradeTypes;
        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt)) {
            return TradeOrderConfig.getDefaultInstance().usConditionTypes;
        } else if (isUsMarket(marketCode)) {
            return TradeOrderConfig.getDefaultInstance().hkPriceTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.sgMarket)) {
            return MarketConstants.sgTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.twMarket)) {
            return MarketConstants.twTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.hkAlt)) {
            return MarketConstants.hkAltTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.auMarket)) {
            return MarketConstants.auTypes;
        } else if (isFundMarket(marketCode)) {
            return MarketConstants.shSzbTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.jpMarket)) {
            return MarketConstants.jpTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.ukMarket)) {
            return MarketConstants.ukTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.deMarket)) {
            return MarketConstants.deTypes;
        } else if (TextUtils.equals(marketCode, MarketConstants.frMarket)) {
            return MarketConstants.frTypes;
        } else {
            return TextUtils.equals(marketCode, MarketConstants.asMarket) ? MarketConstants.asTypes : MarketConstants.defaultTypes;
        }
    }

    /**
     * Maps each trade-type constant to its label field, with the first match winning, and returns
     * an unknown key unchanged. A matched label is returned as read, so a null field yields null
     * rather than the key, unlike getOrderTypeConfig.
     */
    public static String getSettingByKey(String settingKey) {
        if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeZqxjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeZqxjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeXjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeXjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeJjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeJjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeZsxjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeZsp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeJjxjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeJjxjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeSjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeSjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeTbxjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeTbxjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeZjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeZjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeZyxjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeZyxjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeCjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeCjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeLsjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeLsjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeIpop)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeIpop;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeZssjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeSjzsp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeAp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeAp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeZysjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeZysjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeGzzsxjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeGzzsxjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeGzzssjp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeGzzssjp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeSgp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeSgp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypePanqian)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypePanqian;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypePanhou)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypePanhou;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypePriceCondition)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypePriceCondition;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypePanqianPanzhong)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypePanqianPanzhong;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeZdp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeZdp;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeGtdYxp)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeGtd;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeQuanpan)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeQuanpan;
        } else if (TextUtils.equals(settingKey, BrokerTradeConfig.tradeTypeYepan)) {
            return BrokerTradeConfig.getDefault().labels.labelTradeTypeYepan;
        }
        return settingKey;
    }

    /**
     * Maps a currency code back to a filter name, the reverse of toMarketCode. Any other currency,
     * null included, lands on "mkt_all", which matchesMarketFilter then accepts for every market.
     */
    public static String toMarketTypeName(String currencyType) {
        return TextUtils.equals(currencyType, BrokerTradeConfig.currencyHkd) ? "mkt_hk" : (TextUtils.equals(currencyType, BrokerTradeConfig.currencyUsd) ? "mkt_usa" : (TextUtils.equals(currencyType, BrokerTradeConfig.currencyCny) ? "mkt_zht" : "mkt_all"));
    }

    /** Besides HK, a price-condition order may follow the market price in the US markets. */
    public static boolean isFollowMarketSupported(String marketCode) {
        // True exactly for the two codes isUsMarket accepts, marketUsa and marketUsaOption; this
        // method adds no further check.
        return isUsMarket(marketCode);
    }

    /** Written: a currency as an order row names it after a price (its code; none gives ""). */
    public static String getCurrencyName(String ccy) {
        // Only null is tested, so an empty ccy gives a single space rather than "". Example:
        // "12.50" + getCurrencyName("X") reads "12.50 X".
        return ccy == null ? "" : " " + ccy;
    }
}
