// Stand-in for com.bumptech.glide.RequestBuilder (Glide): decodes its model (http(s) URL fetched with okhttp, file path,
// content/file Uri, File, resource id, bytes, Bitmap or Drawable) with BitmapFactory off the main thread, then hands the
// Drawable to the ImageView or Target on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;
    /** The latest load into each view; a view's older or cleared load shows nothing. Used on the main thread. */
    static final Map<View, Object> pending = new WeakHashMap<>();

    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Returns void and skips any main-thread check, whereas Glide's into(ImageView) returns a
     * ViewTarget and throws when called off the main thread.
     */
    public void into(ImageView view) {
        Object load = new Object();
        pending.put(view, load);
        into(new Target<TranscodeType>() {
            @Override public void onResourceReady(TranscodeType resource, com.bumptech.glide.request.transition.Transition<? super TranscodeType> transition) {
                if (pending.get(view) == load) view.setImageDrawable((Drawable) resource);
            }

            @Override public void onLoadCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        target.onLoadStarted(null);
        // Each call reads and decodes the model again at full size, with no memory or disk cache,
        // whereas Glide caches results and downsamples to the target's size.
        IO.execute(() -> {
            Drawable drawable;
            try {
                drawable = decode();
            } catch (Exception e) {
                drawable = null;
            }
            Drawable result = drawable;
            MAIN.post(() -> {
                if (result != null) target.onResourceReady((TranscodeType) result, null);
                else target.onLoadFailed(null);
            });
        });
        return target;
    }

    /**
     * Every model goes through BitmapFactory, so an animated GIF comes out as a still frame rather
     * than Glide's GifDrawable.
     */
    private Drawable decode() throws Exception {
        if (model instanceof Drawable) return (Drawable) model;
        Bitmap bitmap;
        if (model instanceof Bitmap) bitmap = (Bitmap) model;
        else if (model instanceof byte[]) bitmap = BitmapFactory.decodeByteArray((byte[]) model, 0, ((byte[]) model).length);
        else if (model instanceof Integer) bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        else if (model instanceof File) bitmap = BitmapFactory.decodeFile(((File) model).getPath());
        else if (model instanceof Uri) {
            try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else if (model instanceof String && ((String) model).matches("(?i)https?://.*")) {
            synchronized (RequestBuilder.class) {
                if (client == null) client = new OkHttpClient();
            }
            try (Response response = client.newCall(new Request.Builder().url((String) model).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return null;
                byte[] bytes = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } else if (model instanceof String && ((String) model).contains("://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse((String) model))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else if (model instanceof String) bitmap = BitmapFactory.decodeFile((String) model);
        else return null;
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
