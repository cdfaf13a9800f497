/*
 * Fills in defaulted arguments for ImageBitmap.readPixels from a bit mask, then delegates to it.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

public abstract class ImageBitmapPixelReader {

    static {
        ImageBitmap.Companion companion = ImageBitmap.Companion;
    }

    // Applies the default arguments selected by the mask bits, then reads the pixels
    public static void readPixels(ImageBitmap bitmap, int[] buffer, int startX, int startY, int width, int height, int bufferOffset, int stride, int mask, Object handler) {
        // A non-null handler ends the call through Unsupported.fail without reading any pixels.
        if (handler != null) {
            Unsupported.fail("Super calls with default arguments not supported in this target, function: readPixels");
            return;
        }

        // Bit 1 is never tested, so the buffer always comes from the caller.
        if ((mask & 2) != 0) {
            startX = 0;
        }

        if ((mask & 4) != 0) {
            startY = 0;
        }

        if ((mask & 8) != 0) {
            width = bitmap.getWidth();
        }

        if ((mask & 16) != 0) {
            height = bitmap.getHeight();
        }

        if ((mask & 32) != 0) {
            bufferOffset = 0;
        }

        // This runs after the width default, so mask 8 | 64 sets stride to the bitmap's full
        // width.
        if ((mask & 64) != 0) {
            stride = width;
        }

        bitmap.readPixels(buffer, startX, startY, width, height, bufferOffset, stride);
    }
}
