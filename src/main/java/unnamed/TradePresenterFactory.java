/*
 * Builds trade-order presenters and views by looking up one routed provider and delegating each
 * request to it. Every method fetches the provider afresh from RouterUtils at
 * TradeOrderConfig.getDefaultInstance().orderModProviderPath, casts it to IOrderAllPresentProvider
 * and calls the matching create method. When no provider is found, ExceptionUtils.fail is called
 * with a message naming the feature, and null is returned if that call returns. Five methods also
 * report a null result from the provider; the other seven pass the provider's result through as
 * is, null included.
 */
package unnamed;

import android.content.Context;

import com.fennoto.module.tradeorder.config.IOrderAllPresentProvider;
import com.fennoto.module.tradeorder.mvp.base.BaseTradeCouponTipsPresenter;
import com.fennoto.module.tradeorder.mvp.base.TradeTipsView;

public abstract class TradePresenterFactory {

    /**
     * 下单Presenter
     */
    public static TradeOrderPageView createOrderPresenter(final OrderTradeView orderInput,
                                                          final String orderModProviderPath) {
        // The lookup path always comes from the default TradeOrderConfig. The orderModProviderPath
        // parameter is not used for the lookup; it is only handed to the provider's create call. A
        // provider of another type at that path makes the cast throw ClassCastException.
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            final TradeOrderPageView orderPresenter = service.createOrderTradePresenter(orderInput, orderModProviderPath);
            if (orderPresenter != null) {
                return orderPresenter;
            } else {
                // The provider exists but built nothing. After reporting, control falls through to
                // the final return null.
                ExceptionUtils.fail("下单 Presenter == null 自定义创建失败 检测配置");
            }
        } else {
            ExceptionUtils.fail("下单 Provider Service == null 检测配置");
        }
        // Reached only after one of the two fail calls, and only if fail returns normally.
        return null;
    }

    /**
     * 改单Presenter
     */
    public static NavigationHandler createModifyOrderPresenter(final OrderTradeView orderInput) {
        // Same lookup as createOrderPresenter. No provider is cached, so every call repeats the
        // router lookup.
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            final NavigationHandler orderPresenter = service.createModifyOrderHandler(orderInput);
            if (orderPresenter != null) {
                return orderPresenter;
            } else {
                // Same reporting pattern as createOrderPresenter: a null handler from a present
                // provider is reported, then null is returned if fail returns.
                ExceptionUtils.fail("改单页面 Presenter == null 自定义创建失败 检测配置");
            }
        } else {
            ExceptionUtils.fail("改单页面 Service == null 检测配置");
        }
        return null;
    }

    /**
     * 下单确认Presenter
     */
    public static LifecycleComponent createConfirmPresenter(final OrderConfirmView orderView3) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // Only the view is passed on; unlike the order and search methods, no path argument is
            // involved.
            final LifecycleComponent confirmPresenter = service.createConfirmPresenter(orderView3);
            if (confirmPresenter != null) {
                return confirmPresenter;
            } else {
                ExceptionUtils.fail("下单确认 Presenter == null 自定义创建失败 检测配置");
            }
        } else {
            ExceptionUtils.fail("下单确认 Service == null 检测配置");
        }
        return null;
    }

    /**
     * 股票搜索Presenter
     */
    public static BaseStockSearchPresenter createStockSearchPresenter(final StockSearchView pageInput,
                                                                  final String path) {
        // The path argument goes only to the provider's create call, not to the lookup.
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            final BaseStockSearchPresenter stockSearchPresenter = service.createStockSearchPresenter(pageInput, path);
            if (stockSearchPresenter != null) {
                return stockSearchPresenter;
            } else {
                ExceptionUtils.fail("股票搜索Presenter == null 自定义创建失败 检测配置");
            }
        } else {
            ExceptionUtils.fail("股票搜索 Service == null 检测配置");
        }
        return null;
    }


    /**
     * 有效日期选择Presenter
     */
    public static BaseOrderPanel createValidDatePresenter(final ValidDateView validDateView) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // No check on the result here, unlike the four methods above: a null from the provider
            // reaches the caller without a fail report.
            return service.createValidDatePresenter(validDateView);
        } else {
            ExceptionUtils.fail("有效日期选择 PresentProvider == null 检测配置");
        }
        return null;
    }

    /**
     * 市场和盘型Presenter
     */
    public static BaseTradeWidget createMarketTypePresenter(final ParamSetter paramSetter) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // The provider's createTradeWidget result is returned unchecked, null included.
            return service.createTradeWidget(paramSetter);
        } else {
            ExceptionUtils.fail("市场和盘型 PresentProvider == null 检测配置");
        }
        return null;
    }


    /**
     * 券商条件盘View
     */
    public static ConditionalOrderView createCouponConditionPresenter(Context context, final ConditionalOrderPresenter input) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // Both context and input go straight to the provider; neither is checked here.
            return service.createConditionalOrderView(context, input);
        } else {
            ExceptionUtils.fail("券商条件盘 PresentProvider == null 检测配置");
        }
        return null;
    }


    /**
     * 买卖按钮Presenter
     */
    public static ViewEventTracker createBuySellButtonPresenter(final OrderPanelView view) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // Result passed through unchecked, as in createValidDatePresenter.
            return service.createButtonPresenter(view);
        } else {
            ExceptionUtils.fail("买卖按钮 PresentProvider == null 检测配置");
        }
        return null;
    }

    /**
     * 买卖数量/价格框Presenter
     */
    public static BaseOrderPricePresenter createPriceQtyInputPresenter(final OrderPriceView view) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // Also unchecked; only a missing provider is reported.
            return service.createPricePresenter(view);
        } else {
            ExceptionUtils.fail("输入价格数量 PresentProvider == null 检测配置");
        }
        return null;
    }


    /**
     * 交易提示框
     */
    public static BaseTradeCouponTipsPresenter createTradeTipsPresenter(TradeTipsView tradeTipsView) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // Unchecked pass-through of the provider's coupon-tips result.
            return service.createCouponTipsPresenter(tradeTipsView);
        } else {
            ExceptionUtils.fail("交易提示 PresentProvider == null 检测配置");
        }
        return null;
    }

    /**
     * 盘前盘后交易Presenter
     */
    public static BaseProPostTradePresenter createPreMarketPresenter(OrderListCallback orderListCallback) {
        final IOrderAllPresentProvider service =
                (IOrderAllPresentProvider) RouterUtils.getProvider(
                        TradeOrderConfig.getDefaultInstance().orderModProviderPath);
        if (service != null) {
            // The callback goes straight to the provider, and its result is returned unchecked.
            return service.createProPostTradePresenter(orderListCallback);
        } else {
            ExceptionUtils.fail("盘前盘后交易 PresentProvider == null 检测配置");
        }
        return null;
    }

    /***
     * 最大可买可卖
     */
    public static TradeOrderBase createMaxQtyPresenter(TextSink textSink) {
        // Same lookup as the other methods, written on one line. The result check below makes this
        // the fifth method that reports a null presenter.
        final IOrderAllPresentProvider presentProvider = (IOrderAllPresentProvider) RouterUtils.getProvider(TradeOrderConfig.getDefaultInstance().orderModProviderPath);

        if (presentProvider != null) {
            final TradeOrderBase baseTradeWidget = presentProvider.createMaxBuySellPresenter(textSink);

            if (baseTradeWidget != null) {
                return baseTradeWidget;
            } else {
                ExceptionUtils.fail("最大可买可卖 Presenter == null 自定义创建失败 检测配置");
            }
        } else {
            ExceptionUtils.fail("最大可买可卖 Service == null 检测配置");
        }

        // Reached only when one of the two fail calls returns normally.
        return null;
    }
}
