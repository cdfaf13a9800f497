package com.evdevan.comm.service.reportService.stockdata;

/**
 * The column description that a block ranking page keeps beside each of its rows (one per row,
 * in row order), merged page by page with the rows; the first ones title the columns.
 */
public class ColDescript {
    /** The column's title. */
    public String m_name;
    /** The column's field code (e.g. zdf, ze). */
    public String m_code;
    /** 1 when the ranking is sorted by this column. */
    public int m_sort;
    /** The column's sort order (1 ascending, 0 descending). */
    public int m_asc;
}
