package com.android.hellolive.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the stored language to the context's resources: "cn" is Simplified Chinese, any other
 * value is taken as a language code.
 */
public class LanguageUtil {

    @SuppressWarnings("deprecation")
    public static void set(String language, Context context) {
        if (context == null || language == null) {
            return;
        }
        Locale locale = "cn".equals(language) ? Locale.SIMPLIFIED_CHINESE : new Locale(language);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
