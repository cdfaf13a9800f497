package com.evdevan.versionb.common;

public class VersionBConfig {
}
