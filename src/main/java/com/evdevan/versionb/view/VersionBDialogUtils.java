package com.evdevan.versionb.view;

public class VersionBDialogUtils {
}
