package com.evdevan.comm.service.reportService.request;

/**
 * JSON body of /jybapp/user/AddOrUpdateUserInfo: the user, the device id used for analytics and
 * where the record comes from (e.g. "APP").
 */
public class AddOrUpdateUserInfoRequest {
    private String uid;
    private String equipmentId;
    public String source;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
