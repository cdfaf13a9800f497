package com.evdevan.comm.listener;

public interface IOTask<T> {
}
