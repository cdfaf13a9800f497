package com.evdevan.comm.listener;

public interface UITask<T> {
}
