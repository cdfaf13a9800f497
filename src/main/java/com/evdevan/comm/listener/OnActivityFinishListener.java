package com.evdevan.comm.listener;

public interface OnActivityFinishListener {
}
