/*
 * Plays voice clips by writing the bytes to a cache file and playing that file with a MediaPlayer.
 * Each play gets an id from a counter. The player is kept under that id until completion, an error
 * or cancelTask releases it; finish also deletes the file and tells the listener.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.media.MediaPlayer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Plays voice clips (audio bytes) with the platform MediaPlayer; each play is a task that can be cancelled. */
public class TtsService {
    private static final TtsService INSTANCE = new TtsService();

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, MediaPlayer> players = new ConcurrentHashMap<>();

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /** Returns the task id, or -1 when the clip can't be played. */
    public int playVoice(byte[] data, int priority, VoiceApi.Listener listener, String msgId, String extInfo) {
        // The id is taken before anything can fail, so a failed play still consumes one: onError
        // receives that id while the caller gets -1.
        int id = ids.incrementAndGet();
        Context ctx = BusinessApi.getInstance().getAppContext();
        try {
            // Per-id file names keep concurrent clips from overwriting each other.
            File file = new File(ctx.getCacheDir(), "voice_" + id);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(file.getPath());
            // The listeners are set before prepare and start so that an early completion or error
            // still reaches finish.
            player.setOnCompletionListener(mp -> finish(id, file, listener, true));
            player.setOnErrorListener((mp, what, extra) -> {
                finish(id, file, listener, false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // prepare is synchronous, so the calling thread waits until the clip is ready.
            player.prepare();
            // Stored before start so cancelTask can find the player as soon as it plays.
            players.put(id, player);
            player.start();
            if (listener != null) listener.onStart(id);
            return id;
        } catch (Exception e) {
            // Any failure ends here, including a missing app context, which fails with a
            // NullPointerException at getCacheDir.
            Logger2.getInstance().error("play voice " + msgId + " failed", e);
            if (listener != null) listener.onError(id);
            return -1;
        }
    }

    public void cancelTask(int taskId) {
        MediaPlayer player = players.remove(taskId);
        if (player != null) player.release();
    }

    private void finish(int id, File file, VoiceApi.Listener listener, boolean ok) {
        // Releasing through cancelTask removes the id first, so a later cancelTask for this id
        // does nothing.
        cancelTask(id);
        file.delete();
        if (listener == null) return;
        if (ok) listener.onComplete(id);
        else listener.onError(id);
    }
}
