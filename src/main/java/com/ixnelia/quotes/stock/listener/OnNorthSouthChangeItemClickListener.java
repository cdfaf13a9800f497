package com.ixnelia.quotes.stock.listener;

/**
 * Written (stands nowhere in the first commit): told which Stock Connect type (GetStockAnalysisShareholding.HK,
 * HKHU, HKSHEN or CN) was picked in NorthSouthChangeBottomDialog.
 */
public interface OnNorthSouthChangeItemClickListener {
    void onItemClick(int type);
}
