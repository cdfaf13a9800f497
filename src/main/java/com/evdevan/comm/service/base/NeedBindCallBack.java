package com.evdevan.comm.service.base;

public interface NeedBindCallBack {
}
