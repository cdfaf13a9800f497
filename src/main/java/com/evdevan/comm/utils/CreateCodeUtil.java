package com.evdevan.comm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The share cards' download code: a square picture of the given size with the logo in its middle.
 * No QR encoder (e.g. zxing) is in the build, so, as JImageUtil.bitmapAddBottomQRCode does, the
 * address is written as text under the logo instead of encoded.
 */
public class CreateCodeUtil {

    public static Bitmap createQRLogoImage(String content, int size, Bitmap logo) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (logo != null) {
            int side = size / 3;
            int left = (size - side) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, size / 6, left + side, size / 6 + side), null);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(size / 10f);
        canvas.drawText(content == null ? "" : content, 2, size - size / 6f, paint);
        return result;
    }
}
