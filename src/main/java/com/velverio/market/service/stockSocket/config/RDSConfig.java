/*
 * Holds the market server's host, port, user name and password, all set by the one constructor and
 * left public.
 */
package com.velverio.market.service.stockSocket.config;

/**
 * RDS 行情服务器连接参数
 */
public class RDSConfig {
    public String ip;
    public int port;
    public String user;
    public String pwd;

    public RDSConfig(String ip, int port, String user, String pwd) {
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.pwd = pwd;
    }
}
