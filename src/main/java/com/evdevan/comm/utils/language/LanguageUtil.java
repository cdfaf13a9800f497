package com.evdevan.comm.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;

import java.util.Locale;

/**
 * The display language: English, simplified or traditional Chinese. The user's choice is kept
 * under "save_language" in CommSharedUtil; 0 there means "follow the system".
 */
public class LanguageUtil {

    public static final int LANGUAGE_EN = 1;
    public static final int LANGUAGE_SIMPLIFIED = 2;
    public static final int LANGUAGE_TRADITIONAL = 3;

    private static final String KEY_SAVE_LANGUAGE = "save_language";

    private static LanguageUtil instance;

    private Context appContext;

    private LanguageUtil() {
    }

    public static synchronized LanguageUtil getInstance() {
        if (instance == null) {
            instance = new LanguageUtil();
        }
        return instance;
    }

    /** Must run once (application start) before the language is asked for. */
    public static void init(Context context) {
        getInstance().appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BaseConfig.isEn = getInstance().getLanguageType() == LANGUAGE_EN;
    }

    /** Language code the servers take: "en", "chs" or "cht". */
    public static String getLang() {
        switch (getInstance().getLanguageType()) {
            case LANGUAGE_EN:
                return "en";
            case LANGUAGE_TRADITIONAL:
                return "cht";
            default:
                return "chs";
        }
    }

    /** LANGUAGE_EN, LANGUAGE_SIMPLIFIED or LANGUAGE_TRADITIONAL. */
    public int getLanguageType() {
        int saved = appContext == null ? 0 : CommSharedUtil.getInstance(appContext).getInt(KEY_SAVE_LANGUAGE, 0);
        if (saved == LANGUAGE_EN || saved == LANGUAGE_SIMPLIFIED || saved == LANGUAGE_TRADITIONAL) {
            return saved;
        }
        return typeOf(Locale.getDefault());
    }

    /** The device's locale (the system's first), whatever language the app shows. */
    public Locale getSysLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static int typeOf(Locale locale) {
        if (!"zh".equals(locale.getLanguage())) {
            return LANGUAGE_EN;
        }
        String country = locale.getCountry();
        if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                || "Hant".equals(locale.getScript())) {
            return LANGUAGE_TRADITIONAL;
        }
        return LANGUAGE_SIMPLIFIED;
    }

    private static Locale localeOf(int type) {
        switch (type) {
            case LANGUAGE_EN:
                return Locale.ENGLISH;
            case LANGUAGE_TRADITIONAL:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }
    }

    private Configuration configurationFor(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Locale locale = localeOf(getLanguageType());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return config;
    }

    /** Wraps an activity's base context so that its resources use the chosen language. */
    public Context attachBaseContext(Context newBase) {
        if (appContext == null) {
            init(newBase);
        }
        return newBase.createConfigurationContext(configurationFor(newBase));
    }

    /** Applies the chosen language to the context's resources (application start, configuration change). */
    @SuppressWarnings("deprecation")
    public void setConfiguration(Context context) {
        if (appContext == null) {
            init(context);
        }
        Resources resources = context.getResources();
        resources.updateConfiguration(configurationFor(context), resources.getDisplayMetrics());
    }

    /** Applies the stored (or system) language at start. */
    public void setDefaultLanguage(Context context) {
        setConfiguration(context);
        BaseConfig.isEn = getLanguageType() == LANGUAGE_EN;
    }

    /** Stores the chosen language and applies it. */
    public void updateLanguage(Context context, int language) {
        if (appContext == null) {
            init(context);
        }
        CommSharedUtil.getInstance(context).putInt(KEY_SAVE_LANGUAGE, language);
        setConfiguration(context);
        if (appContext != context) {
            setConfiguration(appContext);
        }
        BaseConfig.isEn = getLanguageType() == LANGUAGE_EN;
    }

    /** Applies the chosen language to the context's resources and gives a context that uses it. */
    public Context changeConfigResource(Context context) {
        setConfiguration(context);
        return context.createConfigurationContext(configurationFor(context));
    }

    /** The language type (LANGUAGE_EN, LANGUAGE_SIMPLIFIED, LANGUAGE_TRADITIONAL) of a server language code (getLang). */
    public int getLanguageTypeByLang(String lang) {
        if ("en".equals(lang)) {
            return LANGUAGE_EN;
        }
        return "cht".equals(lang) ? LANGUAGE_TRADITIONAL : LANGUAGE_SIMPLIFIED;
    }

    /** Stores the colour rule that AccountUtils.getHZLD reads: 0 red for rises (HZLD), 1 green for rises. */
    public static void setHZLDColor(int hzld) {
        com.evdevan.comm.utils.shareprefe.JPreferences.getInstance(com.evdevan.comm.base.BaseApplication.baseContext).setInt("hzldfg", hzld);
    }
}
