package com.evdevan.comm.base.config;

public class ServiceBase {
}
