/*
 * Looks up the provider registered at a market's configured router path and asks it to build one
 * of several trade-asset presenters or helpers. Each factory method follows the same path: read
 * the router path from TradeConfig, fetch the object through RouterUtils, cast it to
 * IAssetsAllPresentProvider, and return what it creates. If the provider is missing, or it returns
 * null, the method reports a configuration-check message through ExceptionUtils.fail and returns
 * null. Callers must therefore handle a null result.
 */
package unnamed;

import android.content.Context;

import com.fennoto.module.tradeassets.config.IAssetsAllPresentProvider;
import com.fennoto.module.tradeassets.mvp.BaseMultiMarketVpPresenter;

public abstract class AssetsPresenterFactory {

    public static CommAssetsOverviewPresenter createAssetsOverviewPresenter(String market, AssetsView view) {
        // The market's TradeConfig supplies the router path. The cast throws ClassCastException if
        // the object registered there is not an IAssetsAllPresentProvider, so only a null lookup
        // reaches the else branch.
        IAssetsAllPresentProvider commonProvider = (IAssetsAllPresentProvider) RouterUtils.getProvider(TradeConfig.getConfig(market).providerPath);
        if (commonProvider != null) {
            CommAssetsOverviewPresenter assetsPresenter = commonProvider.createAssetsOverviewPresenter(market, view);
            // A provider can exist yet fail to build this presenter. That case gets its own
            // message, separate from a missing provider, before null is returned.
            if (assetsPresenter != null) {
                return assetsPresenter;
            }
            ExceptionUtils.fail("资金总览 Presenter == null 自定义创建失败 检测配置");
            return null;
        } else {
            ExceptionUtils.fail("资金总览 Provider == null 检测配置");
            return null;
        }
    }

    /**
     * Same lookup as the overview presenter, but the provider builds the base funds presenter
     * bound to an ActivityHost.
     */
    public static BaseAssetsPresenter createFundsPresenter(String market, ActivityHost view) {
        IAssetsAllPresentProvider commonProvider = (IAssetsAllPresentProvider) RouterUtils.getProvider(TradeConfig.getConfig(market).providerPath);
        if (commonProvider != null) {
            BaseAssetsPresenter assetsPresenter = commonProvider.createBaseAssetsPresenter(market, view);
            if (assetsPresenter != null) {
                return assetsPresenter;
            }
            ExceptionUtils.fail("资金 Presenter == null 自定义创建失败 检测配置");
            return null;
        } else {
            ExceptionUtils.fail("资金Provider == null 检测配置");
            return null;
        }
    }


    /**
     * reqId is passed unchanged to the provider's hold-stock presenter; the factory never inspects
     * it.
     */
    public static BaseTradePresenter createHoldingPresenter(String market, String reqId, StockHoldListView view) {
        IAssetsAllPresentProvider commonProvider = (IAssetsAllPresentProvider) RouterUtils.getProvider(TradeConfig.getConfig(market).providerPath);
        if (commonProvider != null) {
            BaseTradePresenter holdingPresenter = commonProvider.createHoldStockPresenter(market, reqId, view);
            if (holdingPresenter != null) {
                return holdingPresenter;
            }
            ExceptionUtils.fail("持仓Presenter == null 自定义创建失败 检测配置");
            return null;
        } else {
            ExceptionUtils.fail("持仓 Provider   == null 检测配置");
            return null;
        }
    }


    public static ScreenshotCallback createHoldingSharePresenter(Context context, ShareCallback view) {
        // No market is given here, so the provider path comes from TradeConfig's default config
        // instead of a per-market one.
        IAssetsAllPresentProvider commonProvider = (IAssetsAllPresentProvider) RouterUtils.getProvider(TradeConfig.getDefaultConfig().providerPath);
        if (commonProvider != null) {
            ScreenshotCallback stockHoldingShareCreate = commonProvider.createScreenshotCallback(context, view);
            if (stockHoldingShareCreate != null) {
                return stockHoldingShareCreate;
            }
            ExceptionUtils.fail("持仓分享Presenter == null 自定义创建失败 检测配置");
            return null;
        } else {
            ExceptionUtils.fail("持仓分享 Provider   == null 检测配置");
            return null;
        }
    }


    /**
     * The token goes to the provider along with market and reqId. A null calculator takes the same
     * report-and-return-null path.
     */
    public static AssetCalculator createAssetCalcPresenter(String token, String market, String reqId) {
        IAssetsAllPresentProvider commonProvider = (IAssetsAllPresentProvider) RouterUtils.getProvider(TradeConfig.getConfig(market).providerPath);
        if (commonProvider != null) {
            AssetCalculator assetCalc = commonProvider.createAssetCalculator(token, market, reqId);
            if (assetCalc != null) {
                return assetCalc;
            }
            ExceptionUtils.fail("资产计算 Presenter == null 自定义创建失败 检测配置");
            return null;
        } else {
            ExceptionUtils.fail("资产计算 Provider   == null 检测配置");
            return null;
        }
    }

    //分市场模块
    public static BaseMultiMarketVpPresenter createMultiMarketPresenter(String market, String reqId) {
        // Builds the container presenter for the per-market view pager, resolved through the given
        // market's provider path.
        IAssetsAllPresentProvider commonProvider = (IAssetsAllPresentProvider) RouterUtils.getProvider(TradeConfig.getConfig(market).providerPath);
        if (commonProvider != null) {
            BaseMultiMarketVpPresenter multimarketPresenter = commonProvider.createMultiMarketVpPresenter(market, reqId);
            if (multimarketPresenter != null) {
                return multimarketPresenter;
            }
            ExceptionUtils.fail("分市场容器 Presenter == null 自定义创建失败 检测配置");
            return null;
        } else {
            ExceptionUtils.fail("分市场容器 Provider   == null 检测配置");
            return null;
        }
    }

}
