package com.evdevan.comm.utils.shareprefe;

public class JYB_User {
}
