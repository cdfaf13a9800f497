/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the search
 * screen's voice input. Only the members that the app calls are here.
 */
package com.iflytek.cloud;

/** Told when a recognizer is ready (code 0) or failed to start. */
public interface InitListener {
    void onInit(int code);
}
