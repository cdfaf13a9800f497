package com.evdevan.comm.listener;

public interface UITaskCallBack<T> {
}
