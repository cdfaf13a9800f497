/*
 * Sets the app language from an integer choice, following the device locale for choices 0 and 4,
 * and converts Chinese text between simplified and traditional forms with ZHConverter.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.spreada.utils.chinese.ZHConverter;

import java.util.Locale;

public abstract class ChineseLocaleUtils {

    public static void setLanguageByType(Context context, int i) {
        // Choices 0 and 4 follow the device locale, and any locale other than simplified Chinese,
        // traditional Chinese or plain English falls back to "cht". A device set to en-US gets
        // "cht" because it does not equal Locale.ENGLISH, which has no country. Values outside 0
        // to 4 leave the language as it was.
        if (i == 4 || i == 0) {
            Locale locale = getCurrentLocale(context);
            if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
                LanguageUtils.setLanguage("chs");
            } else if (locale.equals(Locale.TRADITIONAL_CHINESE)) {
                LanguageUtils.setLanguage("cht");
            } else if (locale.equals(Locale.ENGLISH)) {
                LanguageUtils.setLanguage("eng");
            } else {
                LanguageUtils.setLanguage("cht");
            }

        } else if (i == 2) {
            LanguageUtils.setLanguage("chs");
        } else if (i == 3) {
            LanguageUtils.setLanguage("cht");
        }else if (i == 1) {
            LanguageUtils.setLanguage("eng");
        }
    }

    public static Locale getCurrentLocale(Context context) {
        // Configuration.locale is read before Android N; from N on, the first entry of the locale
        // list is the primary locale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().locale;
        } else {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
    }


    
    public static String toSimplified(String chineseInput) {
        // Null input gives an empty string, never null.
        if(chineseInput == null){
            return "";
        }
        return ZHConverter.getInstance(0).convert(chineseInput);
    }

    public static String toTraditional(String chineseInput) {
        if(chineseInput == null){
            return "";
        }
        return ZHConverter.getInstance(1).convert(chineseInput);
    }
}
