package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;

/**
 * Result of the activity-records query (/jybapp/user/active): the records, newest first, and
 * how many there are in all (count).
 */
public class ResponseActive extends Response {
    public ArrayList<ActiveInfo> actives = new ArrayList<>();
    public int count;
}
