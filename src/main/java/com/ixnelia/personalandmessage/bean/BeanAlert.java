package com.ixnelia.personalandmessage.bean;

import com.evdevan.comm.service.reportService.stockdata.StockInList;

/**
 * A stock in the price-alert list: its quote, whether its alert is on, and whether it is ticked
 * for deletion on the edit page.
 */
public class BeanAlert extends StockInList {
    public boolean isAlert;
    public boolean isChooseDelete;
}
