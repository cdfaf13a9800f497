package com.evdevan.comm.service.base;

/**
 * A request that carries only the session fields of {@link Request}.
 */
public class RequestSmart extends Request {
}
