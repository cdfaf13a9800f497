package com.evdevan.comm.match;

/**
 * Body of the invite-list request of a simulated contest group.
 */
public class RequestMatchDetail {

    public String groupId;

    public RequestMatchDetail(String groupId) {
        this.groupId = groupId;
    }
}
