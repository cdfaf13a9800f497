/*
 * Turns a Base64 string into a Drawable scaled for the current screen. The text is decoded to
 * bytes, wrapped in a stream and read by BitmapFactory with a source density, and the bitmap is
 * wrapped as a BitmapDrawable. Any failure gives null, and the stream is closed through
 * closeQuietly on every path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public abstract class BitmapUtils {

    public static Drawable decodeDrawable(String base64String, Context context) {
        // 480 is passed as the source density, so on a 240 dpi screen the decoded image ends up at
        // half its pixel width and height.
        return decodeDrawableWithDensity(base64String, context, 480);
    }

    public static Drawable decodeDrawableWithDensity(String base64String, Context context, int density) {
        ByteArrayInputStream inputStream = null;
        try {
            byte[] decodedBytes = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT);
            inputStream = new ByteArrayInputStream(decodedBytes);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Zero or negative densities fall back to 240. BitmapFactory scales by inTargetDensity
            // / inDensity, so 240 on a 480 dpi screen doubles each side.
            options.inDensity = density <= 0 ? 240 : density;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            return new BitmapDrawable(context.getResources(), bitmap);
        }catch (Throwable e) {
            // decoding failed; null is returned below
        }finally {
            closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * Null is skipped and any error from close is swallowed, so callers can use this from a
     * finally block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            // ignored
        }
    }

}
