/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: an error of a
 * listening session (10118: no speech heard). Only the members that the app calls are here.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** No speech was heard in the session. */
    public static final int NO_SPEECH = 10118;

    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
