package com.evdevan.comm.listener;

public interface IOTaskCallBack<T> {
}
