/*
 * startService checks the activity and the login, writes the scene and the action to a persistent
 * key-value store, then marks the session running and notifies its callback; clearState undoes
 * both. Whether a session runs is held only in memory. Navigation, web pages and dialogs go to the
 * current foreground activity through the business API, toasts go to the toast service, and every
 * order-map query answers null or an empty list.
 */
package app.serving;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.LocService;
import com.didi.sdk.business.api.Passport;
import com.didi.sdk.business.api.StorageApi;
import com.didi.sdk.business.api.TChecker;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.serving.CancelProcessor;

import java.util.Collections;
import java.util.List;

import app.order.OrderMapService;
import app.service.ServiceLocator;

/**
 * The app's serving facade: keeps the current order session (its entries persist in the
 * "serving_session" store), runs the session state and hands navigation, dialogs and toasts to the
 * business API. Registered with ServiceLocator by {@link #register()} so DelegatingServingFacade finds it.
 */
public class ServingSessionFacade implements ServingFacade {
    private final SessionStore store = new SessionStore();
    private final Session controller = new Session();
    private final Dispatcher dispatcher = new Dispatcher();
    private final Callbacks callbacks = new Callbacks();
    private final CancelProcessor cancelProcessor = new CancelProcessor() { };
    private final ServingConfig config = new ServingConfig() { };
    /** No serving pages are shown in this build, so no fragment is named. */
    private final TChecker.Options options = fragment -> null;
    /**
     * Null until setScene; a start before that stores a null scene.
     */
    private String scene;

    /**
     * Each call registers one more instance, and lookups return the first one registered.
     */
    public static void register() {
        ServiceLocator.register(ServingFacade.class, new ServingSessionFacade());
    }

    @NonNull @Override public ServingConfig getConfig() { return config; }

    @NonNull @Override public TChecker.Options getOptions() { return options; }

    @NonNull @Override public ServingCallbacks getCallbacks() { return callbacks; }

    @NonNull @Override public CancelProcessor getCancelProcessor() { return cancelProcessor; }

    @NonNull @Override public SessionController getController() { return controller; }

    @NonNull @Override public ServingDispatcher getDispatcher() { return dispatcher; }

    @NonNull @Override public SessionRepository getStore() { return store; }

    @Override
    public boolean canStart(Activity activity) {
        // A finishing activity or a logged-out user refuses the start, and startService then
        // changes nothing.
        return activity != null && !activity.isFinishing() && Passport.getInstance().isLogin();
    }

    @Override
    public void startService(Activity activity, String action) {
        if (!canStart(activity)) return;
        // Both entries are written before onReady, so a callback reading the store sees them, and
        // isReady is already true.
        store.saveEntry(ServingDispatcher.PARAMS_SCENE, scene);
        store.saveEntry("action", action);
        controller.onReady();
    }

    @Override
    public void startFragmentService(FragmentActivity activity, String action) {
        // Takes the same path as startService; the activity is used only for the canStart check.
        startService(activity, action);
    }

    @Override
    public void clearState() {
        // Resets the stored entries and stops the session without notifying the callback.
        store.clear();
        controller.running = false;
    }

    @Override
    public void refresh() {
        // Re-runs onReady, and with it the success callback, only while a session runs; after
        // clearState it does nothing.
        if (controller.running) controller.onReady();
    }

    @Override
    public void setScene(String scene) {
        this.scene = scene;
    }

    @Override public boolean isAvailable() { return Passport.getInstance().isLogin(); }

    @Override public boolean isBusy() { return controller.running; }

    @Override public boolean isEnabled() { return dispatcher.enabled; }

    /**
     * Because entries persist, this can be true in a new process before any startService.
     */
    @Override public boolean isReady() { return store.hasEntry("action"); }

    /** Session entries: kept in the "serving_session" store, so they outlive the process. */
    static class SessionStore implements SessionRepository {
        private final StorageApi.KvStorage kv = KvStorage.getInstance().getStorage("serving_session");

        @Override public void saveEntry(String key, String value) { kv.putString(key, value); }

        /**
         * Presence means a non-null read, so a key reset to null counts as absent.
         */
        @Override public boolean hasEntry(String key) { return kv.getString(key, null) != null; }

