package com.evdevan.comm.utils;

public class ScreenShotListenManager {
}
