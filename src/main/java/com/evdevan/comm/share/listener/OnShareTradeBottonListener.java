package com.evdevan.comm.share.listener;

public interface OnShareTradeBottonListener {
}
