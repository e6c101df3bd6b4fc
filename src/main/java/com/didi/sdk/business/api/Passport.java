/*
 * Singleton sign-in state. setLogin writes the login flag and uid together, then tells each
 * LoginListener. The getters derive admission and the number of city-lookup retries from the login
 * flag.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's sign-in state. Nobody is signed in (and the account is not admitted) until the
 * login flow calls {@link #setLogin}.
 */
public class Passport {
    private static final Passport INSTANCE = new Passport();

    private final List<BusinessApi.LoginListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean login;
    /**
     * Never null: setLogin stores "" when signing out or when given a null uid.
     */
    private volatile String uid = "";

    /** Whether the signed-in account may take orders. */
    public static class Admission {
        public final boolean isAdmitted;

        Admission(boolean admitted) {
            isAdmitted = admitted;
        }
    }

    public static Passport getInstance() {
        return INSTANCE;
    }

    public static Passport getAccount() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public String getUid() {
        return uid;
    }

    public String getCityId() {
        return LocService.getInstance().getCityId();
    }

    /** Retries of the city look-up; none while signed out. */
    public int getMaxRetryCount() {
        return login ? 3 : 0;
    }

    /** A signed-in account is admitted. */
    public Admission getAdmission() {
        // A new Admission on each call, a snapshot of the login flag at that moment.
        return new Admission(login);
    }

    public void setLogin(boolean login, String uid) {
        this.login = login;
        // A uid passed with login false is dropped: setLogin(false, "42") leaves uid "".
        this.uid = login && uid != null ? uid : "";
        // Listeners run on the caller's thread after both fields are written, so they read the new
        // state. The copy-on-write list lets a listener remove itself during the call.
        for (BusinessApi.LoginListener l : listeners) l.onLoginStateChanged(login);
    }

    public void addListener(BusinessApi.LoginListener listener) {
        // There is no duplicate check, so a listener added twice is told twice.
        if (listener != null) listeners.add(listener);
    }

    public void removeListener(BusinessApi.LoginListener listener) {
        listeners.remove(listener);
    }
}
