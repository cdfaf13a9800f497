package com.evdevan.comm.event;

/**
 * Posted when the user's Big-V / AIPO VIP state may have changed.
 */
public class IsBigVOrAipoVipEvent {
}
