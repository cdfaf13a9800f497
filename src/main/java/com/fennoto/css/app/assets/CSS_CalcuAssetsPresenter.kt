/*
 * Extends the shared asset calculator so each currency's cash row also stores withdrawable amount,
 * total assets and credit value in the inherited cash map.
 */
package com.fennoto.css.app.assets

import com.fennoto.module.dataservice.socket.response.AccountCash
import unnamed.CommAssetCalculator

class CSS_CalcuAssetsPresenter(
    fromPage: String,
    mBrokerKey: String,
    loginID: String
) : CommAssetCalculator(fromPage, mBrokerKey, loginID) {

    override fun putOtherToCashMap(ccyCode: String?, rowItem: AccountCash.Records.RowItem?) {
        cashMap.run {
            // Keys are the currency code plus a fixed suffix, and a null row stores null values.
            put(ccyCode + "_cash_response_withdraw", rowItem?.withdraw)
            put(ccyCode + "_cash_response_totalAsset", rowItem?.totalAsset)

            //信用额度
            put(ccyCode + "_cash_response_credit_value", rowItem?.credit_value)
        }
    }
}
