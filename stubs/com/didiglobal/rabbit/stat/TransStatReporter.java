// Stand-in for the Rabbit network SDK's request stats reporter (com.didiglobal.rabbit.stat): logs the request.
package com.didiglobal.rabbit.stat;

import android.util.Log;
import okhttp3.Call;
import okhttp3.Request;

public class TransStatReporter {
    public static void reportRequest(Call call, Request request) {
        Log.d("TransStat", request.method() + " " + request.url());
    }
}
