// Stand-in for EasyPhotos' result callback (shrunk into the app under this name; JitPack only).
package unnamed;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class PhotoSelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
