// Stand-in for uCrop (com.yalantis:ucrop, the image-cropping library; served only by JitPack):
// the builder and options the app calls. start() opens UCropActivity, which takes the picture
// as it is (no cropping screen) and returns it at the destination as the crop's output.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptions = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptions.putParcelable(EXTRA_INPUT_URI, source);
        cropOptions.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * The ratio only goes into the intent's extras: uCrop locks its crop frame to x:y (1, 1 gives
     * a square), while this stub's activity returns the picture at its own size and shape.
     */
    public UCrop withAspectRatio(float x, float y) {
        cropOptions.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        cropOptions.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptions.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, UCropActivity.class);
        cropIntent.putExtras(cropOptions);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /** The cropped picture of a crop's result. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The error of a crop that failed (RESULT_ERROR), or null. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** The look and output settings of the crop; kept in the intent, the stand-in applies none. */
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarTitle(String text) {
            optionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", text);
        }

        public void setMaxBitmapSize(int maxBitmapSize) {
            optionBundle.putInt("com.yalantis.ucrop.MaxBitmapSize", maxBitmapSize);
        }

        /**
         * uCrop scales the saved result down to fit within width by height; in this stub the
         * copied picture keeps its source dimensions, whatever is set here.
         */
        public void withMaxResultSize(int width, int height) {
            optionBundle.putInt("com.yalantis.ucrop.MaxSizeX", width);
            optionBundle.putInt("com.yalantis.ucrop.MaxSizeY", height);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
        }

        public void setCompressionQuality(int quality) {
            optionBundle.putInt("com.yalantis.ucrop.CompressionQuality", quality);
        }
    }
}
