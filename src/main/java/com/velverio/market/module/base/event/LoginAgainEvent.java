package com.velverio.market.module.base.event;

/**
 * Tells the account pages that the user must log in again (they close).
 */
public class LoginAgainEvent {
}
