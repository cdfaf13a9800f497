/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: dictation.
 * There is no speech engine here, so a session hears nothing: startListening reports the begin of
 * speech, and stopping it ends the session with error 10118 (no speech heard), as the SDK does when
 * the microphone gives it no speech. Events come on the main thread. Only the members that the app
 * calls are here.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecognizerListener listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        listening = listener;
        main.post(listener::onBeginOfSpeech);
        return 0;
    }

    public boolean isListening() {
        return listening != null;
    }

    /** Ends the session: with nothing heard, the listener gets the end of speech and error 10118. */
    public void stopListening() {
        final RecognizerListener listener = listening;
        listening = null;
        if (listener != null) {
            main.post(() -> {
                listener.onEndOfSpeech();
                listener.onError(new SpeechError(SpeechError.NO_SPEECH));
            });
        }
    }

    /** Drops the session without telling the listener. */
    public void cancel() {
        listening = null;
    }

    /** Releases the recognizer; an open session is dropped as by cancel. */
    public boolean destroy() {
        listening = null;
        return true;
    }
}
