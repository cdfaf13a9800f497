package com.velverio.market.module.newstock.view;

import com.velverio.market.service.newstockService.response.ResponseNewStockIussueDetails;

/**
 * The US new stock's issue report page (NewStockUSAIussueActivity) as its presenter drives it.
 */
public interface NewStockUSAIusseView {

    /** Shows the bookrunners, all or the first three. */
    void showbookrunner();

    /** Turns the bookrunners' expand icon to the page's state. */
    void changeExpandView();

    /** Shows the issue report; errorType 0 no data, else a network error, when there is none. */
    void showView(ResponseNewStockIussueDetails data, int errorType);

    void showLoading();

    void closeLoading();
}
