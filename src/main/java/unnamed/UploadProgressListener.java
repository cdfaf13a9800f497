/*
 * Bridges ProgressRequestBody progress to a ProgressCallback: each onProgress report is wrapped in
 * a ProgressNotifier and run on HttpClientManager's callback executor. The owning FormRequest
 * travels along to supply its id.
 */
package unnamed;

/**
 * 文件上传进度监听器
 */

public class UploadProgressListener implements ProgressRequestBody.ProgressListener {

    public final FormRequest formRequest;
    public final ProgressCallback callback;

    public UploadProgressListener(FormRequest formRequest, ProgressCallback callback) {
        this.formRequest = formRequest;
        this.callback = callback;
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength) {
        HttpClientManager.getInstance().getCallbackExecutor().execute(new ProgressNotifier(this, bytesWritten, contentLength));
    }
}
