package com.evdevan.comm.trade.callback;

/**
 * Passed to the trade-A module's queryHuiLiAnPanIsOpen, which answers through its implementation.
 * No code in the build calls it yet.
 */
public interface OnHuiLiAnPanIsOpenListener {
}
