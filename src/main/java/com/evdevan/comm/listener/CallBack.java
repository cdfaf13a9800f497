package com.evdevan.comm.listener;

public interface CallBack<T> {
}
