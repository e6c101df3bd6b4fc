/*
 * Looks up Initializable three ways: by type, by the alias push and through NimbleLoader. Each
 * lookup must return the one PushServiceModule instance. An unregistered alias and an unregistered
 * interface must yield null and an empty iterable.
 */
package app.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nimble.Initializable;
import app.nimble.NimbleLoader;
import app.push.PushServiceModule;

/** PushServiceModule carries @ServiceProvider(alias = "push", value = Initializable.class) and is listed in META-INF/services. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    /**
     * Declared here and registered nowhere, so no provider exists for it.
     */
    public interface Unknown {
    }

    @Test
    public void findsByTypeAndAliasAndNothingForUnknown() {
        Initializable byType = ServiceLocator.get(Initializable.class).getWithThrow();
        assertTrue(byType instanceof PushServiceModule);
        // assertSame rather than a type check shows that the lookups hand back one shared
        // instance.
        assertSame(byType, ServiceLocator.loadByAlias(Initializable.class, "push").get());
        assertSame(byType, NimbleLoader.loadService(Initializable.class, "push"));
        assertNull(ServiceLocator.load(Initializable.class, "nimble_custom").get());
        assertNull(ServiceLocator.getService(Unknown.class).get());
        assertFalse(ServiceLocator.getServices(Unknown.class).iterator().hasNext());
    }
}
