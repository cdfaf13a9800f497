package com.evdevan.comm.service.response;

public class ResponseAnonymousLogin extends Response {
}
