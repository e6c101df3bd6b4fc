// Stand-in for com.didichuxing.foundation.rpc.RpcServiceFactory (the vendor's RPC client): implements an annotated
// service interface with okhttp calls to the base URL the caller gives. Each method's @Path joins the base URL;
// @QueryParameter args go in the query, @BodyParameter args in a JSON body (with a Json @Serialization) or a form
// (otherwise); a parameter named "" spreads a Map. The reply body reaches the RpcService.Callback as a String or,
// for any other type, parsed with Gson; on the main thread when the callback is marked @TargetThread(MAIN).
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RpcServiceFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    /** Creates the service; its calls go to baseUrl. */
    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            return call(method, args == null ? new Object[0] : args, baseUrl);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Call call(Method method, Object[] args, String baseUrl) {
        Map<String, Object> query = new LinkedHashMap<>(), body = new LinkedHashMap<>();
        RpcService.Callback callback = null;
        Type resultType = Object.class;
        boolean onMain = false;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[i];
                Type type = method.getGenericParameterTypes()[i];
                if (type instanceof ParameterizedType) resultType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            for (Annotation a : annotations[i]) {
                if (a instanceof QueryParameter) put(query, ((QueryParameter) a).value(), args[i]);
                else if (a instanceof BodyParameter) put(body, ((BodyParameter) a).value(), args[i]);
                else if (a instanceof TargetThread) onMain = ((TargetThread) a).value() == ThreadType.MAIN;
            }
        }
        Path path = method.getAnnotation(Path.class);
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        String rel = path == null ? "" : path.value().replaceFirst("^/", "");
        HttpUrl parsed = HttpUrl.parse(base + rel);
        if (parsed == null) throw new IllegalArgumentException("bad url " + base + rel);
        HttpUrl.Builder url = parsed.newBuilder();
        for (Map.Entry<String, Object> e : query.entrySet()) url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        Request.Builder request = new Request.Builder().url(url.build());
        if (!body.isEmpty()) {
            Serialization serialization = method.getAnnotation(Serialization.class);
            if (serialization != null && serialization.value().length > 0 && serialization.value()[0].getSimpleName().contains("Json")) {
                request.post(RequestBody.create(GSON.toJson(body), MediaType.get("application/json; charset=utf-8")));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : body.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
                request.post(form.build());
            }
        }
        Call call = CLIENT.newCall(request.build());
        RpcService.Callback cb = callback;
        Type type = resultType;
        boolean main = onMain;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, () -> { if (cb != null) cb.onFailure(e); });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.request().url());
                    String text = r.body() == null ? "" : r.body().string();
                    Object result = type == String.class ? text : GSON.fromJson(text, type);
                    deliver(main, () -> { if (cb != null) cb.onSuccess(result); });
                } catch (IOException | RuntimeException e) {
                    IOException io = e instanceof IOException ? (IOException) e : new IOException(e);
                    deliver(main, () -> { if (cb != null) cb.onFailure(io); });
                }
            }
        });
        return call;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> into, String name, Object value) {
        if (name.isEmpty() && value instanceof Map) into.putAll((Map<String, Object>) value);
        else if (value != null) into.put(name, value);
    }

    private static void deliver(boolean main, Runnable r) {
        if (main) new Handler(Looper.getMainLooper()).post(r);
        else r.run();
    }
}
