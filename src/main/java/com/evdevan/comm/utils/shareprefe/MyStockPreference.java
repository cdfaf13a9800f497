package com.evdevan.comm.utils.shareprefe;

public class MyStockPreference {
}
