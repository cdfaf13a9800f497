/*
 * Creates the assets presenters and the asset calculator that the shared assets module asks for,
 * returning a new object on every call. The String arguments are passed on unchanged and in the
 * same order. init is empty.
 */
package com.fennoto.css.app.assets;

import android.content.Context;

import com.fennoto.module.tradeassets.config.CommAssetsAllPresentProvider;

import unnamed.ActivityHost;
import unnamed.CssAssetsPresenter;
import unnamed.AssetCalculator;
import unnamed.BaseAssetsPresenter;
import unnamed.BaseTradePresenter;
import unnamed.CssHoldStockPresenter;
import unnamed.StockHoldListView;

public class CSS_AssetsAllPresentProvider extends CommAssetsAllPresentProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public BaseAssetsPresenter createBaseAssetsPresenter(String value, ActivityHost context) {
        return new CssAssetsPresenter(value,context);
    }

    @Override
    public AssetCalculator createAssetCalculator(String first, String second, String third) {
        // The calculator is this package's own CSS_CalcuAssetsPresenter, while the two presenters
        // come from imported Css classes.
        return new CSS_CalcuAssetsPresenter(first, second, third);
    }

    @Override
    public BaseTradePresenter createHoldStockPresenter(String first, String second, StockHoldListView view) {
        return new CssHoldStockPresenter(first, second, view);
    }

}
