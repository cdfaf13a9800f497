package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;

public class ResponseServersDomain extends Response {
    public V_ResponseServersDomain Cloud_Service;
    public V_ResponseServersDomain Member_Service;
    public V_ResponseServersDomain Push_Service;
    public V_ResponseServersDomain SSL_Service;
    public V_ResponseServersDomain cds_server;
    public V_ResponseServersDomain clientIp;
    public V_ResponseServersDomain cloudh5_server;
    public V_ResponseServersDomain final_cloudh5_server;
    public V_ResponseServersDomain h5_server;
    public V_ResponseServersDomain jyq_server;
    public V_ResponseServersDomain log_server;
    public V_ResponseServersDomain m_BuriedPointServers;
    public V_ResponseServersDomain m_cloudApiServer;
    public V_ResponseServersDomain m_country;
    public V_ResponseServersDomain m_f10Servers;
    public V_ResponseServersDomain m_mainServers;
    public V_ResponseServersDomain m_newsServers;
    public V_ResponseServersDomain m_payServer;
    public V_ResponseServersDomain m_priceServers;
    public V_ResponseServersDomain m_rdsServers;
    public V_ResponseServersDomain odsdelay_server;
    public V_ResponseServersDomain odstcp_server;
    public V_ResponseServersDomain tgm_server;
    public V_ResponseServersDomain tradingring_server;
    public static final class V_ResponseServersDomain {}
}
