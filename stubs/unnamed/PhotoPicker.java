// Stand-in for EasyPhotos' camera/album builder (shrunk into the app under this name; JitPack only).
// The camera is a device feature the host has not: start() reports the pick as cancelled.
package unnamed;

import android.app.Activity;

public class PhotoPicker {
    public final Activity activity;
    public final boolean camera;
    public String fileProvider;

    public PhotoPicker(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public static PhotoPicker with(Activity activity, boolean camera) {
        return new PhotoPicker(activity, camera);
    }

    public PhotoPicker setFileProvider(String authority) {
        this.fileProvider = authority;
        return this;
    }

    public void start(PhotoSelectCallback callback) {
        callback.onCancel();
    }
}
