package com.evdevan.comm.event;

public class ChangeSettingGrayEvent {
}
