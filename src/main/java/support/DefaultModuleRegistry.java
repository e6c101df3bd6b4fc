/*
 * Collects key-value entries for one named registry from text streams and hands copies of them to
 * callbacks. addLoader reads a loader's stream through consumeStream and always closes it
 * afterwards. storeEntry and dispatchCallback share the instance lock. Entries keep their
 * first-seen order, and a repeated key keeps its position but takes the later value.
 */
package support;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import app.stream.ModuleRegistry;
import app.stream.ResourceLoader;
import registry.RegistryCallback;

/**
 * Keeps the entries of one named registry. Streams hold "key=value" lines; lines without '='
 * and those starting with '#' are skipped. Each loader's stream is read once, when it is added.
 */
public class DefaultModuleRegistry extends ModuleRegistry {
    public final Context context;
    public final String name;
    private final Map<String, String> entries = new LinkedHashMap<>();

    public DefaultModuleRegistry(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public void consumeStream(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                // The first '=' splits the line, so "url = a=b" stores url with the value a=b; a
                // line starting with '=' has eq 0 and is skipped.
                if (eq > 0 && !line.startsWith("#")) {
                    storeEntry(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException ignored) {
            // the entries read before the failure are kept
        }
    }

    @Override
    public void addLoader(ResourceLoader loader) {
        try {
            consumeStream(loader.getStream());
        } finally {
            // The finally block closes the stream even when reading throws.
            loader.closeStream();
        }
    }

    @Override
    public synchronized void storeEntry(String key, String value) {
        entries.put(key, value);
    }

    @Override
    public void dispatchCallback(RegistryCallback iterator) {
        Map<String, String> copy;
        synchronized (this) {
            // Callbacks run on a copy outside the lock, so they may call storeEntry without
            // blocking and without changing the iteration.
            copy = new LinkedHashMap<>(entries);
        }
        for (Map.Entry<String, String> entry : copy.entrySet()) {
            iterator.onEntry(entry.getKey(), entry.getValue());
        }
    }
}
