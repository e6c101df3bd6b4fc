/*
 * Static entry points that pass straight through to RouterStore, RouteRequest, ServiceLocator and
 * AppContextHolder. init has to run first: it records the Application for getApplication and
 * initialises RouterStore, and every other method just forwards its arguments.
 */
package app.router;

import android.app.Application;

import androidx.annotation.NonNull;

import app.service.ServiceLocator;

import com.didi.drouter.router.BindOptions;
import com.didi.drouter.router.RouteRequest;
import com.didi.drouter.store.RouterStore;
import com.didi.drouter.store.StoreHandle;
import com.didi.drouter.store.StoreKey;
import com.didi.drouter.store.StoreOwner;

import app.context.AppContextHolder;

public class RouterFacade {

    public static void init(Application application) {
        // The application is stored before RouterStore.init, so it is already set while the store
        // initialises.
        AppContextHolder.setApplication(application);
        RouterStore.init("host", true);
    }

    @NonNull
    public static RouteRequest route(String url) {
        return RouteRequest.build(url);
    }

    @NonNull
    public static StoreHandle bindStore(StoreOwner owner, BindOptions options) {
        return RouterStore.bind(owner, options);
    }

    /**
     * defValue is handed to RouterStore.get together with the key.
     */
    @NonNull
    public static <T> StoreHandle getStore(StoreKey<T> key, T defValue) {
        return RouterStore.get(key, defValue);
    }

    @NonNull
    public static <T> ServiceLocator<T> getService(Class<T> type) {
        return ServiceLocator.get(type);
    }

    public static Application getApplication() {
        return AppContextHolder.getApplication();
    }
}
