package com.evdevan.comm.service.configService;

public interface IConfigService {
}
