package com.evdevan.comm.event;

/**
 * Posted when the gray (mourning) display settings changed.
 */
public class ChangeSettingGrayEvent {
}
