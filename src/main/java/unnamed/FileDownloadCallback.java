/*
 * Saves an HTTP response body as a file in a given folder and reports progress as bytes arrive.
 * parseNetworkResponse hands the response to saveFile. saveFile creates the folder if it is
 * missing and streams the body through a 2 KB buffer into the file. After each chunk it posts
 * inProgress on the callback executor with the fraction written so far and the total length.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Describe ：文件下载Callback
 */

public abstract class FileDownloadCallback extends ProgressCallback<File> {

    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;

    public FileDownloadCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception{
        return saveFile(response,id);
    }

    public File saveFile(Response response, final int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            final long total = response.body().contentLength();
            long sum = 0;

            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Copied into a final local because the Runnable runs later on another thread and
                // must see the count as of this chunk.
                final long finalSum = sum;
                HttpClientManager.getInstance().getCallbackExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after 4096 of 8192 bytes the reported fraction is 0.5.
                        inProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();
            return file;

        } finally {
            // Close errors are swallowed, so they never replace the returned file or an exception
            // thrown in the try block.
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {

            }

        }
    }



}
