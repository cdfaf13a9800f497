/*
 * Hands image loading to ImageLoaderUtil. The incoming view is cast to ImageView and the image
 * source to String before loading.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evdevan.comm.utils.image.ImageLoaderUtil;

public class ImageLoaderBinder extends BaseImageBinder {

    @Override
    public void bindImage(Context context, Object imgUrl, View view) {
        loadImage(context, imgUrl,  (ImageView) view);
    }

    /**
     * 加载图片
     */
    public void loadImage(Context context, Object imgUrl, ImageView view) {
        // A source that is not a String throws ClassCastException here, so callers must pass a URL
        // or path string.
        ImageLoaderUtil.displayImage(context, (String) imgUrl, view);
    }
}
