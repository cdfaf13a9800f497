package com.evdevan.comm.service.configService.impl;

/**
 * Defaults of the config service.
 */
public class Constants {
    /**
     * Default trade page of a signed brokerage (BeanSigned.jwl_url) until the server's
     * "ul" names one; none is configured, so it starts empty.
     */
    public static final String URL = "";
}
