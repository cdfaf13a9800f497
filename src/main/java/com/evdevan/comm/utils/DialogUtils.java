package com.evdevan.comm.utils;

public class DialogUtils {
}
