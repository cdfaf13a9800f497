package com.fennoto.module.dataservice.http.request;

/** Body of the trade banner request: platform, banner position, status and app version. */
public class TradeADBannerRequest {
    public String clientPlatType;
    public String positionId;
    public String status;
    public String versionCode;

    public TradeADBannerRequest(String clientPlatType, String positionId, String status, String versionCode) {
        this.clientPlatType = clientPlatType;
        this.positionId = positionId;
        this.status = status;
        this.versionCode = versionCode;
    }
}
