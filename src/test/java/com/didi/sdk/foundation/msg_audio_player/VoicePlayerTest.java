/*
 * Drives VoicePlayer through a real download from the local backend. The first play of a url must
 * come from the network and the second from the cache, each as a string "net:" or "cache:" plus
 * the message id and the body. Then a listener is set and an unreachable url is played. The player
 * must report an error and must not leave that url marked as loading in VoiceCache.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.*;

import com.peltelin.driver.backend.BackendStub;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;

/** A voice url is downloaded from the backend once, then played from the cache; a failed download leaves the url free. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayerTest {
    /**
     * Shared by both listeners. Its size is what the waits below poll on, so every callback must
     * add exactly one entry.
     */
    private final List<String> played = new ArrayList<>();

    @Test
    public void downloadsCachesAndRecoversFromFailure() throws Exception {
        BackendStub backend = BackendStub.start();
        VoicePlayer player = new VoicePlayer(new PlayListener() {
            @Override public void onPlayFromCache(String url, String msgId, byte[] data, int priority, String extInfo) {
                played.add("cache:" + msgId + ":" + new String(data, StandardCharsets.UTF_8));
            }

            @Override public void onPlayFromNet(String url, String msgId, byte[] data, int priority, String extInfo) {
                played.add("net:" + msgId + ":" + new String(data, StandardCharsets.UTF_8));
            }
        });
        // The expected bodies show that the backend answers this path with the path text
        // "voice/m1.mp3", which lets the test check which download was played.
        String url = backend.url() + "/voice/m1.mp3";
        player.playInternal("m1", url);
        // Waits for the network play to finish before the second call, so the cache is filled. The
        // second call is then checked at once, with no wait.
        Await.until(() -> played.size() == 1);
        player.playInternal("m2", url);
        assertEquals(List.of("net:m1:voice/m1.mp3", "cache:m2:voice/m1.mp3"), played);

        player.setPlayVoiceListener(new PlayVoiceListener() {
            @Override public void onError() { played.add("error"); }

            @Override public boolean onCacheHit(String url, String msgId, byte[] data, int priority, String extInfo) { return false; }
        });
        // Port 1 on the loopback address has no listener here, so the download fails at connect.
        String dead = "http://127.0.0.1:1/voice/m3.mp3";
        player.playInternal("m3", dead);
        // Size 3 means the error entry has come in after the two earlier plays.
        Await.until(() -> played.size() == 3);
        assertEquals("error", played.get(2));
        // The failed url must be free again, or a later play of it would be treated as already
        // loading.
        assertFalse(VoiceCache.getInstance().isLoading(dead));
        backend.stop();
    }
}
