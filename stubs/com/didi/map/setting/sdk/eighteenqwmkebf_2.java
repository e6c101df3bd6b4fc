// Stands in for the map-setting SDK's (obfuscated) settings-store base class: the settings of one
// page type kept in the app's preferences, each value under the name of the method that sets or
// reads it (the obfuscated names don't say which setter pairs with which getter, so a getter only
// sees values stored under its own name), the view checks over the helper and the current record,
// and the driver info.
package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.map.setting.sdk.business.data.MapSettingData;

import app.driverinfo.ExtraDriverInfo;
import app.setting.SettingConfig;

public class eighteenqwmkebf_2 {

    protected Context eighteenwoqdimr;
    protected eighteenhnckb_2 eighteenzyccwung;
    protected SettingConfig eighteenpwvvtge;
    protected ExtraDriverInfo eighteenqwmkebf;
    protected MapSettingData data = new MapSettingData();

    private SharedPreferences prefs() {
        int type = eighteenpwvvtge == null ? 0 : eighteenpwvvtge.settingType;
        return eighteenwoqdimr.getSharedPreferences("map_setting_" + type, Context.MODE_PRIVATE);
    }

    /** The current settings record. */
    public MapSettingData m() {
        return data;
    }

    /** Keeps the driver info with the settings. */
    public void o() {
        ExtraDriverInfo info = eighteenqwmkebf;
        if (info != null) {
            prefs().edit().putString("driver_uid", info.userId).putString("driver_phone", info.phone)
                    .putInt("driver_biz_type", info.bizType).putString("driver_app_version", info.appVersion).apply();
        }
    }

    public void eighteenkrwcqa(MapSettingData mapSettingData) {
        data = mapSettingData;
    }

    public MapSettingData eighteennvckv() {
        return data;
    }

    public MapSettingData eighteenhtzomjs() {
        return data;
    }

    public MapSettingData eighteenearjs() {
        return data;
    }

    public String eighteenxkmmiywrr() {
        return prefs().getString("eighteenxkmmiywrr", "");
    }

    public boolean b() {
        return prefs().getBoolean("b", false);
    }

    public boolean c(int viewId) {
        return eighteenzyccwung != null && eighteenzyccwung.c(viewId, data);
    }

    public boolean g() {
        return prefs().getBoolean("g", false);
    }

    public void h(boolean enable) {
        prefs().edit().putBoolean("h", enable).apply();
    }

    public boolean i(boolean isUserCustomized) {
        boolean old = prefs().getBoolean("i", false);
        prefs().edit().putBoolean("i", isUserCustomized).apply();
        return old != isUserCustomized;
    }

    public void j(String plateNumber) {
        prefs().edit().putString("j", plateNumber).apply();
    }

    public String d() {
        return prefs().getString("d", "");
    }

    public String eighteenyfqgydw() {
        return prefs().getString("eighteenyfqgydw", "");
    }

    public boolean f() {
        return prefs().getBoolean("f", false);
    }

    public void e(String enginePath) {
        prefs().edit().putString("e", enginePath).apply();
    }

    public int k() {
        return prefs().getInt("k", 0);
    }

    public void a(MapSettingData mapSettingData) {
        data = mapSettingData;
    }

    public boolean eighteenhnckb(boolean enable) {
        boolean old = prefs().getBoolean("eighteenhnckb", false);
        prefs().edit().putBoolean("eighteenhnckb", enable).apply();
        return old != enable;
    }

    public boolean eighteenwccwlmn() {
        return prefs().getBoolean("eighteenwccwlmn", false);
    }

    public boolean eighteeneammmu() {
        return prefs().getBoolean("eighteeneammmu", false);
    }

    public int eighteensjfwlsx() {
        return prefs().getInt("eighteensjfwlsx", 0);
    }

    public boolean eighteenxskzbrr() {
        return prefs().getBoolean("eighteenxskzbrr", false);
    }

    public boolean eighteenxdgfbw() {
        return prefs().getBoolean("eighteenxdgfbw", false);
    }

