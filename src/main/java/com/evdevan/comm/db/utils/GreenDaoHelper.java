package com.evdevan.comm.db.utils;

public class GreenDaoHelper {
}
