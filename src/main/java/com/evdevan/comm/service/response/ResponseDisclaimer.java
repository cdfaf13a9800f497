/*
 * Adds the info text to Response's result code and message.
 */
package com.evdevan.comm.service.response;

public class ResponseDisclaimer extends Response {
    public String info;
}
