/*
 * Variant provider that keeps the common factories but builds an AccountAssetCalculator for asset
 * calculation and an AssetsInfoPage as the base assets presenter, where the common provider
 * returns null.
 */
package com.fennoto.module.tradeassets.config;

import unnamed.ActivityHost;
import unnamed.AccountAssetCalculator;
import unnamed.AssetCalculator;
import unnamed.AssetsInfoPage;
import unnamed.BaseAssetsPresenter;

public class SIEFA_AssetsAllPresentProvider extends CommAssetsAllPresentProvider {

    @Override
    public AssetCalculator createAssetCalculator(String accountId, String categoryCode, String marketType) {
        return new AccountAssetCalculator(accountId, categoryCode, marketType);
    }

    @Override
    public BaseAssetsPresenter createBaseAssetsPresenter(String accountId, ActivityHost host) {
        return new AssetsInfoPage(accountId,host);
    }
}
