package com.evdevan.comm.service.response;

/**
 * Session of a user who is not logged in (anonymous login).
 */
public class ResponseAnonymousLogin extends ResponseLogin {
}
