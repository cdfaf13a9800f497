/*
 * Declares the factories a trade-assets module obtains through ARouter's IProvider mechanism to
 * build its asset calculator, screenshot-share callback and presenters, so that a variant provider
 * can replace individual implementations.
 */
package com.fennoto.module.tradeassets.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennoto.module.tradeassets.mvp.BaseMultiMarketVpPresenter;

import unnamed.ActivityHost;
import unnamed.AssetCalculator;
import unnamed.CommAssetsOverviewPresenter;
import unnamed.AssetsView;
import unnamed.BaseAssetsPresenter;
import unnamed.BaseTradePresenter;
import unnamed.ScreenshotCallback;
import unnamed.ShareCallback;
import unnamed.StockHoldListView;

public interface IAssetsAllPresentProvider extends IProvider {
    AssetCalculator createAssetCalculator(String accountId, String categoryCode, String marketType);

    ScreenshotCallback createScreenshotCallback(Context context, ShareCallback shareCallback);

    BaseTradePresenter createHoldStockPresenter(String mktType, String quoteID, StockHoldListView holdListView);

    CommAssetsOverviewPresenter createAssetsOverviewPresenter(String accountCurrency, AssetsView view);

    /**
     * The common provider returns null from this factory, so callers must allow for a null result.
     */
    BaseAssetsPresenter createBaseAssetsPresenter(String accountId, ActivityHost host);

    BaseMultiMarketVpPresenter createMultiMarketVpPresenter(String mktType, String categoryCode);
}
