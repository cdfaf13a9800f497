package com.evdevan.comm.moduleconfig;

public interface IUpdateAppModuleService {
}
