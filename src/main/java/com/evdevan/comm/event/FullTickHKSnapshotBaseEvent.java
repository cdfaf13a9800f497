package com.evdevan.comm.event;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;

/** A full-tick snapshot of an HK stock's quote, with the quote message type it came as. */
public class FullTickHKSnapshotBaseEvent {
    public ItemReport itemReport;
    public int receiveType;
}
