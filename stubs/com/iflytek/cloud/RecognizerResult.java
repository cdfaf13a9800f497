/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: one
 * recognition result, the JSON text the SDK hands over. Only the members that the app calls are here.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
