package com.velverio.market.module.base.listener;

/**
 * Told by a rank list when the user changes its sort: the new order (m_asc) and, where the list
 * ranks over a period, the period.
 */
public interface OnChangeUpDownListener {
    void onUpDown(int m_asc, int period);
}
