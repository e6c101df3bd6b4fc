/*
 * Initialises push when loaded as the "push" Initializable: the message centre first, then the
 * push manager, then a callback for each PushListener the ServiceLocator supplies, then start.
 */
package app.push;

import android.content.Context;

import com.didi.sdk.messagecenter.MessageCenter;

import app.nimble.Initializable;
import app.service.ServiceLocator;
import push.PushListener;
import push.PushManager;
import spi.ServiceProvider;

@ServiceProvider(alias = "push", value = Initializable.class)
public class PushServiceModule implements Initializable {
    @Override
    public void init(Context context) {
        MessageCenter.init(context);
        // The push centre and the message handlers the app has for it
        PushManager.getInstance().init();
        for (PushListener<?> listener : ServiceLocator.load(PushListener.class)) {
            PushManager.getInstance().addMessageCallback(listener);
        }
        // Starting last means every listener found is registered before push begins.
        PushManager.getInstance().startPush();
    }
}
