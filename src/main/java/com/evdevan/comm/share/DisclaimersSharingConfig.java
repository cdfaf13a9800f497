package com.evdevan.comm.share;

/**
 * Which disclaimer a shared picture carries.
 */
public enum DisclaimersSharingConfig {
    /** Disclaimer of the crypto ETF pages. */
    CryptoETF_Disclaimers
}
