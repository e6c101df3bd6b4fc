package app.router;

import android.app.Application;

import androidx.annotation.NonNull;

import app.service.ServiceLocator;

import com.didi.drouter.router.eighteenqwmkebf_2;
import com.didi.drouter.router.eighteenwccwlmn;
import com.didi.drouter.store.RouterStore;
import com.didi.drouter.store.eighteennuzkrh_2;
import com.didi.drouter.store.eighteenwoqdimr_2;
import com.didi.drouter.store.eighteenzyccwung_2;

import app.context.AppContextHolder;

/**
 * Static entry points that forward to the router store, the service locator and the shared
 * application context.
 */
public class RouterFacade {

    /**
     * The application is stored first, so getApplication returns it once init has run.
     */
    public static void init(Application application) {
        AppContextHolder.setApplication(application);
        RouterStore.eighteenwoqdimr("host", true);
    }

    @NonNull
    public static eighteenwccwlmn route(String url) {
        return eighteenwccwlmn.n(url);
    }

    @NonNull
    public static eighteenzyccwung_2 bindStore(eighteenwoqdimr_2 owner, eighteenqwmkebf_2 options) {
        return RouterStore.eighteenyclvlgdg(owner, options);
    }

    @NonNull
    public static <T> eighteenzyccwung_2 getStore(eighteennuzkrh_2<T> key, T defValue) {
        return RouterStore.eighteensxdfu(key, defValue);
    }

    /**
     * Forwards to ServiceLocator.get and does no lookup itself.
     */
    @NonNull
    public static <T> ServiceLocator<T> getService(Class<T> type) {
        return ServiceLocator.get(type);
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }
}