    public boolean eighteensvgespfrm(int viewId) {
        return eighteenzyccwung != null && eighteenzyccwung.c(viewId, data);
    }

    public boolean eighteenldayc(int viewId) {
        return eighteenzyccwung != null && eighteenzyccwung.c(viewId, data);
    }

    public boolean eighteenrfzqennl() {
        return prefs().getBoolean("eighteenrfzqennl", false);
    }

    public boolean eighteeneoynevscf() {
        return prefs().getBoolean("eighteeneoynevscf", false);
    }

    public boolean eighteenulrxhngu() {
        return prefs().getBoolean("eighteenulrxhngu", false);
    }

    public boolean eighteenwoqdimr() {
        return prefs().getBoolean("eighteenwoqdimr", false);
    }

    public boolean eighteentqmmykd() {
        return prefs().getBoolean("eighteentqmmykd", false);
    }

    public boolean eighteenpykfpa() {
        return prefs().getBoolean("eighteenpykfpa", false);
    }

    public void eighteenhfnghvg(boolean enable) {
        prefs().edit().putBoolean("eighteenhfnghvg", enable).apply();
    }

    public boolean eighteenmeqbmnd() {
        return prefs().getBoolean("eighteenmeqbmnd", false);
    }

    public boolean eighteennuzkrh() {
        return prefs().getBoolean("eighteennuzkrh", false);
    }

    public boolean eighteenvdxmdh() {
        return prefs().getBoolean("eighteenvdxmdh", false);
    }

    public boolean eighteenazmxiqx() {
        return prefs().getBoolean("eighteenazmxiqx", false);
    }

    public boolean eighteenbilcpf() {
        return prefs().getBoolean("eighteenbilcpf", false);
    }

    public boolean eighteenfjvoutv(int viewId) {
        return eighteenzyccwung != null && eighteenzyccwung.c(viewId, data);
    }

    public void eighteentqjzgen(boolean enable) {
        prefs().edit().putBoolean("eighteentqjzgen", enable).apply();
    }

    public boolean eighteentyfiw(boolean enable) {
        boolean old = prefs().getBoolean("eighteentyfiw", false);
        prefs().edit().putBoolean("eighteentyfiw", enable).apply();
        return old != enable;
    }

    public void eighteengivsifye() {
        prefs().edit().clear().apply();
    }

    public int eighteenihgurq() {
        return prefs().getInt("eighteenihgurq", 0);
    }

    public boolean eighteenfftymm(int viewId) {
        return eighteenzyccwung != null && eighteenzyccwung.c(viewId, data);
    }

    public void eighteensixooee(boolean enable) {
        prefs().edit().putBoolean("eighteensixooee", enable).apply();
    }

    public void eighteendltppocm(boolean enable) {
        prefs().edit().putBoolean("eighteendltppocm", enable).apply();
    }

    public void eighteenlkjsdanc(boolean enable) {
        prefs().edit().putBoolean("eighteenlkjsdanc", enable).apply();
    }

    public void eighteenrleeo() {
        prefs().edit().clear().apply();
    }

    public ExtraDriverInfo eighteenyclvlgdg() {
        return eighteenqwmkebf;
    }

    public void eighteenyoxcoxo(SettingConfig.Entry config) {
        if (config != null) prefs().edit().putString(config.key, config.value).apply();
    }

    public boolean eighteenpwvvtge(boolean sync) {
        boolean old = prefs().getBoolean("eighteenpwvvtge", false);
        prefs().edit().putBoolean("eighteenpwvvtge", sync).apply();
        return old != sync;
    }

    public int eighteenyuvmsva() {
        return prefs().getInt("eighteenyuvmsva", 0);
    }

    public String eighteengqxjhhgn(String key) {
        return prefs().getString(key, "");
    }

    public void eighteenylyxlxnd(boolean enable) {
        prefs().edit().putBoolean("eighteenylyxlxnd", enable).apply();
    }

    public int eighteenkgppnmp() {
        return prefs().getInt("eighteenkgppnmp", 0);
    }

    public void eighteensxdfu(MapSettingData mapSettingData) {
        data = mapSettingData;
    }
}
