/*
 * Default IAssetsAllPresentProvider: each factory method builds the common calculator, watermark
 * screenshot-share handler or presenter straight from its arguments, and init does nothing.
 * Subclasses such as SIEFA_AssetsAllPresentProvider override single factories to swap in other
 * implementations while keeping the rest.
 */
package com.fennoto.module.tradeassets.config;

import android.content.Context;

import com.fennoto.module.tradeassets.mvp.BaseMultiMarketVpPresenter;
import com.fennoto.module.tradeassets.mvp.CommMultiMarketVpPresenter;

import unnamed.ActivityHost;
import unnamed.CommAssetCalculator;
import unnamed.AssetCalculator;
import unnamed.CommAssetsOverviewPresenter;
import unnamed.AssetsView;
import unnamed.BaseAssetsPresenter;
import unnamed.BaseTradePresenter;
import unnamed.HoldStockPresenter;
import unnamed.ScreenshotCallback;
import unnamed.ShareCallback;
import unnamed.StockHoldListView;
import unnamed.WatermarkShareHandler;

public class CommAssetsAllPresentProvider implements IAssetsAllPresentProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public AssetCalculator createAssetCalculator(String accountId, String categoryCode, String marketType) {
        return new CommAssetCalculator(accountId, categoryCode, marketType);
    }

    @Override
    public ScreenshotCallback createScreenshotCallback(Context context, ShareCallback shareCallback) {
        // The returned callback is a WatermarkShareHandler that wraps the caller's share callback.
        return new WatermarkShareHandler(context, shareCallback);
    }

    @Override
    public BaseTradePresenter createHoldStockPresenter(String mktType, String quoteID, StockHoldListView holdListView) {
        return new HoldStockPresenter(mktType, quoteID, holdListView);
    }

    @Override
    public CommAssetsOverviewPresenter createAssetsOverviewPresenter(String accountCurrency, AssetsView view) {
        return new CommAssetsOverviewPresenter(accountCurrency, view);
    }

    @Override
    public BaseAssetsPresenter createBaseAssetsPresenter(String accountId, ActivityHost host) {
        // Returns null, so a caller of this provider gets no base assets presenter unless a
        // subclass supplies one.
        return null;
    }

    @Override
    public BaseMultiMarketVpPresenter createMultiMarketVpPresenter(String marketType, String categoryCode) {
        return new CommMultiMarketVpPresenter(marketType, categoryCode);
    }
}
