/*
 * Keeps process-wide login callbacks in static state, so no instance is ever created and
 * registrations last as long as the class stays loaded. Five listener kinds allow many subscribers
 * and live in ConcurrentLinkedQueues: the add and remove methods edit them, and the getters hand
 * out the live queues. Every other kind is a single-slot hook, where each setter replaces the
 * previous value and the getter returns it or null. Other code reads these slots and queues
 * whenever it needs to call back.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ListenerManager {

    /**
     * Multi-subscriber registries. Each queue keeps registration order, accepts the same listener
     * more than once, and can be added to, removed from and iterated from different threads
     * without external locking.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    /**
     * Single-slot hooks: each holds at most one implementation and starts as null. A later set
     * call silently replaces the earlier value rather than adding to it, so readers must
     * null-check before use.
     */
    public static LoginListeners.GetParamsListener getParamsListener = null;
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate = null;
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate = null;
    public static LoginListeners.CustomStateFragment customStateFragment = null;
    public static LoginListeners.FaceListener faceListener = null;
    public static LoginListeners.WebViewListener webViewListener = null;
    public static LoginListeners.WhatsAppListener whatsAppListener = null;
    public static LoginListeners.ExtraInfoListener extraInfoListener = null;
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener = null;
    public static LoginListeners.MultiFactorListener multiFactorListener = null;
    public static LoginListeners.LocationListener locationListener = null;
    public static LoginListeners.SetCellListener setCellListener = null;
    public static LoginListeners.VerifyCodeListener verifyCodeListener = null;
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener = null;
    public static LoginListeners.ModifyEmailListener modifyEmailListener = null;
    public static LoginListeners.LoginInterceptor loginInterceptor = null;
    public static LoginListeners.PrivacyListener privacyListener = null;
    public static LoginListeners.GlobalizationListener globalizationListener = null;
    public static LoginListeners.LoadingViewListener loadingViewListener = null;

    /**
     * Appends at the tail. ConcurrentLinkedQueue rejects null elements with NullPointerException
     * and does not check for duplicates, so registering the same object twice leaves two entries
     * that both need removing.
     */
    public static void addLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.add(listener);
    }

    /**
     * Removes only the first entry equal to listener and does nothing when it is absent. Pair
     * every add with a remove on the same object, or the static queue keeps the listener, and
     * whatever it references, reachable for as long as this class is loaded.
     */
    public static void removeLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.remove(listener);
    }

    public static void addLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.add(listener);
    }

    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.remove(listener);
    }

    public static void addLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.add(listener);
    }

    public static void removeLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.remove(listener);
    }

    public static void addTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.add(listener);
    }

    public static void removeTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.remove(listener);
    }

    /**
     * Uses the same append rules as addLoginListener, but on its own queue; an object registered
     * here is not added to any of the other four queues.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener listener) {
        bizLoginListeners.add(listener);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener listener) {
        bizLoginListeners.remove(listener);
    }

    /**
     * Returns the shared queue itself, not a snapshot, so callers see later additions and removals
     * and can also modify it directly. Iteration is weakly consistent: it never throws
     * ConcurrentModificationException, but may or may not reflect changes made while it runs.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    /**
     * Overwrites any delegate set earlier. Passing null clears the slot, after which the getter
     * returns null again.
     */
    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    /**
     * Like every getter here, reads the static field directly, with no locking or copying.
     */
    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    public static void setFaceListener(LoginListeners.FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    /**
     * Returns the stored listener without calling it; the doubled get comes from the field name
     * getParamsListener.
     */
    public static LoginListeners.GetParamsListener getGetParamsListener() {
        return getParamsListener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener getParamsListener) {
        ListenerManager.getParamsListener = getParamsListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    /**
     * The parameter name differs from the field, but the assignment still targets the static
     * extraInfoListener slot.
     */
    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener infoListener) {
        ListenerManager.extraInfoListener = infoListener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener finishListener) {
        ListenerManager.cancelAccFinishListener = finishListener;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    /**
     * Because the slot is static, a listener set here stays in place across later logins until it
     * is replaced or cleared with null.
     */
    public static void setMultiFactorListener(LoginListeners.MultiFactorListener multiFactorListener) {
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    public static void setLocationListener(LoginListeners.LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    public static void setSetCellListener(LoginListeners.SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener modifyEmailListener) {
        ListenerManager.modifyEmailListener = modifyEmailListener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    /**
     * Stores a single interceptor; installing a second one replaces the first instead of chaining
     * them.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor interceptor) {
        ListenerManager.loginInterceptor = interceptor;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    /**
     * No class qualifier is needed here because the parameter name listener does not shadow the
     * static field.
     */
    public static void setPrivacyListener(LoginListeners.PrivacyListener listener) {
        privacyListener = listener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static void setGlobalizationListener(LoginListeners.GlobalizationListener listener) {
        globalizationListener = listener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static void setLoadingViewListener(LoginListeners.LoadingViewListener listener) {
        loadingViewListener = listener;
    }

    /**
     * Returns null until setLoadingViewListener has been called with a non-null value, or after it
     * is called with null.
     */
    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }
}
