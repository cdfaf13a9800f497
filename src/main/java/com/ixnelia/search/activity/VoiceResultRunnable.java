/*
 * Applies one recognised phrase to MainSearchActivity. Only the owner branch of
 * VoiceRecognizerListener builds it, so listener.owner is set when it runs. The phrase reaches the
 * box only after the finger has lifted outside the cancel zone; any exception is printed and the
 * run ends.
 */
package com.ixnelia.search.activity;

import android.view.View;

public class VoiceResultRunnable implements Runnable {

    private final String text;
    private final VoiceRecognizerListener listener;

    public VoiceResultRunnable(VoiceRecognizerListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            String processedText = text;
            // 纠正常见的语音识别错误
            if ("长河".equals(processedText) || "场合".equals(processedText)) {
                // Only these two exact phrases are replaced; a longer text that contains them
                // passes unchanged.
                processedText = "长和";
            }
            MainSearchActivity.setVoiceText(listener.owner, processedText);
            String currentText = MainSearchActivity.getVoiceText(listener.owner);
            // While the finger is still down, the text is only stored in voiceText. After a
            // release in the cancel zone, recognition is cancelled instead.
            if (MainSearchActivity.isTouchUp(listener.owner)) {
                MainSearchActivity.getListeningIcon(listener.owner).setVisibility(View.GONE);
                if (MainSearchActivity.isWillCancel(listener.owner)) {
                    MainSearchActivity.getRecognizer(listener.owner).cancel();
                    MainSearchActivity.getRecognizer(listener.owner).stopListening();
                } else {
                    MainSearchActivity.setInputReady(listener.owner, true);
                    // setText fires afterTextChanged, which queues the search for this text; the
                    // cursor then moves to the end.
                    MainSearchActivity.getSearchEdit(listener.owner).setText(MainSearchActivity.getVoiceText(listener.owner));

                    if (MainSearchActivity.getVoiceText(listener.owner).length() > 0) {
                        MainSearchActivity.getSearchEdit(listener.owner).setSelection(MainSearchActivity.getVoiceText(listener.owner).length());
                    }
                    MainSearchActivity.getRecognizer(listener.owner).stopListening();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
