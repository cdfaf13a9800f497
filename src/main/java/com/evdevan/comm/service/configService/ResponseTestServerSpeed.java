package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;

public class ResponseTestServerSpeed extends Response {
}
