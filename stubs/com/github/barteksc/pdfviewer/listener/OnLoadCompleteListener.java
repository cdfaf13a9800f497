// Stand-in for AndroidPdfViewer (com.github.barteksc), not served here: document-loaded callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
