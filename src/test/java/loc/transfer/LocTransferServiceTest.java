/*
 * Gets the TransferService from ServiceLocator and registers a Bluetooth listener and a location
 * listener that write every callback into one queue, then checks what arrives around start and
 * stop. Data posted for location is delivered to the Bluetooth listener, and data posted for
 * Bluetooth to the location listener. Callbacks may arrive on other threads, so the queue is a
 * blocking one and each poll waits up to five seconds.
 */
package loc.transfer;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import api.BtListener;
import api.LocListener;
import api.TransferService;
import app.service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class LocTransferServiceTest {

    @Test
    public void relaysDataBetweenBluetoothAndLocationOnceStarted() throws Exception {
        TransferService service = ServiceLocator.get(TransferService.class).get();
        LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        BtListener bt = new BtListener() {
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
            public void onStateChanged(int state) { events.add("state " + state); }
            public void onData(int command, Map<String, String> data) { events.add("bt " + command + data); }
        };
        LocListener loc = (command, data) -> events.add("loc " + command + data);
        service.addBtListener(bt);
        service.addLocListener(loc);
        Map<String, String> data = Collections.singletonMap(TransferConstants.resultKey, "ok");
        // This post comes before start, so it is expected to be dropped: the first event after
        // start is a single bt line.
        service.postSetLocData(TransferConstants.codeOne, data);
        service.start();
        service.postSetLocData(TransferConstants.codeOne, data);
        service.postSetBtData(TransferConstants.codeTwo, data);
        service.onStateChanged(3);
        service.stop();
        assertEquals("start", events.poll(5, TimeUnit.SECONDS));
        // The text is "bt " plus the command plus the map's toString, so codeOne with result=ok
        // reads bt 1{result=ok}.
        assertEquals("bt 1{result=ok}", events.poll(5, TimeUnit.SECONDS));
        assertEquals("loc 2{result=ok}", events.poll(5, TimeUnit.SECONDS));
        // Only the Bluetooth listener has a state callback, so the change is delivered there.
        assertEquals("state 3", events.poll(5, TimeUnit.SECONDS));
        // Events are expected in the same order as the calls that caused them.
        assertEquals("stop", events.poll(5, TimeUnit.SECONDS));
    }
}
