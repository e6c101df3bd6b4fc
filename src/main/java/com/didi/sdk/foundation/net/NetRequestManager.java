/*
 * Turns a NetParam into a URL and passes it, with the params, to the GET or POST handler, which
 * enqueues it on one shared OkHttpClient. The okhttp callback reads the body and parses it into
 * the T found by typeOf. It then decides success from both the HTTP status and any errno. Finally,
 * deliver runs exactly one of the two callback methods on the requested thread. init only stores
 * the host's NetInitCallBack for getInitCallBack.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.foundation.net.core.GetRequestHandler;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.PostRequestHandler;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends a {@link NetParam} with okhttp, parses the JSON reply with gson into the callback's
 * response type and calls the callback back on the thread the param asks for.
 */
public class NetRequestManager {
    public static final NetRequestManager instance = new NetRequestManager();

    private final OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(app.fenlavan.CallEventListener.FACTORY).build();
    private final Gson gson = new Gson();
    /**
     * deliver uses this main-looper Handler for ThreadType.MAIN.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NetInitCallBack initCallBack;

    public static NetRequestManager getInstance() {
        return instance;
    }

    public NetInitCallBack getInitCallBack() {
        return initCallBack;
    }

    public void init(NetInitCallBack callBack) {
        initCallBack = callBack;
    }

    /**
     * send and doRequest are plain aliases of request.
     */
    public <T> Object send(NetParam param, NetRequestCallback<T> callback) {
        return request(param, callback);
    }

    public <T> Object doRequest(NetParam param, NetRequestCallback<T> callback) {
        return request(param, callback);
    }

    /** Returns the okhttp Request sent. */
    public <T> Object request(NetParam param, NetRequestCallback<T> callback) {
        // Computed once, so both okhttp callbacks report the same URL the request was built from.
        String url = urlOf(param);
        Callback okCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.getInstance().warn("request failed " + url + ": " + e);
                // A network failure reaches onReceiveError with errno -1 and the exception
                // message.
                deliver(param, () -> {
                    if (callback != null) callback.onReceiveError(url, new BaseNetResponse(-1, e.getMessage()));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Object parsed;
                // try-with-resources closes the body even when reading or parsing throws.
                try (ResponseBody body = response.body()) {
                    // A missing body is parsed like an empty one: empty bytes or text for byte[]
                    // and String, null for gson types.
                    parsed = parse(body == null ? new byte[0] : body.bytes(), typeOf(callback));
                } catch (IOException e) {
                    // A read error mid-body is reported exactly like a network failure, and this
                    // callback stops here.
                    onFailure(call, e);
                    return;
                } catch (RuntimeException e) {
                    // Gson errors are RuntimeExceptions. The reply then becomes errno -1 with
                    // status 599, so it cannot count as success below.
                    parsed = new BaseNetResponse(-1, "bad reply: " + e.getMessage());
                    response = response.newBuilder().code(599).build();
                }
                // For example, HTTP 200 with errno 0 succeeds, and HTTP 200 with errno 3 fails
                // with the parsed reply as the error. HTTP 500 fails with (500, reason phrase)
                // when T is not a BaseNetResponse.
                boolean ok = response.isSuccessful();
                BaseNetResponse base = parsed instanceof BaseNetResponse ? (BaseNetResponse) parsed : null;
                // Only replies parsed into a BaseNetResponse type are checked for errno; a missing
                // errno counts as success.
                if (base != null && base.errno != null && base.errno != 0) ok = false;
                // When a failed reply gave no BaseNetResponse, including an empty body, one is
                // built from the status code and reason phrase.
                if (!ok && base == null) base = new BaseNetResponse(response.code(), response.message());
                // Final copies let the lambda capture them.
                final boolean success = ok;
                final Object result = parsed;
                final BaseNetResponse error = base;
                deliver(param, () -> {
                    // A null callback still has its request sent and parsed; only delivery is
                    // skipped.
                    if (callback == null) return;
                    if (success) {
                        // The unchecked cast holds only as far as typeOf found T; for an empty
                        // gson body, result is null.
                        @SuppressWarnings("unchecked") T t = (T) result;
                        callback.onReceiveResponse(url, t);
                    } else {
                        callback.onReceiveError(url, error);
                    }
                });
            }
        };
        // Anything but GET is sent as a form POST. Both handlers enqueue at once and return the
        // built Request.
        if (param.requestType == NetRequestType.GET) {
            return new GetRequestHandler().buildRequest(client, url, null, param.params, okCallback);
        }
        return new PostRequestHandler().buildRequest(client, url, null, param.params, okCallback);
    }

    private void deliver(NetParam param, Runnable r) {
        // Main-thread callbacks are posted to run later; any other ThreadType runs at once on
        // okhttp's callback thread.
        if (param.threadType == ThreadType.MAIN) mainHandler.post(r);
        else r.run();
    }

    private Object parse(byte[] bytes, Type type) {
        // byte[] keeps the body as it came; any other type is first decoded as UTF-8.
        if (type == byte[].class) return bytes;
        String text = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        if (type == String.class) return text;
        // Empty text yields null instead of a call to gson.
        return text.isEmpty() ? null : gson.fromJson(text, type);
    }

    private static String urlOf(NetParam param) {
        if (param.url != null) return param.url;
        String host = param.host != null ? param.host : ReqEnv.getInstance().getDefaultHost();
        if (!host.contains("://")) host = "http://" + host;
        String api = param.api == null ? "" : param.api;
        if (host.endsWith("/")) host = host.substring(0, host.length() - 1);
        if (api.startsWith("/")) api = api.substring(1);
        return host + "/" + api;
    }

    /** The T the caller's callback class was declared with; BaseNetResponse when it can't be told. */
    static Type typeOf(Object callback) {
        // Walks up from the callback's own class through its superclasses, stopping at Object.
        Class<?> c = callback == null ? null : callback.getClass();
        while (c != null && c != Object.class) {
            // At each level the generic interfaces come first and the generic superclass last.
            Type[] types = new Type[c.getGenericInterfaces().length + 1];
            System.arraycopy(c.getGenericInterfaces(), 0, types, 0, types.length - 1);
            types[types.length - 1] = c.getGenericSuperclass();
            for (Type t : types) {
                if (t instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) t;
                    // This matches NetRequestCallback and any subtype, so a class extending
                    // NetRequestCallbackAdapter<Foo> yields Foo.
                    if (NetRequestCallback.class.isAssignableFrom((Class<?>) p.getRawType())) {
                        Type arg = p.getActualTypeArguments()[0];
                        // A type variable or wildcard argument is skipped, and the search
                        // continues up the superclasses.
                        if (arg instanceof Class || arg instanceof ParameterizedType) return arg;
                    }
                }
            }
            c = c.getSuperclass();
        }
        // A null callback also ends here, so its reply is parsed as BaseNetResponse.
        return BaseNetResponse.class;
    }
}
