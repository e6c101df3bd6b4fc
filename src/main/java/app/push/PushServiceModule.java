package app.push;

import android.content.Context;

import com.didi.sdk.messagecenter.MessageCenter;

import app.nimble.Initializable;
import spi.ServiceProvider;

/**
 * Registered under the alias "push" as an Initializable.
 */
@ServiceProvider(alias = "push", value = Initializable.class)
public class PushServiceModule implements Initializable {
    @Override
    public void init(Context context) {
        MessageCenter.init(context);
    }
}
