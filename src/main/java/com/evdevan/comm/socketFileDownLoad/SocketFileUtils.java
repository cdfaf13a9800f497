package com.evdevan.comm.socketFileDownLoad;

public class SocketFileUtils {
}
