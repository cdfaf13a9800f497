package com.evdevan.comm.service.stockPickingService;

/**
 * A stock carrying a label, as the label's page lists it: code, name, last price and change in
 * percent, the fields of a subject's stock.
 */
public class StockInTag extends StockInSubject {
}
