/*
 * Encodes a string with ZXing into a square black-and-white bitmap, then, when a logo is given,
 * draws that logo scaled into a centred square a fifth of the code's side.
 */
package com.evdevan.comm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** The share cards' download code: the address as a QR code of the given size with the logo in its middle. */
public class CreateCodeUtil {

    public static Bitmap createQRLogoImage(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // High error correction keeps the code scannable even though the logo covers its middle
        // modules.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content == null ? "" : content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // an empty address (or one too long for a code): no picture
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major layout: module (x, y) goes to index y * size + x, with set modules
                // black and the rest white.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap result = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, so a mutable copy is needed before a
            // Canvas can draw on it.
            Bitmap mutable = result.copy(Bitmap.Config.ARGB_8888, true);
            // For size 500, side is 100 and left is 200, so the logo fills 200..300 on both axes.
            int side = size / 5;
            int left = (size - side) / 2;
            // A null source rect draws the whole logo, stretched to the destination square
            // regardless of its aspect ratio.
            new Canvas(mutable).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
            result = mutable;
        }
        return result;
    }
}
