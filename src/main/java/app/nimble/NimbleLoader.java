/*
 * Resolves a service implementation for a type by trying lookup sources in a fixed order, keeping
 * the first non-null result and logging where it came from; load uses the default alias.
 */
package app.nimble;

import app.router.RouterFacade;
import app.service.ServiceLocator;

public class NimbleLoader {

    public static NimbleLogger logger = NimbleLogger.withTag("NLogger");

    public static <T> T loadService(final Class<T> clazz, String name) {
        logger.logWarn("loadGenerator clazz = " + clazz + ",name = " + name);
        // Any alias other than the two known ones is still used, but it logs a warning with the
        // current stack trace so the calling site can be found.
        if (!"nimble".equals(name)&&!"nimble_custom".equals(name)){
            String message = "other alias: " + name;
            logger.logWarn(message + "\n" + android.util.Log.getStackTraceString(new Throwable()));
        }
        // Lookup order: custom alias, router, alias lookup, default lookup
        T instance = ServiceLocator.loadByAlias(clazz, "nimble_custom").get();
        if (instance != null) {
            logger.logWarn("load by nimble_custom result = " + instance);
        } else {
            instance = RouterFacade.getService(clazz).setAlias(name).getService();
            if (instance != null) {
                logger.logWarn("load by DRouter result = " + instance);
            } else {
                instance = ServiceLocator.loadByAlias(clazz, name).get();
                if (instance != null) {
                    logger.logWarn("load by ServiceLoader and alias " + name + " result = " + instance);
                } else {
                    // The last resort ignores the alias, and its result is returned without a null
                    // check, so this method can hand back null.
                    instance = ServiceLocator.load(clazz).get();
                    logger.logWarn("load by ServiceLoader result = " + instance);
                }
            }
        }
        return instance;
    }

    public static <T> T load(Class<T> tClass) {
        return loadService(tClass, "nimble");
    }

}
