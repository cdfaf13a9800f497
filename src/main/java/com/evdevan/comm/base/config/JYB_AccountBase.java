package com.evdevan.comm.base.config;

public class JYB_AccountBase {
}
