package com.evdevan.comm.bean;

/**
 * Posted when the home page's data should be fetched again.
 */
public class HomeDataEvent {
}
