/*
 * Each locator is only a type plus an optional alias; the lookup runs again on every iteration, so
 * registrations made later are seen. A null alias applies no filter, while any other alias, even
 * the empty one, must match exactly. Hand-registered objects come first, in registration order,
 * followed by the listed classes in file order.
 */
package app.service;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import spi.ServiceProvider;

/**
 * Finds the implementations of a type: those registered by hand first, then the classes listed
 * in META-INF/services/(type name) on the class path. An alias picks the ones whose
 * ServiceProvider annotation (or hand registration) names it. Each class is made once.
 */
public final class ServiceLocator<T> implements Iterable<T> {

    /**
     * For each type, pairs of alias and object registered by hand; a null alias is stored as
     * empty.
     */
    private static final Map<Class<?>, List<Object[]>> BY_HAND = new ConcurrentHashMap<>();
    /**
     * Keyed by implementation class alone and shared by all locators, so a class listed under two
     * interfaces is still made only once.
     */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final Class<T> type;
    private final String alias;

    private ServiceLocator(Class<T> type, String alias) {
        this.type = type;
        this.alias = alias;
    }

    public static <T> void register(Class<T> type, T service) {
        register(type, "", service);
    }

    /**
     * Entries are appended, so registering the same service twice makes it appear twice.
     */
    public static <T> void register(Class<T> type, String alias, T service) {
        List<Object[]> list = BY_HAND.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            BY_HAND.put(type, list);
        }
        list.add(new Object[]{alias == null ? "" : alias, service});
    }

    public static <T> ServiceLocator<T> get(Class<T> type) {
        return new ServiceLocator<>(type, null);
    }

    public static <T> ServiceLocator<T> getService(Class<T> type) {
        return get(type);
    }

    public static <T> ServiceLocator<T> load(Class<T> type) {
        return get(type);
    }

    public static <T> ServiceLocator<T> load(Class<T> type, String alias) {
        return new ServiceLocator<>(type, alias);
    }

    public static <T> ServiceLocator<T> loadByAlias(Class<T> type, String alias) {
        return load(type, alias);
    }

    public static <T> Iterable<T> getServices(Class<T> type) {
        return get(type);
    }

    public ServiceLocator<T> setAlias(String alias) {
        return new ServiceLocator<>(type, alias);
    }

    /** The first implementation, or null when there is none. */
    public T get() {
        // Builds the full list, which instantiates every matching listed class, and returns its
        // first element, so a hand registration wins.
        Iterator<T> it = iterator();
        return it.hasNext() ? it.next() : null;
    }

    public T getService() {
        return get();
    }

    /**
     * A null from get means nothing matched; the message names the type and, if set, the alias.
     */
    public T getWithThrow() {
        T service = get();
        if (service == null) {
            throw new IllegalStateException("no provider for " + type.getName()
                    + (alias == null ? "" : " alias " + alias));
        }
        return service;
    }

    @Override
    public Iterator<T> iterator() {
        return all().iterator();
    }

    private List<T> all() {
        List<T> out = new ArrayList<>();
        List<Object[]> hand = BY_HAND.get(type);
        if (hand != null) {
            for (Object[] entry : hand) {
                // Hand entries registered without an alias are stored as empty, so only alias ""
                // or no alias selects them.
                if (alias == null || alias.equals(entry[0])) {
                    out.add(type.cast(entry[1]));
                }
            }
        }
        for (Class<?> cls : listed()) {
            ServiceProvider provider = cls.getAnnotation(ServiceProvider.class);
            // When any alias is asked for, even the empty one, a listed class without the
            // ServiceProvider annotation is skipped.
            if (alias != null && (provider == null || !alias.equals(provider.alias()))) {
                continue;
            }
            T instance = instanceOf(cls);
            // A class that cannot be made is left out rather than failing the whole lookup.
            if (instance != null) {
                out.add(instance);
            }
        }
        return out;
    }

    private List<Class<?>> listed() {
        List<Class<?>> classes = new ArrayList<>();
        // Types from the bootstrap loader report a null loader, so this class's own loader is used
        // instead.
        ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader() : ServiceLocator.class.getClassLoader();
        try {
            // Every resource with this name is read, so lists from several jars add up.
            Enumeration<URL> urls = loader.getResources("META-INF/services/" + type.getName());
            while (urls.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Text after # is a comment, and blank lines are skipped, as in the
                        // standard service-file format.
                        int hash = line.indexOf('#');
                        String name = (hash >= 0 ? line.substring(0, hash) : line).trim();
                        if (name.isEmpty()) {
                            continue;
                        }
                        try {
                            // Passing false loads the class without running its static
                            // initializer; that runs when the class is instantiated.
                            Class<?> cls = Class.forName(name, false, loader);
                            // Classes that do not implement type are dropped, and a class named in
                            // several lists is kept once.
                            if (type.isAssignableFrom(cls) && !classes.contains(cls)) {
                                classes.add(cls);
                            }
                        } catch (ClassNotFoundException ignored) {
                            // a listed class that is not in this build is skipped
                        }
                    }
                }
            }
        } catch (java.io.IOException ignored) {
            // no list for this type: nothing found
        }
        return classes;
    }

    private T instanceOf(Class<?> cls) {
        Object instance = INSTANCES.get(cls);
        if (instance == null) {
            try {
                Field kotlinObject = null;
                try {
                    // A public static INSTANCE field, as a Kotlin object has, supplies the
                    // instance instead of a constructor.
                    kotlinObject = cls.getField("INSTANCE");
                } catch (NoSuchFieldException ignored) {
                }
                if (kotlinObject != null && java.lang.reflect.Modifier.isStatic(kotlinObject.getModifiers())) {
                    instance = kotlinObject.get(null);
                } else {
                    // Otherwise a no-argument constructor is required; setAccessible lets a
                    // private one be used.
                    Constructor<?> constructor = cls.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
            // Two threads may build the same class at once; putIfAbsent keeps the first stored
            // instance, and both callers return that one.
            Object before = ((ConcurrentHashMap<Class<?>, Object>) INSTANCES).putIfAbsent(cls, instance);
            if (before != null) {
                instance = before;
            }
        }
        return type.cast(instance);
    }
}
