/*
 * Pages are rendered on the calling thread with the framework's PdfRenderer into one bitmap,
 * unlike the library, which decodes with Pdfium in the background and lays out all pages for
 * scrolling and zoom.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

/**
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc), which no registry here serves.
 * A plain view: it opens the file with the framework's PdfRenderer and shows one page at a time
 * (the default page first, others through {@link #jumpTo}); of the builder's options only the
 * default page and the listeners have an effect here.
 */
public class PDFView extends ImageView {

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private OnPageChangeListener onPageChange;
    private OnPageScrollListener onPageScroll;
    private int currentPage;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The document from memory: kept in a file of the cache directory for the renderer. */
    public Configurator fromBytes(byte[] bytes) {
        // Unlike the library, which reads the bytes from memory, this stub first writes them to a
        // new file in the cache directory.
        File file = new File(getContext().getCacheDir(), "pdfview-" + System.nanoTime() + ".pdf");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(bytes);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    /** Shows the given page (0-based) and reports it. */
    public void jumpTo(int page) {
        if (renderer == null || page < 0 || page >= renderer.getPageCount()) {
            return;
        }
        currentPage = page;
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            int width = Math.max(1, getWidth() > 0 ? getWidth() : p.getWidth());
            int height = Math.max(1, width * p.getHeight() / Math.max(1, p.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            setImageBitmap(bitmap);
        }
        if (onPageChange != null) {
            onPageChange.onPageChanged(page, renderer.getPageCount());
        }
        if (onPageScroll != null) {
            // The offset is always 0 here, unlike the library, which reports the fractional scroll
            // position between pages.
            onPageScroll.onPageScrolled(page, 0f);
        }
    }

    public void recycle() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception ignored) {
        }
        renderer = null;
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener pageChange;
        private OnLoadCompleteListener loadComplete;
        private OnPageScrollListener pageScroll;
        private OnErrorListener error;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadComplete = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            pageScroll = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            error = listener;
            return this;
        }

        /**
         * This setter and the three below ignore their argument in this stub, unlike the library,
         * where they change annotation drawing and gestures.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public void load() {
            recycle();
            onPageChange = pageChange;
            onPageScroll = pageScroll;
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
                int count = renderer.getPageCount();
                jumpTo(Math.min(Math.max(0, defaultPage), Math.max(0, count - 1)));
                if (loadComplete != null) {
                    loadComplete.loadComplete(count);
                }
            } catch (Exception | LinkageError e) {
                recycle();
                if (error != null) {
                    error.onError(e);
                }
            }
        }
    }
}
