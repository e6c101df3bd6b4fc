/*
 * Static registry shared by the whole process: it holds the list of login providers, the current
 * one-key login, and the log and track listeners. Providers are added with addLogin, looked up by
 * type with findLogin, and can be pruned of disabled entries. log forwards non-empty messages to
 * the log listener, and reportTrack hands tracking events to the track listener on a background
 * thread. loginList stays null until the first addLogin, so every reader checks for null first.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {

    /**
     * Null until the first non-null addLogin. removeDisabledLogins swaps in a new list, so a
     * reference taken earlier through getLoginList keeps the old entries.
     */
    public static List<AbsThirdPartyLoginBase> loginList;

    /**
     * 免密登录项
     */
    public static AbsOneKeyLogin oneKeyLogin;

    /**
     * 上报监听
     */
    public static ThirdPartyLoginTrackListener trackListener;

    public static ThirdPartyLoginLogListener logListener;


    public static void setTrackListener(ThirdPartyLoginTrackListener listener) {
        trackListener = listener;
    }


    @SuppressWarnings({"unused"})
    @Deprecated
    public static void reportLoginEvent(String event, AbsThirdPartyLoginBase thirdPartyLoginBase) {
        if (trackListener != null && thirdPartyLoginBase != null && !TextUtils.isEmpty(event)) {
            trackListener.onSimpleEvent(event, thirdPartyLoginBase);
        }
    }


    /**
     * 将日志转发给注册的日志监听器
     */
    public static void log(String msg) {
        if (logListener != null && !TextUtils.isEmpty(msg)) {
            logListener.onLog(msg);
        }
    }

    //在后台线程上报一个埋点
    @SuppressWarnings("unused")
    public static void reportTrack(final AbsThirdPartyLoginBase base, final String trackName, final String category, final Map<String, Object> params) {
        if (trackListener != null && base != null && !TextUtils.isEmpty(trackName)) {
            // Each call creates its own single-thread executor, so two reports run on separate
            // threads with no ordering between them.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The same name and params go to both callbacks, first onTrackEvent and then
                    // onLoginEvent; only onTrackEvent also gets the category.
                    ThirdPartyLoginManager.getTrackListener().onTrackEvent(base, trackName, category, params);
                    ThirdPartyLoginManager.getTrackListener().onLoginEvent(base, trackName, params);
                }
            });
        }

    }


    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }


    public static List<AbsThirdPartyLoginBase> getLoginList() {
        return loginList;
    }


    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    /**
     * 添加一个登录项
     */
    public static void addLogin(AbsThirdPartyLoginBase login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        if (loginList == null) {
            // The list is created lazily, on the first valid add.
            loginList = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + login.getLoginType());
        // Duplicates are not checked, so an instance added twice appears twice.
        loginList.add(login);
    }

    /**
     * 标记该接口不推荐使用
     */
    @SuppressWarnings({"unused"})
    @Deprecated
    public static void deprecatedEvent(AbsThirdPartyLoginBase thirdPartyLoginBase, String category) {
    }

    /**
     * 根据type找到对应的登录项
     */
    public static AbsThirdPartyLoginBase findLogin(String type) {
        AbsThirdPartyLoginBase ss = null;
        // Returns the first enabled entry of that type in insertion order. A disabled entry of the
        // right type is passed over, so a later enabled entry of the same type can win. The result
        // is null for an empty type or an empty registry.
        if (!TextUtils.isEmpty(type) && loginList != null) {
            for (AbsThirdPartyLoginBase login : loginList) {
                if (type.equals(login.getLoginType()) && login.isEnabled()) {
                    ss = login;
                    break;
                }
            }
        }
        return ss;
    }


    /**
     * 注册 日志监听器
     */
    public static void setLogListener(ThirdPartyLoginLogListener l) {
        // A null listener is ignored, so once a log listener is set this method cannot clear it.
        if (l != null) {
            logListener = l;
        }
    }

    /**
     * 是否有可用的登录项
     */
    public static boolean hasEnabledLogin() {
        if (loginList == null) {
            return false;
        }
        for (AbsThirdPartyLoginBase login : loginList) {
            if (login.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删掉不可用的登录项，这样后续getLoginList拿到的就全都是可用的
     */
    public static void removeDisabledLogins() {
        if (loginList != null && loginList.size() > 0) {
            // Filtering into a new list keeps the original order of the enabled entries.
            List<AbsThirdPartyLoginBase> filterList = new ArrayList<>();
            for (AbsThirdPartyLoginBase loginBase : getLoginList()) {
                if (loginBase.isEnabled()) {
                    filterList.add(loginBase);
                }
            }
            loginList = filterList;
        }
    }

    /**
     * 移除一个登录项
     */
    public static void removeLogin(AbsThirdPartyLoginBase login) {
        if (loginList == null) {
            return;
        }
        // List.remove matches by equals and removes only the first occurrence.
        loginList.remove(login);
    }


    /**
     * 设置免密登录信息
     */
    public static void setOneKeyLogin(AbsOneKeyLogin oneLogin) {
        // Unlike setLogListener, null is accepted here and clears the one-key login.
        ThirdPartyLoginManager.oneKeyLogin = oneLogin;
    }
}
