/*
 * Contract for a map settings store. It reads and writes MapSettingData, answers queries keyed by
 * view id, takes boolean enable flags, and records driver identity in an ExtraDriverInfo. It also
 * applies SettingConfig entries and opens setting pages from a Context.
 */
package app.mapsetting;

import android.content.Context;

import com.didi.map.setting.sdk.business.data.MapSettingData;

import app.driverinfo.ExtraDriverInfo;
import app.setting.SettingConfig;

public interface MapSettingStore {

    void eighteenkrwcqa(final MapSettingData mapSettingData);

    MapSettingData eighteennvckv();

    MapSettingData eighteenhtzomjs();

    MapSettingData eighteenearjs();

    String eighteenxkmmiywrr();

    boolean b();

    boolean c(int viewId);

    boolean g();

    void h(boolean enable);

    boolean i(boolean isUserCustomized);

    void j(String plateNumber);

    String d();

    String eighteenyfqgydw();

    boolean f();

    void e(String enginePath);

    int k();

    void a(final MapSettingData mapSettingData);

    boolean eighteenhnckb(boolean enable);

    boolean eighteenwccwlmn();

    boolean eighteeneammmu();

    int eighteensjfwlsx();

    boolean eighteenxskzbrr();

    boolean eighteenxdgfbw();

    boolean eighteensvgespfrm(int viewId);

    boolean eighteenldayc(int viewId);

    boolean eighteenrfzqennl();

    boolean eighteeneoynevscf();

    boolean eighteenulrxhngu();

    boolean eighteenwoqdimr();

    boolean eighteentqmmykd();

    boolean eighteenpykfpa();

    void eighteenhfnghvg(boolean enable);

    boolean eighteenmeqbmnd();

    boolean eighteennuzkrh();

    boolean eighteenvdxmdh();

    boolean eighteenazmxiqx();

    boolean eighteenbilcpf();

    boolean eighteenfjvoutv(int viewId);

    boolean eighteenqwmkebf(int viewId);

    void eighteentqjzgen(boolean enable);

    boolean eighteentyfiw(boolean enable);

    void eighteengivsifye();

    /**
     * MapSettingController substitutes empty strings for a null phoneNumber, loginToken or
     * appVersion and logs each case, but forwards userId unchanged.
     */
    void addExtraDriverInfo(String userId, int appType, String phoneNumber,
                       String loginToken, int bizType, String appVersion);

    /**
     * MapSettingController answers false here when it has no view helper.
     */
    boolean eighteenkoetho(int viewId);

    int eighteenihgurq();

    boolean eighteenfftymm(int viewId);

    void eighteensixooee(boolean enable);

    void eighteendltppocm(boolean enable);

    void eighteenlkjsdanc(boolean enable);

    void eighteenrleeo();

    /**
     * MapSettingController.addExtraDriverInfo handles a null result by creating a new
     * ExtraDriverInfo.
     */
    ExtraDriverInfo getExtraDriverInfo();

    void eighteenyoxcoxo(SettingConfig.Entry config);

    boolean eighteenpwvvtge(boolean sync);

    int eighteenyuvmsva();

    String eighteengqxjhhgn(String key);

    void eighteenylyxlxnd(boolean enable);

    /**
     * MapSettingController returns 0 for this and for eighteenwsifyqbo when it has no view helper.
     */
    int eighteenlioxqdsqr();

    int eighteenwsifyqbo();

    int eighteenkgppnmp();

    void eighteensxdfu(MapSettingData mapSettingData);

    /**
     * In MapSettingController, type 1 opens MapSettingSelectedActivity and every other value opens
     * MapSettingNavigationActivity; a null Context does nothing.
     */
    void openSettingPage(Context appContext, int type);
}
