package com.evdevan.comm.analytic;

public class AnalyticSDKUtils {
}
