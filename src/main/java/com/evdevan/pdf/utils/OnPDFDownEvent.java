package com.evdevan.pdf.utils;

/**
 * EventBus event of the PDF download dialog: the downloaded file's path, or isClose when the
 * download was cancelled or failed.
 */
public class OnPDFDownEvent {
    public boolean isClose;
    public String pdfFile;

    public OnPDFDownEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public OnPDFDownEvent(String pdfFile) {
        this.pdfFile = pdfFile;
    }
}
