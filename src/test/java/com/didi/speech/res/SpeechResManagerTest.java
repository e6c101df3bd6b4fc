/*
 * Stores a speech resource list in the toggle preferences, checks that SpeechResConfig reads back
 * its first entry, and then asks SpeechResManager for that resource. The file is not yet on disk,
 * so the manager downloads it from the local backend to the path the returned TTSRes reports. The
 * test waits until the file exists and compares its bytes.
 */
package com.didi.speech.res;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import com.didi.speech.res.store.TTSRes;
import com.peltelin.driver.backend.BackendStub;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import speech.config.SpeechResConfig;
import testutil.Await;

/** The download config comes from its toggle; a resource whose file is missing is downloaded to its stored path. */
@RunWith(RobolectricTestRunner.class)
public class SpeechResManagerTest {
    @Test
    public void downloadsMissingResourceFromToggleConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendStub backend = BackendStub.start();
        // The list is a JSON array of type and url pairs, serialized to a string.
        String list = new JSONArray().put(new JSONObject().put("type", "tts_f").put("url", backend.url() + "/voice/tts_f.dat")).toString();
        // The list goes into params as a string, not a nested array, and allow must be true.
        // commit writes at once, so the read that follows sees the new value.
        app.getSharedPreferences("apollo_toggles", Context.MODE_PRIVATE).edit().putString(SpeechResConfig.SPEECH_RES_CONFIG,
                new JSONObject().put("allow", true).put("params", new JSONObject().put(SpeechResConfig.KEY_RES_LIST, list)).toString()).commit();
        assertEquals("tts_f", SpeechResConfig.INSTANCE.loadResList().get(0).getType());

        // init comes before getTtsRes so the manager has the application context.
        SpeechResManager.Companion.getInstance().init(app);
        TTSRes res = SpeechResManager.Companion.getInstance().getTtsRes("tts_f", true);
        // The path is fixed before the download ends, so the test polls for the file to appear.
        File file = new File(res.getPath());
        Await.until(file::exists);
        // The backend answers with the request path, so the file should hold "voice/tts_f.dat".
        assertEquals("voice/tts_f.dat", new String(java.nio.file.Files.readAllBytes(file.toPath())));
        backend.stop();
    }
}
