package com.evdevan.comm.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Image loading: Glide for views, display options for Universal Image Loader callers.
 */
public class ImageLoaderUtil {

    public static void displayImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** Loads the image; the placeholder shows while loading and on failure. */
    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Loads the image cropped with rounded corners (radius in px); the placeholder shows while loading and on failure. */
    public static void displayImageRound(Context context, String url, ImageView view, int radius, int placeholder) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholder).error(placeholder).into(view);
    }

    /** Loads the image cut to a circle; the placeholder shows while loading and on failure. */
    public static void loadCircleImage(String url, ImageView view, int placeholder) {
        displayCircleImage(view.getContext(), url, view, placeholder);
    }

    /** Loads the image cut to a circle. */
    public static void displayCircleCropImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** Loads the image cut to a circle, framed by a thin round border. */
    public static void displayCircleCropImageWithBorder(Context context, String url, ImageView view) {
        int border = Math.round(context.getResources().getDisplayMetrics().density);
        view.setPadding(border, border, border, border);
        view.setBackgroundResource(com.evdevan.comm.R.drawable.comm_circle_image_border);
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** Loads the image cut to a circle; the placeholder shows while loading and on failure. */
    public static void displayCircleImage(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /** Shows the bitmap cut to a circle. */
    public static void displayCircleImage(Context context, android.graphics.Bitmap bitmap, ImageView view) {
        Glide.with(context).load(bitmap).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** UIL options with loading/failure images and rounded corners (px). */
    public static DisplayImageOptions getImageDisplayOptions(int loadingImage, int failImage, int cornerRadius) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(failImage)
                .showImageOnFail(failImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(cornerRadius))
                .build();
    }
}
