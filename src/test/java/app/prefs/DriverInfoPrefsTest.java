/*
 * Writes a car type and a driver role straight into the driverInfo preferences, then checks that
 * DriverInfoPrefs reads them. It also checks that reset brings back the default role, an empty car
 * type and an empty file.
 */
package app.prefs;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The driver prefs read the "driverInfo" file (role 2 by default); reset clears it on disk and forgets the cached car type. */
@RunWith(RobolectricTestRunner.class)
public class DriverInfoPrefsTest {
    @Test
    public void readsAndResets() {
        Context app = RuntimeEnvironment.getApplication();
        // The values are written with commit before getInstance, so they are already on disk when
        // the prefs object first reads.
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit()
                .putString(DriverInfoPrefs.carTypeKey, "sedan").putInt(DriverInfoPrefs.driverRoleKey, 5).commit();
        DriverInfoPrefs prefs = DriverInfoPrefs.getInstance(app);
        assertEquals("sedan", prefs.getCarType());
        assertEquals(5, prefs.getDriverRole());
        assertTrue(prefs.hasKey(DriverInfoPrefs.carTypeKey));
        prefs.reset();
        assertEquals(DriverInfoPrefs.defaultRole, prefs.getDriverRole());
        assertEquals("", prefs.getCarType());
        assertTrue(app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
