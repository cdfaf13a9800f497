package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads one banner image: the banner asks for a view with createImageView and fills it with
 * displayImage. Subclasses override either displayImage or bindImage; by default displayImage
 * hands over to bindImage.
 */
public abstract class BaseImageBinder {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public void displayImage(Context context, Object path, View imageView) {
        bindImage(context, path, imageView);
    }

    /** Binds nothing unless a subclass loads the image here. */
    public void bindImage(Context context, Object imgUrl, View view) {
    }
}
