package com.evdevan.comm.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.database.Cursor;
import android.content.Intent;
import android.content.ContentResolver;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.yalantis.ucrop.UCrop;
import java.util.ArrayList;
import java.util.List;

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

    /** The source with the watermark drawn over it, its top-left corner at the given offsets. */
    public static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark != null) {
            new Canvas(result).drawBitmap(watermark, left, top, null);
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

    /** The view as laid out, drawn into a bitmap of the given width (its own height; a wider bitmap is left blank to the right). */
    public static Bitmap getCanvasShotView(View view, int width) {
        Bitmap shot = getCanvasShotView(view);
        if (width <= 0 || width == shot.getWidth()) {
            return shot;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, shot.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(shot, 0f, 0f, null);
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

    /** The view as drawn (a scroll view: its whole content). */
    public static Bitmap getShotView(View view) {
        return getCanvasShotView(view);
    }

    /** The view as drawn; for a scroll view its whole content, not only the part on screen. */
    public static Bitmap getViewBitmap(View view) {
        if (view instanceof android.widget.ScrollView && ((android.widget.ScrollView) view).getChildCount() > 0) {
            return getCanvasShotView(((android.widget.ScrollView) view).getChildAt(0));
        }
        return getCanvasShotView(view);
    }

    /** The list's first `count` rows (as its adapter makes them) drawn one under the other; null when there are none. */
    public static Bitmap recycler2Bitmap(androidx.recyclerview.widget.RecyclerView recyclerView, int count) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        List<Bitmap> rows = new java.util.ArrayList<>();
        int width = Math.max(1, recyclerView.getWidth());
        for (int i = 0; i < Math.min(count, adapter.getItemCount()); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                    adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            rows.add(getCanvasShotView(holder.itemView));
        }
        return rows.isEmpty() ? null : getBigBitmap(rows);
    }

    /** The header view's picture over the list's first `count` rows. */
    public static Bitmap recycler2Bitmap(androidx.recyclerview.widget.RecyclerView recyclerView, int count, View header) {
        List<Bitmap> parts = new ArrayList<>();
        parts.add(getCanvasShotView(header));
        parts.add(recycler2Bitmap(recyclerView, count));
        return getBigBitmap(parts);
    }

    /** A view not on screen (e.g. one just inflated) laid out at the given width and drawn. */
    public static Bitmap createView2Bitmap(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1, width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return getCanvasShotView(view);
    }

    /** The list's first `count` rows (as its adapter makes them) drawn one under the other; null when there are none. */
    public static Bitmap getShotListView(android.widget.ListView listView, int count) {
        android.widget.ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return null;
        }
        List<Bitmap> rows = new java.util.ArrayList<>();
        int width = Math.max(1, listView.getWidth());
        for (int i = 0; i < Math.min(count, adapter.getCount()); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
            rows.add(getCanvasShotView(row));
        }
        return rows.isEmpty() ? null : getBigBitmap(rows);
    }

    /** The bitmaps one under the other, as wide as the widest (nulls skipped). */
    public static Bitmap getBigBitmap(List<Bitmap> bitmaps) {
        int width = 1, height = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            width = Math.max(width, b.getWidth());
            height += b.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int top = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            canvas.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
        return result;
    }

    /** The bitmaps one under the other at the first one's width (the others scaled to it; nulls skipped). */
    public static Bitmap getBigBitmapFristBitmapWidth(List<Bitmap> bitmaps) {
        List<Bitmap> scaled = new ArrayList<>();
        int width = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            if (width == 0) width = b.getWidth();
            scaled.add(b.getWidth() == width ? b
                    : Bitmap.createScaledBitmap(b, width, Math.max(1, b.getHeight() * width / b.getWidth()), true));
        }
        return getBigBitmap(scaled);
    }

    /**
     * The image with a strip added under it that gives the app's download address (night: dark
     * strip, else light).
     */
    public static Bitmap bitmapAddBottomQRCode(Context context, Bitmap src, boolean night) {
        if (src == null) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int strip = (int) (48 * density);
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight() + strip, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(night ? Color.parseColor("#0F131D") : Color.WHITE);
        canvas.drawRect(0, src.getHeight(), src.getWidth(), result.getHeight(), paint);
        paint.setColor(night ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
        paint.setTextSize(12 * density);
        String url = com.evdevan.comm.moduleconfig.IShareRouter.ANDROID_DOWNLOAD_URL;
        canvas.drawText(url == null ? "" : url, 16 * density, src.getHeight() + strip / 2f, paint);
        return result;
    }

    /** The activity's screen with the download strip under it. */
    public static Bitmap captureActivityScreenAddBottomQRCode(Activity activity, boolean night) {
        return bitmapAddBottomQRCode(activity, captureActivityScreen(activity), night);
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

    /** Told where saveBitmap put the picture, or why it could not. */
    public interface SaveBitmapCallback {
        void onSuccess(Uri uri);

        void onFailure(Exception e);
    }

    /** Saves the picture as a JPEG called name in the device's picture gallery (under adress) and tells the callback. */
    public static void saveBitmap(Context context, Bitmap bitmap, String name, SaveBitmapCallback callback) {
        try {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + adress);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("the gallery took no picture");
            }
            try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            callback.onSuccess(uri);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /** Writes the picture to the app's own files as name, in the format and quality given. */
    public static void saveToPrivateFiles(Context context, Bitmap bitmap, String name, Bitmap.CompressFormat format, int quality) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(context.getFilesDir(), name))) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            new java.io.File(context.getFilesDir(), name).delete();
        }
    }

    /** The address of the app's own file name (as saveToPrivateFiles wrote it). */
    public static Uri getToPrivateFilesUri(Context context, String name) {
        return Uri.fromFile(new java.io.File(context.getFilesDir(), name));
    }

    /** The web page as shown in the view (the part on screen). */
    public static Bitmap getWebViewBitmap(Context context, android.webkit.WebView webView) {
        return getCanvasShotView(webView);
    }

    /** A picture from its base64 text (without the data-URI prefix); null when it doesn't decode. */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The picture as base64 text, compressed in the given format (JPEG when none is given, as the
     * cash-in page's deposit slips are sent) and quality; null for no picture.
     */
    public static String bitmap2Base64(Bitmap bitmap, int quality, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format == null ? Bitmap.CompressFormat.JPEG : format, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The picture as base64 PNG text; null for no picture. */
    public static String bitmapToBase64(Bitmap bitmap) {
        return bitmap2Base64(bitmap, 100, Bitmap.CompressFormat.PNG);
    }

    /** The list's rows start to end (both included, as a layout manager's visible positions) drawn one under the other; null when there are none. */
    public static Bitmap recycler2Bitmap(androidx.recyclerview.widget.RecyclerView recyclerView, int start, int end) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        List<Bitmap> rows = new java.util.ArrayList<>();
        for (int i = Math.max(0, start); i <= Math.min(end, adapter.getItemCount() - 1); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                    adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.add(createView2Bitmap(holder.itemView, recyclerView.getWidth()));
        }
        return rows.isEmpty() ? null : getBigBitmap(rows);
    }

    /** The picture at uri decoded; null when it cannot be read. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** The file behind uri: a file uri's path, else the media entry's data column; null when none. */
    public static File getFileByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** How far (degrees, clockwise) the photo at path is turned, by its EXIF orientation; 0 when unknown. */
    public static int readPictureDegree(String path) {
        try {
            return degreeOf(new ExifInterface(path));
        } catch (IOException e) {
            return 0;
        }
    }

    /** 0, 90, 180 or 270: the clockwise turn the picture at uri needs; 0 when it has no EXIF data. */
    public static int getRotationAngle(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            return in == null ? 0 : degreeOf(new ExifInterface(in));
        } catch (IOException e) {
            return 0;
        }
    }

    private static int degreeOf(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The bitmap turned by degree (clockwise); the same bitmap when there is nothing to turn. */
    public static Bitmap rotateToDegrees(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Saves the bitmap as a JPEG file called name in the app's files folder. */
    public static File saveIconBitmap(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }

    /** The picture at path as a JPEG of at most maxKb kilobytes (the quality lowered in steps of 10, down to 10). */
    public static Bitmap compressBitmapFromPath(String path, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Asks the system's crop screen to crop the photo file in place to a square of outputX by outputY; the result comes back under requestCode. */
    public static void startImageCropAction(Activity activity, File file, int outputX, int outputY, int requestCode, boolean scale) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", scale);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Crops the picture at uri to a square with the crop library (its result comes back under
     * UCrop.REQUEST_CROP); returns where the cropped picture is written (cropped_image.jpg in the
     * cache).
     */
    public static Uri startImageCropActionForUri(UCrop.Options options, Activity activity, Uri uri, int outputX, int outputY, int requestCode, boolean scale) {
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped_image.jpg"));
        UCrop.of(uri, destination).withAspectRatio(1, 1).withOptions(options).start(activity);
        return destination;
    }
}
