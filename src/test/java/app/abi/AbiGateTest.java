/*
 * Checks the gate that decides whether JVMTI may be used, from the minimum SDK, the running SDK
 * and the device ABI, and checks that the manager's enable flag stays false here.
 */
package app.abi;

import static org.junit.Assert.*;

import android.os.Build;
import draretia.JvmtiManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ABI/SDK gate: JVMTI stays off outside SDK 28-34 on arm64. */
@RunWith(RobolectricTestRunner.class)
public class AbiGateTest {
    @Test
    public void gatesBySdkAndAbi() {
        String abi = AbiSupportKt.getSupportedAbis()[0];
        assertTrue(AbiSupportKt.matchesSdkAndAbi(28, Build.VERSION.SDK_INT, abi));
        // One below the running SDK fails the gate where the running SDK passes, and an unknown
        // ABI fails it as well.
        assertFalse(AbiSupportKt.matchesSdkAndAbi(28, Build.VERSION.SDK_INT - 1, abi));
        assertFalse(AbiSupportKt.matchesSdkAndAbi(28, Build.VERSION.SDK_INT, "no-such-abi"));
        // Even after init has run, the flag the manager exposes must stay false in this test
        // environment.
        JvmtiManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertFalse(JvmtiManager.INSTANCE.getJvmTiEnable());
    }
}