        @Override public String mapValue(String key) { return kv.getString(key, null); }

        @Override public String resolveKey(String key) { return hasEntry(key) ? key : null; }

        @Override public String lookupValue(String key) { return mapValue(key); }

        /**
         * Account and region are read live from the login and location services, not from the
         * store.
         */
        @Override public String getAccount() { return Passport.getInstance().getUid(); }

        @Override public String getRegion() { return LocService.getInstance().getCityId(); }

        @Override public String getPhone() { return mapValue("phone"); }

        @Override public String getToken() { return mapValue("token"); }

        @Override public void setToken(String token) { saveEntry("token", token); }

        /** The order map results come from the serving page, which this build does not have. */
        @Override public OrderMapService getCurrentResult() { return null; }

        @Override public OrderMapService getMapService() { return null; }

        @Override public OrderMapService getOrder() { return null; }

        @Override public List<? extends OrderMapService> listResults(String key) { return Collections.emptyList(); }

        @Override public OrderMapService fetchResponse(String key) { return null; }

        void clear() {
            // Only these four keys are reset; any other key saved through saveEntry stays.
            for (String key : new String[]{"action", ServingDispatcher.PARAMS_SCENE, "token", "phone"}) kv.putString(key, null);
        }
    }

    /**
     * In-memory run flag and a single callback; onReady sets running, and only the facade's
     * clearState resets it.
     */
    static class Session implements SessionController {
        boolean running;
        private SessionCallback callback;

        @Override
        public void onReady() {
            running = true;
            // Every onReady notifies again, even when the session is already running.
            if (callback != null) callback.onSuccess();
        }

        @Override public void setCallback(SessionCallback callback) { this.callback = callback; }

        @Override public boolean isRunning() { return running; }
    }

    static class Dispatcher implements ServingDispatcher {
        /**
         * Starts enabled; setEnabled(false) silences dispatch.
         */
        boolean enabled = true;

        @Override
        public void dispatch(Context context, int code, String message, String extra) {
            if (enabled) ToastService.getInstance().showToast(message);
        }

        @Override public void setEnabled(boolean enabled) { this.enabled = enabled; }
    }

    static class Callbacks implements ServingCallbacks {
        /**
         * Looked up afresh on each use, so each caller below checks for null before opening
         * anything.
         */
        private static Activity top() {
            return BusinessApi.getInstance().currentActivity();
        }

        @Override
        public void navigateTo(@NonNull String destination, boolean animated, ResultListener listener) {
            // With no foreground activity the router is not called and opened stays false, so the
            // listener hears onFailure; success is never reported.
            boolean opened = top() != null && BusinessRouter.getInstance().openUrl(top(), destination);
            if (listener != null && !opened) listener.onFailure();
        }

        @Override
        public void navigateWithSceneBundle(@NonNull String destination, String scene, boolean animated, Bundle extra, ResultListener listener) {
            // The scene, bundle and animation variants all end in navigateTo.
            navigateTo(destination, animated, listener);
        }

        @Override
        public void navigateWithBundle(@NonNull String destination, boolean animated, Bundle extra, ResultListener listener) {
            navigateTo(destination, animated, listener);
        }

        @Override
        public void navigateWithScene(@NonNull String destination, String scene, boolean animated, ResultListener listener) {
            navigateTo(destination, animated, listener);
        }

        @Override public void deliverResult(OrderMapService result, Bundle extra) { }

        @Override public void handleResponse(OrderMapService response) { }

        @Override
        public void openPage(@NonNull String url) {
            // With no foreground activity, the page is not opened and nothing is reported.
            if (top() != null) BusinessRouter.getInstance().openWebPage(top(), url);
        }

        @Override
        public void showDialog(@NonNull String title, String message) {
            // The dialog carries only the title and message, and it is not shown without a
            // foreground activity.
            if (top() != null) DialogService.getInstance().showDialog(top(), new DialogInfo.Builder().setTitle(title).setContent(message).build(), null);
        }

        /**
         * showMessage and showToast both end in the same toast.
         */
        @Override public void showMessage(String message) { ToastService.getInstance().showToast(message); }

        @Override public void showToast(String message) { ToastService.getInstance().showToast(message); }
    }
}
