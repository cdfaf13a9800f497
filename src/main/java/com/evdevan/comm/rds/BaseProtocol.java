package com.evdevan.comm.rds;

public class BaseProtocol {
}
