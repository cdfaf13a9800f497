package com.evdevan.comm.trade.callback;

public interface OnHuiLiAnPanIsOpenListener {
}
