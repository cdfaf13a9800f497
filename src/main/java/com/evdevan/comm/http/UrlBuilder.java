package com.evdevan.comm.http;

public class UrlBuilder {
}
