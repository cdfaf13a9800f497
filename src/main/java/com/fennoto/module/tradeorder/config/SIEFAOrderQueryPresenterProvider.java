/*
 * Keeps every order-query factory of CommOrderQueryPresenterProvider except two. The order-detail
 * presenter and the date view are built from SIEFA-specific classes that take the same arguments.
 */
package com.fennoto.module.tradeorder.config;

import unnamed.DatePickerCallback;
import unnamed.SIEFAOrderDetailPresenter;
import unnamed.SIEFADatePickerPresenter;
import unnamed.BaseStockListener;
import unnamed.OrderDetailView;
import unnamed.DateView;

/**
 * des:   下单交易供应商
 */

public class SIEFAOrderQueryPresenterProvider extends CommOrderQueryPresenterProvider {

    @Override
    public BaseStockListener createOrderDetailPresenter(OrderDetailView baseStockView) {
        return new SIEFAOrderDetailPresenter(baseStockView);
    }


    @Override
    public DateView createDateView(DatePickerCallback baseStockView, String pageName) {
        // pageName is still forwarded, as in the inherited version.
        return new SIEFADatePickerPresenter(baseStockView, pageName);
    }
}
