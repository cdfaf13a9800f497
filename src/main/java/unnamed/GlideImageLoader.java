/*
 * Supplies rounded image views with corner radius 8 and loads images into them with Glide,
 * optionally using one resource as both placeholder and error image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.banner.RoundAngleImageView;
import com.bumptech.glide.Glide;

public class GlideImageLoader extends BaseImageBinder {

    public int placeholderRes;
    @Override
    public ImageView createImageView(Context context) {
        RoundAngleImageView  roundAngleImageView = new  RoundAngleImageView(context);
        roundAngleImageView.setCornerRadius(8);

        return roundAngleImageView;
    }

    @Override
    public void displayImage(Context context, Object path,  View imageView) {
        loadInto(context,path, (ImageView) imageView);
    }
    public void loadInto(Context context,Object path, ImageView imageView) {
        // Zero means no placeholder was set. The application context ties the load to the app's
        // lifecycle rather than to a screen's.
        if (placeholderRes != 0) {
            Glide.

            with(context.getApplicationContext()).load(path).error(placeholderRes).placeholder(placeholderRes).into(imageView);
       } else {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);

          }
   }

    public void setPlaceholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }
}
