package com.evdevan.comm.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap helpers for sharing: view and screen captures, files, PNG bytes.
 */
public class JImageUtil {

    /** Folder under external storage where shared images are saved. */
    public static String adress = "/IxneLia/share/";

    /** The source with the watermark drawn at its bottom-left corner, at the given offsets. */
    public static Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark != null) {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(watermark, paddingLeft, result.getHeight() - watermark.getHeight() - paddingBottom, null);
        }
        return result;
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The view drawn into a bitmap of its size (measured first when not laid out). */
    public static Bitmap getCanvasShotView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The view as drawn, for sharing a screenshot of a page. */
    public static Bitmap screenCapture(View view) {
        return getCanvasShotView(view);
    }

    /** The activity's window content as a bitmap. */
    public static Bitmap captureActivityScreen(Activity activity) {
        return getCanvasShotView(activity.getWindow().getDecorView());
    }

    /** The image file decoded; null when it cannot be read. */
    public static Bitmap getPhotoFromSDCard(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Downloads the picture at url in the background and saves it as a PNG in the app's pictures folder (under adress). */
    public static void saveImgUrlToLocal(final Context context, final String url) {
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), adress);
                dir.mkdirs();
                FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
