package com.evdevan.versionb.service;

public class VersionBService {
}
