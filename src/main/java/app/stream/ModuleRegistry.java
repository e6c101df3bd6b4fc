/*
 * Keeps one ModuleRegistry per name for the whole process: the first request for a name creates a
 * DefaultModuleRegistry, and later requests get that same object. The default instance is keyed by
 * the application's package name. Subclasses supply stream consumption, loader registration,
 * key-value storage and callback dispatch.
 */
package app.stream;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import registry.Registry;
import registry.RegistryCallback;
import support.DefaultModuleRegistry;

@Deprecated
abstract public class ModuleRegistry implements Registry {
    /**
     * The map is a plain HashMap, so every access goes through getInstance, which holds the lock.
     */
    public static final Map<String, ModuleRegistry> instances = new HashMap<>();
    public static final Object lock = new Object();

    /**
     * 按名称获取ModuleRegistry实例，如果不存在则新创建一个，同名称共享同一实例
     */
    public static ModuleRegistry getInstance(Context context, String registryName) {
        synchronized(lock) {
            ModuleRegistry moduleRegistry = instances.get(registryName);
            if (moduleRegistry == null) {
                moduleRegistry = new DefaultModuleRegistry(context, registryName);
                instances.put(registryName, moduleRegistry);
            }
            return moduleRegistry;
        }
    }

    public static ModuleRegistry getDefaultInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null, so the package
        // name still resolves.
        if (appContext == null) {
            appContext = context;
        }

        return getInstance(appContext, appContext.getPackageName());
    }

    abstract public void consumeStream(InputStream stream);

    abstract public void addLoader(ResourceLoader loader);

    abstract public void storeEntry(String key, String value);

    abstract public void dispatchCallback(RegistryCallback iterator);
}
