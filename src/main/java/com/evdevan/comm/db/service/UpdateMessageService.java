package com.evdevan.comm.db.service;

public class UpdateMessageService {
}
