package com.evdevan.comm.share.listener;

public interface OnShareCancelListener {
}
