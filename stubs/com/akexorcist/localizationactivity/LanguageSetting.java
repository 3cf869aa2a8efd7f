// Stand-in for localizationactivity's LanguageSetting (com.akexorcist, not served here): the app language, kept in SharedPreferences and applied to the Configuration locale.
package com.akexorcist.localizationactivity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageSetting {

    private static final String PREFERENCES = "localization_activity";
    private static final String KEY_LANGUAGE = "language";
    private static String language;

    private LanguageSetting() {
    }

    /** Saves the language code (e.g. "fr") and switches the app's resources to it. */
    public static void setLanguage(Context context, String languageCode) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, languageCode).apply();
        apply(context, languageCode);
    }

    /** The saved language (the device language when none was saved), applied to the resources. */
    public static String getLanguage(Context context) {
        String saved = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
        apply(context, saved);
        return saved;
    }

    /** The language last set or read, else the default locale's. */
    public static String getLanguage() {
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, String languageCode) {
        language = languageCode;
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        for (Context c : new Context[]{context, context.getApplicationContext()}) {
            if (c == null) continue;
            Resources resources = c.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
