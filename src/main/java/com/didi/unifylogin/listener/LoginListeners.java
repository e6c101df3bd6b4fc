/*
 * Gathers every sign-in callback and delegate interface as a nested type of one class, so they
 * come from a single import. Only LoginListener, LoginOutListener, TokenListener, FaceListener and
 * WebViewListener declare methods; the rest have no members, so an implementation only has to
 * exist. Implementers of the methods below are called with an Activity or with a token string.
 */
package com.didi.unifylogin.listener;

import android.app.Activity;

import com.didi.unifylogin.listener.pojo.FaceParam;
import com.didi.unifylogin.listener.pojo.WebViewModel;

/**
 * The callbacks and delegates the sign-in flow reports to; ListenerManager keeps them. The
 * delegates without members here are only kept and handed back.
 */
public class LoginListeners {

    /** Sign-in finished (with the new token) or was cancelled. */
    public interface LoginListener {
        /**
         * The token is passed as a plain string, and the Activity is passed along with it.
         */
        void onSuccess(Activity activity, String token);

        void onCancel();
    }

    /**
     * Called with no arguments, so nothing about the signed-out account is passed.
     */
    public interface LoginOutListener {
        void onSuccess();
    }

    public interface TokenListener {
        /**
         * There is only this success method; no failure method is declared.
         */
        void onSucc(String token);
    }

    /** Asked to run a face check for the sign-in. */
    public interface FaceListener {
        /**
         * FaceParam and WebViewModel travel together with the Activity passed in.
         */
        void onFaceVerify(Activity activity, FaceParam param);
    }

    /** Asked to open a sign-in web page. */
    public interface WebViewListener {
        void onOpen(Activity activity, WebViewModel model);
    }

    /**
     * From here on the interfaces are empty, so implementing one needs no methods.
     */
    public interface BizLoginListener {
    }

    public interface CancelAccFinishListener {
    }

    public interface CustomStateFragment {
    }

    public interface ExtraInfoListener {
    }

    public interface GetParamsListener {
    }

    public interface GlobalizationListener {
    }

    public interface GuidePermissionsDelegate {
    }

    public interface LoadingViewListener {
    }

    public interface LocationListener {
    }

    public interface LoginBaseActivityDelegate {
    }

    public interface LoginInterceptor {
    }

    public interface LoginJumpListener {
    }

    public interface ModifyEmailListener {
    }

    public interface ModifyPasswordListener {
    }

    public interface MultiFactorListener {
    }

    public interface PrivacyListener {
    }

    public interface SetCellListener {
    }

    public interface VerifyCodeListener {
    }

    public interface WhatsAppListener {
    }
}
