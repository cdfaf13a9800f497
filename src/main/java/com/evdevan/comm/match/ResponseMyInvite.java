package com.evdevan.comm.match;

public class ResponseMyInvite {
}
