/*
 * Carries an image's fixed size, file path, label and key; the bitmap is the only mutable field
 * and is null until setBitmap attaches one.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageEntry {

    public final int width;
    public final int height;
    public final String filePath;
    public Bitmap bitmap;
    public final String label;
    /**
     * Has no getter; callers read the public field directly.
     */
    public final String key;

    public ImageEntry(int width, int height, String path, String name, String key) {
        this.width = width;
        this.height = height;
        this.filePath = path;
        this.label = name;
        this.key = key;

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLabel() {
        return label;
    }

    public int getHeight() {
        return height;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getWidth() {
        return width;
    }


    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
