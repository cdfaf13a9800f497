package com.evdevan.comm.moduleconfig;

public class BaseConfig {
}
