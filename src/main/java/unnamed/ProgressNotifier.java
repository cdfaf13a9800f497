/*
 * Runnable that reports one upload progress step to the listener's callback: the written fraction,
 * the total size and the owning request's id.
 */
package unnamed;

/**
 * 上传进度通知器
 */

public class ProgressNotifier implements Runnable {

    public final UploadProgressListener listener;
    public final long bytesRead;
    public final long totalBytes;

    public ProgressNotifier(UploadProgressListener listener, long bytesRead, long totalBytes) {
        this.listener = listener;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        // Float division: 512 of 2048 bytes gives 0.25, and a zero total gives NaN or Infinity
        // rather than an exception.
        listener.callback.inProgress(1.0f * bytesRead / totalBytes, totalBytes, listener.formRequest.id);
    }
}
