package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import spi.ServiceProvider;

/** The locator reads META-INF/services lists and the ServiceProvider alias, as the app's plugins use it. */
public class ServiceLocatorTest {
    public interface Plugin {
    }

    @ServiceProvider(Plugin.class)
    public static class Plain implements Plugin {
    }

    @ServiceProvider(value = Plugin.class, alias = "alias_didi_vdr")
    public static class Named implements Plugin {
    }

    public interface Unknown {
    }

    @Test
    public void findsByTypeAndAliasAndNothingForUnknown() {
        assertTrue(ServiceLocator.load(Plugin.class).get() instanceof Plain);
        assertTrue(ServiceLocator.loadByAlias(Plugin.class, "alias_didi_vdr").get() instanceof Named);
        assertSame(ServiceLocator.get(Plugin.class).getService(), ServiceLocator.getService(Plugin.class).get());
        int count = 0;
        for (Plugin ignored : ServiceLocator.getServices(Plugin.class)) {
            count++;
        }
        assertEquals(2, count);
        assertNull(ServiceLocator.load(Plugin.class, "alias_gps").get());
        assertNull(ServiceLocator.get(Unknown.class).getService());
        assertFalse(ServiceLocator.getServices(Unknown.class).iterator().hasNext());
    }
}
