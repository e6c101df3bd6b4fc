/*
 * One shared instance that reads the default Locale on each call, so a changed default shows up at
 * once.
 */
package locale;

import java.util.Locale;

/**
 * The language the app shows, as a BCP 47 tag (e.g. "zh-CN").
 */
public class AppLocaleManager {
    private static final AppLocaleManager INSTANCE = new AppLocaleManager();

    public static AppLocaleManager getInstance() {
        return INSTANCE;
    }

    public String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }
}
