// Stand-in for the vendor RPC client's Gson holder (com.didichuxing.foundation.gson): hands out the
// Gson that its serializers use.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonAdapter {
    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }
}
