package com.evdevan.comm.service.reportService.stockdata;

/**
 * The column description that a block ranking page keeps beside each of its rows (one per row,
 * in row order), merged page by page with the rows.
 */
public class ColDescript {
}
