package com.evdevan.comm.event;

/**
 * Posted after the app configuration (GetJybConfig, e.g. US option support) has been loaded.
 */
public class GetJYBConfigSuccessEvent {
}
