/*
 * Turns a feature request into a presenter by asking one routed provider. Each public static
 * method reads the provider name from the TradeFunctionConfig singleton, resolves it through
 * RouterUtils, casts it to IFunctionModPresenterProvider and calls one provider method with the
 * caller's view, request or Context. The class has no fields, so nothing is cached between calls.
 * createH5PresenterByMenu picks an H5 factory from a menu key and falls back to
 * createH5OtherPresenter. Because every factory uses the same provider name, one missing or
 * misconfigured provider makes all of them fail together.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.config.IFunctionModPresenterProvider;
import com.fennoto.module.tradefunction.mvp.base.BaseH5BusinessPresenter;

/**
 * Static entry points that get each trade-function presenter from the
 * IFunctionModPresenterProvider registered under TradeFunctionConfig's providerName. Every factory
 * keeps the same rule. A non-null presenter from the provider is returned as is. A missing
 * provider or a null presenter is passed to ExceptionUtils.fail with a message naming the feature,
 * and if fail returns, the caller gets null. Callers must handle a null result.
 */
public abstract class TradeFunctionPresenterFactory {


    /**
     * 创建以股代息Presenter
     *
     * @param v DividendListQuery
     * @return 以股代息Presenter
     */
    public static MultiItemListAdapter createDividendListPresenter(DividendListQuery v) {
        // This null start value is never returned as such. Each exit either returns the provider's
        // non-null result or reaches the literal null at the end.
        MultiItemListAdapter presenter = null;
        // providerName is read again on every call and not cached, so a change in TradeFunctionConfig
        // applies to the next presenter created.
        String providerName = TradeFunctionConfig.getInstance().providerName;
        // A null result from getProvider casts without error and goes to the Provider == null
        // branch. A registered object of another type makes the cast throw ClassCastException,
        // which nothing here catches, so it leaves this method.
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        // With no provider, no provider method is called and only the Provider == null message is
        // reported.
        if (provider != null) {
            // The view is handed over unchanged and without a null check. A null view therefore
            // reaches createCorpActionListPresenter as null, and a null result from it lands in
            // the branch below.
            presenter = provider.createCorpActionListPresenter(v);
            // The provider's result is returned directly and not stored, so every call of this
            // factory reaches the provider again.
            if (presenter != null) {
                return presenter;
                
            } else {
                // Every failure message names the feature and the step that failed, Presenter or
                // Provider, so a logged message shows which factory broke and at which point.
                String errorMsg = "以股代息 列表 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "以股代息 列表 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        // This line is reached only after ExceptionUtils.fail has returned in one of the two
        // failure branches; the success path has already returned.
        return null;
    }

    /**
     * Same lookup and failure handling as above. The provider method called is
     * createDateRangePresenter, so the names do not line up; keep this pairing when renaming either
     * side.
     */
    public static DateRangePresenterBase createStockHistoryPresenter(RefreshableBrokerView broserverView) {
        DateRangePresenterBase presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // The provider's result is assigned straight to a DateRangePresenterBase, so whatever
            // createDateRangePresenter returns must be of that type.
            presenter = provider.createDateRangePresenter(broserverView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "股票往来 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "股票往来 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to the provider's createOptionalH5Presenter. The menu dispatcher sends Menu_toXJBAD
     * here.
     */
    public static BaseH5BusinessPresenter createH5XjbadPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // createOptionalH5Presenter is called by no other factory in this class, so the XJBAD
            // page is the only caller affected by changes to it.
            presenter = provider.createOptionalH5Presenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5现金宝运营 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5现金宝运营 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Builds the currency exchange presenter by passing the request object unchanged to the
     * provider method of the same name. The result is typed SearchBarHandler, and the shared
     * lookup and failure rule applies.
     */
    public static SearchBarHandler createCurrencyExchangePresenter(CurrencyExchangeRequest hWMApiService) {
        SearchBarHandler presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createCurrencyExchangePresenter(hWMApiService);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "货币兑换 Presenter == null 自定义创建失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "货币兑换 Provider   == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * The request object is passed through unchanged to the provider's createTradeFunctionPresenter.
     */
    public static TradeIconCallback createAllBusinessPresenter(AllBusinessRequest allBusinessClient) {
        TradeIconCallback presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // The TradeIconCallback from the provider goes back to the caller as is; nothing is
            // wrapped or initialised here.
            presenter = provider.createTradeFunctionPresenter(allBusinessClient);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "全部业务 presenter == null 自定义创建失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "全部业务 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Unlike the one-argument factories, this forwards both the contract view and a Context to the
     * provider's createProtocolSignPresenter. createSignHkidrPresenter shares this path, so any
     * change here affects both screens, and both report failures with this method's messages.
     */
    public static ProtocolSignPresenter createProtocolSignPresenter(BaseTradeContract baseView, Context context) {
        ProtocolSignPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // The Context is passed on alongside the view, and this class keeps no reference to it
            // after the call.
            presenter = provider.createProtocolSignPresenter(baseView, context);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "协议签署 Presenter == null 自定义创建失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "协议签署 Provider   == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /** The HKIDR signing page's presenter: the protocol-signing presenter. */
    public static ProtocolSignPresenter createSignHkidrPresenter(BaseTradeContract baseView, Context context) {
        // There is no lookup of its own here. A null result comes from
        // createProtocolSignPresenter's failure branches.
        return createProtocolSignPresenter(baseView, context);
    }

    /**
     * Delegates to createCommH5TokenPresenter. The menu dispatcher sends Menu_toCommH5 here.
     */
    public static BaseH5BusinessPresenter createCommonH5Presenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // createCommH5TokenPresenter is a separate provider method from the other token-named
            // ones used here: createTokenH5Presenter, createH5TokenPresenter,
            // createH5TokenPresenter2, createH5TokenPresenter3 and createUrlTokenPresenter.
            presenter = provider.createCommH5TokenPresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "通用H5业务 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "通用H5业务 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Builds the trade ticket presenter by forwarding the TradeTicketRequest to the provider's
     * createTradeTicketPresenter. It uses the same lookup and failure handling as the other
     * factories, with messages of its own.
     */
    public static TradeTicketPresenter createTradeTicketPresenter(TradeTicketRequest apiService) {
        TradeTicketPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createTradeTicketPresenter(apiService);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "交割单 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "交割单 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createAccountAnalysisPresenter, not to a method named after assets analysis. The
     * menu dispatcher sends Menu_toH5AssetsAnalyse here.
     */
    public static BaseH5BusinessPresenter createH5AssetsAnalysePresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createAccountAnalysisPresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5资产分析 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5资产分析 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createH5TokenPresenter. The menu dispatcher sends Menu_toH5BondTrade here.
     */
    public static BaseH5BusinessPresenter createH5BondTradePresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // createH5TokenPresenter, createH5TokenPresenter2 and createH5TokenPresenter3 are
            // three different provider methods, used for bond trade, IPO and risk assessment in
            // turn. Only the suffix tells them apart, so check it when copying one of these
            // factories.
            presenter = provider.createH5TokenPresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5债券交易 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5债券交易 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Maps a menu key to its H5 factory by comparing it with FunctionMenuInfo constants from top
     * to bottom; the first match wins. Any key that matches nothing goes to createH5OtherPresenter
     * together with the key. For example, Menu_toH5Financial goes to createH5FinancialPresenter,
     * while an unlisted key reaches createParamH5Presenter. The view is forwarded unchanged to
     * whichever factory is chosen.
     */
    public static BaseH5BusinessPresenter createH5PresenterByMenu(WebPageView resultsView, String menu) {
        // TextUtils.equals compares by content and accepts null on either side, so a null menu
        // does not throw. Because the branches are tested in order, if two constants held the same
        // string, only the earlier branch could ever be reached.
        if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5PI)) {
            return TradeFunctionPresenterFactory.createH5PiPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5HKID)) {
            return TradeFunctionPresenterFactory.createH5InvestorIdPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5EditUserInfo)) {
            return TradeFunctionPresenterFactory.createH5CustomerInfoPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5EditProfileInfo)) {
            return TradeFunctionPresenterFactory.createH5AccountInfoPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5RiskAppraisal)) {
            return TradeFunctionPresenterFactory.createH5RiskAssessmentPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5FundTrade)) {
            return TradeFunctionPresenterFactory.createH5FundTradePresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5Financial)) {
            return TradeFunctionPresenterFactory.createH5FinancialPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5BondTrade)) {
            return TradeFunctionPresenterFactory.createH5BondTradePresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5CashIO)) {
            return TradeFunctionPresenterFactory.createH5CashTransferPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5CashIn)) {
            return TradeFunctionPresenterFactory.createH5CashTransferPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5CashOut)) {
            return TradeFunctionPresenterFactory.createH5CashTransferPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5CashIORecrods)) {
            return TradeFunctionPresenterFactory.createH5CashTransferPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5AssetsAnalyse)) {
            return TradeFunctionPresenterFactory.createH5AssetsAnalysePresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5Eipo)) {
            return TradeFunctionPresenterFactory.createH5IpoPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5Edda)) {
            return TradeFunctionPresenterFactory.createH5EddaPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toCommH5)) {
            return TradeFunctionPresenterFactory.createCommonH5Presenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toXJBAD)) {
            return TradeFunctionPresenterFactory.createH5XjbadPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5CorporateActions)) {
            return TradeFunctionPresenterFactory.createH5CorporateActionPresenter(resultsView);
        } else if (TextUtils.equals(menu, FunctionMenuInfo.Menu_toH5StockSwitch)) {
            // Menu_toH5StockSwitch is the last named key. A key given no branch above the else
            // reaches the fallback below.
            return TradeFunctionPresenterFactory.createH5StockSwitchPresenter(resultsView);
        } else {
            //其他业务
            return TradeFunctionPresenterFactory.createH5OtherPresenter(resultsView, menu);
        }
    }

    /**
     * Shared by the four cash-transfer menu keys. It delegates to the provider's
     * createBusinessH5Presenter with only the view, so all four get their presenter from the same
     * provider call.
     */
    public static BaseH5BusinessPresenter createH5CashTransferPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createBusinessH5Presenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5出入金 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5出入金 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createUrlTokenPresenter. The menu dispatcher sends Menu_toH5CorporateActions
     * here.
     */
    public static BaseH5BusinessPresenter createH5CorporateActionPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createUrlTokenPresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5公司行动 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5公司行动 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createWebBusinessPresenter, reached from Menu_toH5Edda.
     */
    public static BaseH5BusinessPresenter createH5EddaPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createWebBusinessPresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5Edda Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5Edda Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Reached from Menu_toH5EditProfileInfo. The provider method is createTradeH5Presenter.
     */
    public static BaseH5BusinessPresenter createH5AccountInfoPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createTradeH5Presenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5账户资料变更 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5账户资料变更 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Reached from Menu_toH5EditUserInfo. The provider method is newTradeH5Presenter.
     */
    public static BaseH5BusinessPresenter createH5CustomerInfoPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // This calls newTradeH5Presenter, not the createTradeH5Presenter used by
            // createH5AccountInfoPresenter above. The two names differ only in their prefix, so
            // keep each factory paired with its own provider method.
            presenter = provider.newTradeH5Presenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5客户资料变更 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5客户资料变更 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Reached from Menu_toH5Eipo. The provider method is createH5TokenPresenter2.
     */
    public static BaseH5BusinessPresenter createH5IpoPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createH5TokenPresenter2(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5新股申购 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5新股申购 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Reached from Menu_toH5Financial. It delegates to the provider's
     * createFinancialTradePresenter with the view and follows the shared failure rule.
     */
    public static BaseH5BusinessPresenter createH5FinancialPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createFinancialTradePresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5理财 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5理财 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Reached from Menu_toH5FundTrade. The provider method is createH5PagePresenter.
     */
    public static BaseH5BusinessPresenter createH5FundTradePresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createH5PagePresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5基金交易 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5基金交易 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createH5WebPresenter. The menu dispatcher sends Menu_toH5HKID here.
     */
    public static BaseH5BusinessPresenter createH5InvestorIdPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createH5WebPresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5投资者识别码 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5投资者识别码 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Fallback for every menu key the dispatcher does not match. The key is forwarded to
     * createParamH5Presenter so the provider can choose by it. This is the only H5 factory that
     * passes the menu on. An unknown key the provider does not handle ends in the Presenter ==
     * null branch.
     */
    public static BaseH5BusinessPresenter createH5OtherPresenter(WebPageView webPageView, String menu) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createParamH5Presenter(webPageView, menu);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5其他业务 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5其他业务 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createTokenH5Presenter. The menu dispatcher sends Menu_toH5PI here.
     */
    public static BaseH5BusinessPresenter createH5PiPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // This calls createTokenH5Presenter, not createH5TokenPresenter; word order is the
            // only difference from the bond-trade factory's provider method.
            presenter = provider.createTokenH5Presenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5PI认证 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5PI认证 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createH5TokenPresenter3. The menu dispatcher sends Menu_toH5RiskAppraisal
     * here.
     */
    public static BaseH5BusinessPresenter createH5RiskAssessmentPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createH5TokenPresenter3(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5风险测评 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5风险测评 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * Delegates to createPageBusinessPresenter. The menu dispatcher sends Menu_toH5StockSwitch here.
     */
    public static BaseH5BusinessPresenter createH5StockSwitchPresenter(WebPageView webPageView) {
        BaseH5BusinessPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // createPageBusinessPresenter is distinct from createBusinessH5Presenter (cash
            // transfer) and createWebBusinessPresenter (EDDA), though all three take only the
            // view.
            presenter = provider.createPageBusinessPresenter(webPageView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "H5 股票转仓 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "H5 股票转仓 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * The view is passed through unchanged to the provider's createCurrencyListPresenter.
     */
    public static BaseCurrencyListPresenter createMultiCurrencyPresenter(CurrencyListView mView) {
        BaseCurrencyListPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            presenter = provider.createCurrencyListPresenter(mView);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "多币种 == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "多币种 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * 创建供股权/优先股 列表Presenter
     *
     * @param v RefreshableListView
     * @return 供股权/优先股 列表Presenter
     */
    public static PopupBase createSharePrivilegeListPresenter(RefreshableListView v) {
        PopupBase presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // The list presenter comes from createListPopup and is typed PopupBase, which is the
            // type callers of this factory receive.
            presenter = provider.createListPopup(v);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "供股权/优先股 列表 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "供股权/优先股 列表 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * 创建以供股权/优先股 记录Presenter
     *
     * @param v RefreshableBrokerList
     * @return 以供股权/优先股 记录Presenter
     */
    public static ViewBindingPresenter createSharePrivilegeRecordPresenter(RefreshableBrokerList v) {
        ViewBindingPresenter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // The returned type is ViewBindingPresenter, fixed by the provider's
            // createRightsIssuePresenter.
            presenter = provider.createRightsIssuePresenter(v);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "供股权/优先股 记录 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "供股权/优先股 记录 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * 创建以供股权/优先股 认购Presenter
     *
     * @param v ChartDataSource
     * @return 以供股权/优先股 认购Presenter
     */
    public static DataSourceAdapter createSharePrivilegeSubscribePresenter(ChartDataSource v) {
        DataSourceAdapter presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // The subscribe screen's object comes from createRightsIssueDataAdapter, built from
            // the ChartDataSource passed in and typed DataSourceAdapter.
            presenter = provider.createRightsIssueDataAdapter(v);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "供股权/优先股 认购 Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "供股权/优先股 认购 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        return null;
    }

    /**
     * 以股代息 详情-提交Presenter
     *
     * @param v DividendDetailView
     * @return 以股代息 详情-提交Presenter
     */
    public static RecordRowMapper createDividendDetailPresenter(DividendDetailView v) {
        RecordRowMapper presenter = null;
        String providerName = TradeFunctionConfig.getInstance().providerName;
        IFunctionModPresenterProvider provider = (IFunctionModPresenterProvider) RouterUtils.getProvider(providerName);
        if (provider != null) {
            // The result is a RecordRowMapper, fixed by the provider's
            // createPlaceOrderPresenter signature.
            presenter = provider.createPlaceOrderPresenter(v);
            if (presenter != null) {
                return presenter;
            } else {
                String errorMsg = "以股代息 详情-提交Presenter == null 创建自定义Presenter失败 检测配置";
                ExceptionUtils.fail(errorMsg);
            }
        } else {
            String errorMsg = "以股代息 详情-提交 Provider == null 检测配置";
            ExceptionUtils.fail(errorMsg);
        }
        // As in every factory here, this null is returned only after ExceptionUtils.fail has been
        // called once, for whichever step failed.
        return null;
    }

}
