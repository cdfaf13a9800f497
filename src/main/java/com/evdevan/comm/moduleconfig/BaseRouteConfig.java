package com.evdevan.comm.moduleconfig;

public class BaseRouteConfig {
}
