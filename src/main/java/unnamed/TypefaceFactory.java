/*
 * Wraps the Typeface.Builder constructor that loads a font from an asset path; that constructor
 * needs API level 26.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * 创建 Typeface.Builder 的工厂类
 */
public abstract class TypefaceFactory {
    public static Typeface.Builder createTypefaceBuilder(AssetManager assetManager, String path) {
        return new Typeface.Builder(assetManager, path);
    }
}
