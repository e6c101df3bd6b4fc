/*
 * Covers two static registries. ThirdPartyLoginManager holds login providers: a disabled one is
 * not found and is removed on request, and a provider must pass its sign-in listener only the
 * first result. ListenerManager keeps sign-in and sign-out listeners and gives them back for the
 * caller to invoke. Both registries are static, so entries stay for the rest of the test JVM.
 */
package com.didi.thirdpartylogin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager;
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The third-party login registry and the sign-in listener registry. */
public class LoginRegistryTest {
    /** A provider whose sign-in answers as its SDK tells it. */
    static class Provider extends AbsThirdPartyLoginBase {
        /**
         * Returned as the login type that findLogin matches on.
         */
        final String type;
        /**
         * Flipped after registration to check that lookups read the current state.
         */
        boolean enabled = true;

        Provider(String type) { super("key-" + type); this.type = type; }
        public String getLoginType() { return type; }
        public String getSdkName() { return type + "-sdk"; }
        public boolean isEnabled() { return enabled; }
        /**
         * Keeps the listener in the inherited field that the notify calls are expected to use. The
         * activity is not used, so null is fine.
         */
        public void login(Activity activity, ThirdPartyLoginListener l) { listener = l; }
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A non-OK result reports a failure. An OK result with no "token" extra passes a null
            // token.
            if (resultCode == Activity.RESULT_OK) notifySuccess(data.getStringExtra("uid"), data.getStringExtra("token"));
            else notifyFailure(new Exception("cancelled"));
        }
    }

    @Test
    public void registersFindsAndGivesOneResult() {
        Provider wechat = new Provider("wechat"), google = new Provider("google");
        ThirdPartyLoginManager.addLogin(wechat);
        ThirdPartyLoginManager.addLogin(google);
        // Disabled after adding, so the registry must check isEnabled when looking up, not when
        // adding.
        google.enabled = false;
        assertSame(wechat, ThirdPartyLoginManager.findLogin("wechat"));
        // A registered but disabled provider is not returned.
        assertNull(ThirdPartyLoginManager.findLogin("google"));
        // Drops disabled providers from the list, so the second provider is gone afterwards.
        ThirdPartyLoginManager.removeDisabledLogins();
        assertFalse(ThirdPartyLoginManager.getLoginList().contains(google));

        List<String> results = new ArrayList<>();
        wechat.login(null, new ThirdPartyLoginListener() {
            public void onLoginSuccess(String userId, String token) { results.add("ok " + userId); }
            public void onLoginResponse(ThirdPartyLoginResp resp) { }
            public void onFailure(Exception e) { results.add("fail"); }
        });
        // The cancel arrives first and must reach the listener as "fail".
        wechat.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // An OK result after that must not reach the listener, so "ok u1" never appears.
        wechat.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("uid", "u1"));
        assertEquals(List.of("fail"), results);
    }

    @Test
    public void listenerRegistryKeepsAndCallsItsListeners() {
        List<String> calls = new ArrayList<>();
        LoginListeners.LoginListener listener = new LoginListeners.LoginListener() {
            public void onSuccess(Activity activity, String token) { calls.add("in " + token); }
            public void onCancel() { calls.add("cancel"); }
        };
        // A sign-out listener with a single method, written as a lambda.
        LoginListeners.LoginOutListener out = () -> calls.add("out");
        ListenerManager.addLoginListener(listener);
        ListenerManager.addLoginOutListener(out);
        // The registry only stores listeners. The test calls each one itself.
        for (LoginListeners.LoginListener l : ListenerManager.getLoginListeners()) l.onSuccess(null, "t1");
        for (LoginListeners.LoginOutListener l : ListenerManager.getLoginOutListeners()) l.onSuccess();
        ListenerManager.removeLoginListener(listener);
        // The sign-in list is expected to be empty here. The sign-out listener stays registered.
        assertTrue(ListenerManager.getLoginListeners().isEmpty());
        assertEquals(List.of("in t1", "out"), calls);
    }
}
