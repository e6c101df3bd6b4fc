/*
 * ServingFacade that forwards each call to an implementation looked up from ServiceLocator. Each
 * instance does the lookup once, when it is constructed, and keeps the result in a final field. A
 * service registered after construction is therefore never seen by that instance. The shared
 * instance lives in a lazy holder class, so its lookup happens on the first getInstance call.
 * Without a delegate, object getters return null, boolean queries return false and void calls do
 * nothing.
 */
package app.serving;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.TChecker;
import com.didi.sdk.business.api.serving.CancelProcessor;

import app.service.ServiceLocator;

public final class DelegatingServingFacade implements ServingFacade {

    // Registered implementation; may be null, in which case every call is a no-op.
    public final ServingFacade delegate = (ServingFacade) ServiceLocator.get(ServingFacade.class).getService();

    /**
     * The marker is ignored. The holder passes null here, and construction falls through to the
     * no-arg constructor, which runs the delegate field initializer.
     */
    public DelegatingServingFacade(ConstructorMarker marker) {
        this();
    }

    public DelegatingServingFacade() {
    }

    /**
     * Returns the same instance on every call. The JVM initializes InstanceHolder once, on its
     * first use here.
     */
    public static final DelegatingServingFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final DelegatingServingFacade INSTANCE = new DelegatingServingFacade(null);
    }


    /**
     * Like the other object getters in this class, returns null when no delegate was found.
     * Callers of the facade must check the result for null.
     */
    @Override
    public final SessionController getController() {
        SessionController controller = delegate != null ? delegate.getController() : null;
        return controller;
    }

    @Override
    public final SessionRepository getStore() {
        SessionRepository repository = delegate != null ? delegate.getStore() : null;
        return repository;
    }

    @Override
    public final void setScene(String s) {
        if (delegate != null) {
            delegate.setScene(s);
        }
    }

    @Override
    public final boolean isAvailable() {
        // The short-circuit keeps the delegate call from running on null, so the result is false
        // when no delegate was found.
        return delegate != null && delegate.isAvailable();
    }

    @Override
    public final boolean isBusy() {
        return delegate != null && delegate.isBusy();
    }

    @Override
    public final void clearState() {
        if (delegate != null) {
            delegate.clearState();
        }
    }

    @Override
    public final void refresh() {
        if (delegate != null) {
            delegate.refresh();
        }
    }

    @Override
    public final boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final boolean canStart(Activity activity) {
        // Returns false without a delegate. A caller that gates startService on this check
        // therefore never starts anything in that case.
        return delegate != null && delegate.canStart(activity);
    }

    @Override
    public final void startService(Activity activity, String action) {
        if (delegate != null) {
            delegate.startService(activity, action);
        }
    }

    @Override
    public final void startFragmentService(FragmentActivity fragmentActivity, String action) {
        if (delegate != null) {
            delegate.startFragmentService(fragmentActivity, action);
        }
    }

    @Override
    public final CancelProcessor getCancelProcessor() {
        CancelProcessor cancelProcessor = delegate != null ? delegate.getCancelProcessor() : null;
        return cancelProcessor;
    }

    @Override
    public final ServingDispatcher getDispatcher() {
        ServingDispatcher dispatcher = delegate != null ? delegate.getDispatcher() : null;
        return dispatcher;
    }

    @Override
    public final ServingCallbacks getCallbacks() {
        ServingCallbacks callbacks = delegate != null ? delegate.getCallbacks() : null;
        return callbacks;
    }

    @Override
    public final ServingConfig getConfig() {
        ServingConfig config = delegate != null ? delegate.getConfig() : null;
        return config;
    }

    @Override
    public final TChecker.Options getOptions() {
        TChecker.Options options = delegate != null ? delegate.getOptions() : null;
        return options;
    }
}
