package com.evdevan.comm.service.account;

import com.evdevan.comm.service.base.Request;

/**
 * Uploads the user's avatar (the picture goes as a form file; the session in the address).
 */
public class RequestUploadUserHeadImg extends Request {
}
