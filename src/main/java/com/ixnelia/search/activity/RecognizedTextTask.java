/*
 * Runs a voice-recognition result on the UI: it stores the text on the search activity and, once
 * the voice button has been released, either aborts recognition (when the user slid to cancel) or
 * puts the text into the search box so that the box's text watcher starts a search with auto-jump
 * enabled.
 */
package com.ixnelia.search.activity;

import android.view.View;

import com.evdevan.comm.utils.LogUtil;

/**
 * 主线程执行，处理语音识别结果
 */
public class RecognizedTextTask implements Runnable {
    public final String text;
    public final VoiceRecognizerListener listener;

    public RecognizedTextTask(VoiceRecognizerListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            String textStr = text;
            // Two specific recognized strings are both replaced by one fixed string before
            // storing; any other text passes through unchanged.
            if("长河".equals(textStr) || "场合".equals(text)) {
                textStr = "长和";
            }
            SearchStockActivity.setRecognizedText(listener.activity, textStr);
            LogUtil.e("VoiceSearchView","DefaultAnswer科大讯飞解析@@" + text);
            SearchStockActivity.getRecognizedText(listener.activity);
            if(SearchStockActivity.isReleased(listener.activity)){
                SearchStockActivity.getSearchingHint(listener.activity).setVisibility(View.GONE);
                if(SearchStockActivity.isVoiceCancelled(listener.activity)){
                    SearchStockActivity.getRecognizer(listener.activity).cancel();
                    SearchStockActivity.getRecognizer(listener.activity).stopListening();
                } else{
                    // Auto-jump is set before setText so that the list refresh after the
                    // watcher-triggered search sees it; the cursor is then moved to the end of the
                    // text.
                    SearchStockActivity.setAutoJump(listener.activity,true);
                    SearchStockActivity.getSearchEdit(listener.activity).setText(SearchStockActivity.getRecognizedText(listener.activity));//跳转搜索
                    if(SearchStockActivity.getRecognizedText(listener.activity).length() > 0){
                        SearchStockActivity.getSearchEdit(listener.activity).setSelection(SearchStockActivity.getRecognizedText(listener.activity).length());
                    }
                    SearchStockActivity.getRecognizer(listener.activity).stopListening();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
