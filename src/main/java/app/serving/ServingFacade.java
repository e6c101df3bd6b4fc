/*
 * Entry-point contract for the serving feature. Seven @NonNull getters expose its collaborators.
 * Three methods check for and start service from an Activity or a FragmentActivity, and the rest
 * manage the scene, state and status flags. DelegatingServingFacade implements it by forwarding to
 * a located implementation.
 */
package app.serving;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.TChecker;
import com.didi.sdk.business.api.serving.CancelProcessor;

import app.annotation.KeepAnnotation;

@KeepAnnotation
public interface ServingFacade {

    @NonNull
    ServingConfig getConfig();

    @NonNull
    TChecker.Options getOptions();

    @NonNull
    ServingCallbacks getCallbacks();

    @NonNull
    CancelProcessor getCancelProcessor();

    @NonNull
    SessionController getController();

    @NonNull
    ServingDispatcher getDispatcher();

    @NonNull
    SessionRepository getStore();

    boolean canStart(Activity activity);

    void startService(Activity activity, String action);

    void startFragmentService(FragmentActivity activity, String action);

    void clearState();

    void refresh();

    void setScene(String scene);

    boolean isAvailable();

    boolean isBusy();

    boolean isEnabled();

    boolean isReady();

    /**
     * Nested constants: two action strings and a 60-second timeout value. Nothing in this
     * interface reads them.
     */
    interface ServiceActions {
        int TIMEOUT_SECONDS = 60;
        String ACTION_TRAVEL = "travel";
        String ACTION_WITHDRAW = "withdraw";
    }
}
