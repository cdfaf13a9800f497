package com.solvanix.crypto.core.event

/**
 * Posted on EventBus when the CDS socket has logged in; screens then subscribe again.
 */
class CDSLoginSuccessEvent
