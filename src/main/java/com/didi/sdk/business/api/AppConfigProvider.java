/*
 * Reads the app's name, channel, company id, version and display config from the application
 * Context held by BusinessApi. Nothing is cached, so each call reads again. Every method except
 * the fixed colours and the theme toggle goes through ctx(), so BusinessApi.init must have run
 * first. The instance field, instance() and getInstance() all give the same object.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import com.peltelin.driver.R;

/** The app's own settings, read from its package info and resources. */
public class AppConfigProvider {
    private static final AppConfigProvider INSTANCE = new AppConfigProvider();
    public static final AppConfigProvider instance = INSTANCE;

    public static AppConfigProvider getInstance() {
        return INSTANCE;
    }

    public static AppConfigProvider instance() {
        return INSTANCE;
    }

    /**
     * Null before BusinessApi.init, so the readers that use it would throw a NullPointerException.
     */
    private Context ctx() {
        return BusinessApi.getInstance().getAppContext();
    }

    public boolean isDebuggable() {
        // Reads the debuggable flag of the installed package's ApplicationInfo.
        return (ctx().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getAppName() {
        return ctx().getString(R.string.app_name);
    }

    public String getPackageName() {
        return ctx().getPackageName();
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        // Any failure, including a package that is not found, gives 0 instead of an exception.
        try {
            PackageInfo info = ctx().getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getChannel() {
        return ctx().getString(R.string.api_channel);
    }

    public String getCompanyId() {
        return ctx().getString(R.string.api_company_id);
    }

    /** Display settings: the currency symbol and the date pattern of the app's lists. */
    public static class Config {
        public final String currencySymbol;
        public final String dateFormat;

        Config(String currencySymbol, String dateFormat) {
            this.currencySymbol = currencySymbol;
            this.dateFormat = dateFormat;
        }
    }

    public static Config config() {
        return INSTANCE.getConfig();
    }

    /**
     * Builds a new Config on every call; the currency symbol comes from getCurrencySymbol and the
     * pattern from resources.
     */
    public Config getConfig() {
        return new Config(getCurrencySymbol(), ctx().getString(R.string.api_date_format));
    }

    public String getCurrencySymbol() {
        return ctx().getString(R.string.api_currency_symbol);
    }

    /** The app's theme (card gradients and borders drawn in code); off unless the experiment config turns it on. */
    public boolean isThemeEnabled() {
        return ExperimentApi.getInstance().getToggle("hh_app_theme", false).getValue();
    }

    public boolean isEnabled() {
        return isThemeEnabled();
    }

    /** The theme's gradient colours for selected items. */
    public String getStartColor() {
        // Fixed strings, returned whether or not the theme is on.
        return "#FFFF8A3D";
    }

    public String getEndColor() {
        return "#FFFF5A1F";
    }
}
