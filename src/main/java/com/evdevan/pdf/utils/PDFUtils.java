package com.evdevan.pdf.utils;

import com.evdevan.comm.base.BaseApplication;

import java.io.File;

/**
 * Where downloaded PDFs are kept: one file per url in the app's "pdf" folder.
 */
public class PDFUtils {

    public static String getFileDir() {
        return new File(BaseApplication.baseContext.getFilesDir(), "pdf").getPath();
    }

    /** The file name that the PDF at url is saved under. */
    public static String getFileNameByUrl(String url) {
        return Integer.toHexString(url.hashCode()) + ".pdf";
    }

    /** The path of the PDF at url if it was downloaded already, else "". */
    public static String getDownPDFFile(String url) {
        File file = new File(getFileDir(), getFileNameByUrl(url));
        return file.isFile() && file.length() > 0 ? file.getPath() : "";
    }

    public static void deleteFileByUrl(String url) {
        new File(getFileDir(), getFileNameByUrl(url)).delete();
    }
}
