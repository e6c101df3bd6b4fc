/*
 * Registered as an EventListener2 provider. Each event is tracked as an analytics event of the
 * same name, with the info text as its only "info" attribute.
 */
package app.events;

import com.didichuxing.omega.sdk.Omega;

import java.util.Collections;

import spi.ServiceProvider;

/**
 * Records the events posted on EventBus as analytics events, with their info.
 */
@ServiceProvider(EventListener2.class)
public class OmegaEventListener implements EventListener2 {
    @Override
    public void onEvent(String event, String info) {
        Omega.trackEvent(event, Collections.singletonMap("info", info));
    }
}
