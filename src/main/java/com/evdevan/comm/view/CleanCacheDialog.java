package com.evdevan.comm.view;

public class CleanCacheDialog {
}
