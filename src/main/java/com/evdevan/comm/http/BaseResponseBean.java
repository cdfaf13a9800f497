package com.evdevan.comm.http;

public class BaseResponseBean {
}
