// Stand-in for AndroidPdfViewer (com.github.barteksc), not served here: scroll callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
