// Stands in for the map-setting SDK's settings-store base class: the settings of one
// page type kept in the app's preferences, the view checks over the helper and the current record
// (which the helper reads back as the page's views), and the driver info. The obfuscated names don't
// say which setter pairs with which getter: a setting is a setter and the getter of its type that the
// app's MapSettingStore declares right beside it (h/g, j/d, eighteenhnckb/eighteenwccwlmn,
// eighteenhfnghvg/eighteenmeqbmnd), stored and read under the setter's name. The other setters keep
// their values under their own names, and a getter with no setter beside it answers its default, as
// nothing stores its value.
package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import com.didi.map.setting.sdk.business.data.MapSettingData;

import app.driverinfo.ExtraDriverInfo;
import app.setting.SettingConfig;

public class BaseSettingStore {

    protected Context context;
    protected SettingViewHelper viewHelper;
    protected SettingConfig settingConfig;
    protected ExtraDriverInfo extraDriverInfo;
    protected MapSettingData data = new MapSettingData();

    private SharedPreferences prefs() {
        int type = settingConfig == null ? 0 : settingConfig.settingType;
        return context.getSharedPreferences("map_setting_" + type, Context.MODE_PRIVATE);
    }

    /** Makes the record current and keeps its views as the page's (the helper reads them). */
    private void keep(MapSettingData record) {
        data = record;
        Set<String> views = new HashSet<>();
        if (record != null) for (int view : record.checkedViews) views.add(String.valueOf(view));
        prefs().edit().putStringSet(SettingViewHelper.VIEWS, views).apply();
    }

    /** The current settings record. */
    public MapSettingData m() {
        return data;
    }

    /** Keeps the driver info with the settings. */
    public void o() {
        ExtraDriverInfo info = extraDriverInfo;
        if (info != null) {
            prefs().edit().putString("driver_uid", info.userId).putString("driver_phone", info.phone)
                    .putInt("driver_biz_type", info.bizType).putString("driver_app_version", info.appVersion).apply();
        }
    }

    public void eighteenkrwcqa(MapSettingData mapSettingData) {
        keep(mapSettingData);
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
        return "";
    }

    public boolean b() {
        return false;
    }

    public boolean c(int viewId) {
        return viewHelper != null && viewHelper.c(viewId, data);
    }

    public boolean g() {
        return prefs().getBoolean("h", false);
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
        return prefs().getString("j", "");
    }

    public String eighteenyfqgydw() {
        return "";
    }

    public boolean f() {
        return false;
    }

    public void e(String enginePath) {
        prefs().edit().putString("e", enginePath).apply();
    }

    public int k() {
        return 0;
    }

    public void a(MapSettingData mapSettingData) {
        keep(mapSettingData);
    }

    public boolean eighteenhnckb(boolean enable) {
        boolean old = prefs().getBoolean("eighteenhnckb", false);
        prefs().edit().putBoolean("eighteenhnckb", enable).apply();
        return old != enable;
    }

    public boolean eighteenwccwlmn() {
        return prefs().getBoolean("eighteenhnckb", false);
    }

    public boolean eighteeneammmu() {
        return false;
    }

    public int eighteensjfwlsx() {
        return 0;
    }

    public boolean eighteenxskzbrr() {
        return false;
    }

    public boolean eighteenxdgfbw() {
        return false;
    }

    public boolean eighteensvgespfrm(int viewId) {
        return viewHelper != null && viewHelper.c(viewId, data);
    }

    public boolean eighteenldayc(int viewId) {
        return viewHelper != null && viewHelper.c(viewId, data);
    }

    public boolean eighteenrfzqennl() {
        return false;
    }

    public boolean eighteeneoynevscf() {
        return false;
    }

    public boolean eighteenulrxhngu() {
        return false;
    }

    public boolean eighteenwoqdimr() {
        return false;
    }

    public boolean eighteentqmmykd() {
        return false;
    }

    public boolean eighteenpykfpa() {
        return false;
    }

    public void eighteenhfnghvg(boolean enable) {
        prefs().edit().putBoolean("eighteenhfnghvg", enable).apply();
    }

    public boolean eighteenmeqbmnd() {
        return prefs().getBoolean("eighteenhfnghvg", false);
    }

    public boolean eighteennuzkrh() {
        return false;
    }

    public boolean eighteenvdxmdh() {
        return false;
    }

    public boolean eighteenazmxiqx() {
        return false;
    }

    public boolean eighteenbilcpf() {
        return false;
    }

    public boolean eighteenfjvoutv(int viewId) {
        return viewHelper != null && viewHelper.c(viewId, data);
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
        return 0;
    }

    public boolean eighteenfftymm(int viewId) {
        return viewHelper != null && viewHelper.c(viewId, data);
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

    public ExtraDriverInfo getExtraDriverInfo() {
        return extraDriverInfo;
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
        return 0;
    }

    public String eighteengqxjhhgn(String key) {
        return prefs().getString(key, "");
    }

    public void eighteenylyxlxnd(boolean enable) {
        prefs().edit().putBoolean("eighteenylyxlxnd", enable).apply();
    }

    public int eighteenkgppnmp() {
        return 0;
    }

    public void eighteensxdfu(MapSettingData mapSettingData) {
        keep(mapSettingData);
    }
}
