package com.evdevan.comm.service.request;

/**
 * JSON body of the push bind and unbind calls.
 */
public class RequestBindPush {
}
