package com.evdevan.comm.rds;

public class ResponseRDSPrice {
}
