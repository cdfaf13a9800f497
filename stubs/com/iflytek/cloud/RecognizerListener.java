/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the events of
 * one listening session. Only the members that the app calls are here.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {
    void onBeginOfSpeech();

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onResult(RecognizerResult result, boolean isLast);

    void onVolumeChanged(int volume, byte[] data);

    void onEndOfSpeech();
}
