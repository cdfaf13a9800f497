package com.evdevan.comm.service.account.impl;

public class IJYB_Account_Perser {
}
