/*
 * Loads typefaces from the fonts/ asset folder of the host view and caches them at two levels.
 * fontCache holds raw typefaces by family name, and styledFontCache holds styled results looked up
 * with fontKey. getTypeface checks the styled cache first; on a miss it loads the family through
 * loadFromAssets, derives the style with applyStyle and stores the result.
 */
package unnamed;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.utils.Logger;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TypefaceLoader {
    public final Map fontCache;
    /**
     * One holder reused for every lookup; set() overwrites it before each get and put.
     */
    public final PairHolder fontKey = new PairHolder();
    public final AssetManager assets;
    public final Map styledFontCache;
    public String extension;

    public TypefaceLoader(Drawable.Callback callback, FontAssetDelegate delegate) {
        extension = ".ttf";
        fontCache = new HashMap();
        styledFontCache = new HashMap();
        // Assets come only from a View callback. Any other callback logs a warning and leaves
        // assets null, and that null is what later loads pass to createFromAsset.
        if (callback instanceof View) {
            final View view = (View) callback;
            assets = view.getContext().getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        }
    }

    public void setDelegate(FontAssetDelegate delegate) {
    }

    public Typeface getTypeface(final String fontFamily, final String style) {
        fontKey.set(fontFamily, style);
        Typeface typeface = (Typeface) styledFontCache.get(fontKey);
        if (typeface != null) {
            return typeface;
        }
        final Typeface typefaceForStyle = this.loadFromAssets(fontFamily);
        final Typeface applyStyle = this.applyStyle(typefaceForStyle, style);
        this.styledFontCache.put(fontKey, applyStyle);
        return applyStyle;
    }

    public final Typeface loadFromAssets(final String str) {
        Typeface typefaceFromAsset = (Typeface) fontCache.get(str);
        if (typefaceFromAsset != null) {
            return typefaceFromAsset;
        }
        // The path is built from the family name plus extension, so family "Roboto" loads
        // "fonts/Roboto.ttf".
        typefaceFromAsset = Typeface.createFromAsset(assets, "fonts/" + str + extension);
        fontCache.put(str, typefaceFromAsset);
        return typefaceFromAsset;
    }

    public final Typeface applyStyle(final Typeface typeface, final String s) {
        // Matching is by case-sensitive substring: "Bold Italic" gives BOLD_ITALIC, "SemiBold"
        // gives BOLD, and "bold" gives NORMAL.
        final boolean contains = s.contains("Italic");
        final boolean contains2 = s.contains("Bold");
        int n = Typeface.NORMAL;
        if (contains && contains2) {
            n = Typeface.BOLD_ITALIC;
        } else if (contains) {
            n = Typeface.ITALIC;
        } else if (contains2) {
            n = Typeface.BOLD;
        }
        // Returns the loaded typeface itself when its style already matches, instead of deriving a
        // copy.
        if (typeface.getStyle() == n) {
            return typeface;
        }
        return Typeface.create(typeface, n);
    }
}
