/*
 * Opens an input stream lazily through the subclass's openStream, caches it, and closes it quietly
 * on request.
 */
package app.stream;

import android.content.Context;

import java.io.InputStream;

import download.cache.StreamUtils;

/**
 * 通用的资源加载实现
 */
@Deprecated
abstract public class ResourceLoader {
    public final Context context;
    public InputStream stream;

    public ResourceLoader(Context context) {
        this.context = context;
    }

    /**
     * openStream runs only while the field is null; if it returns null, the next call tries again.
     */
    public InputStream getStream() {
        if (stream == null) {
            stream = openStream(context);
        }
        return stream;
    }

    public final void closeStream() {
        StreamUtils.closeQuietly(stream);
    }

    /**
     * 打开流操作
     */
    abstract public InputStream openStream(Context context);

}
