// Stands in for the sign-in SDK's facade (com.didi.unifylogin.api): no one is signed in here, so there is no token.
package com.didi.unifylogin.api;

public final class OneLoginFacade {
    private static final LoginApi LOGIN_API = new LoginApi();

    private OneLoginFacade() {
    }

    public static LoginApi getLoginApi() {
        return LOGIN_API;
    }

    public static final class LoginApi {
        /** The signed-in user's token; null while signed out. */
        public String getToken() {
            return null;
        }
    }
}
