package com.evdevan.comm.event;

/**
 * Posted when the VIP service token (JWT) was fetched.
 */
public class GetTokenSucessEvent {
}
