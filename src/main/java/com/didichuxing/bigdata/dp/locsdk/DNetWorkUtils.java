/*
 * Tracks whether the device is online, refreshing that flag on a worker thread at most once per
 * configured interval. refreshNetworkStatus posts a task that calls checkNetworkOnline. That check
 * trusts a validated internet capability on the active network and otherwise falls back to an HTTP
 * request to the default host. An offline result is reported together with the business state and
 * task id last received through onBizStateChanged; those fields change only after
 * registerBizListener has added this object to BizManager. Each step is skipped while the network
 * check config is disabled.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didi.flp.utils.ApolloProxy;
import com.didi.sdk.business.api.ReqEnv;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.ServiceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {

    /**
     * The holder class is initialized on the first getInstance call, so the JVM creates INSTANCE
     * lazily and only once.
     */
    public static class SingletonHolder {

        public static DNetWorkUtils INSTANCE = new DNetWorkUtils();

        private SingletonHolder() {
        }

    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //全局网络状态
    public boolean networkOnline = true;
    /**
     * 0 means no check has finished yet, which lets the first refresh pass the interval test.
     */
    public long lastCheckTime = 0;
    public BizState bizState = null;
    /**
     * Holds the task id passed to onBizStateChanged, not the business type.
     */
    public String bizName = "";

    public void registerBizListener() {
        if (!ApolloProxy.getInstance().getNetworkCheckConfig().enabled) {
            return;
        }
        BizManager.getInstance().addListener(DNetWorkUtils.this);
    }

    @Override
    public void onBizStateChanged(BizState state, String bizType, String bizTaskId) {
        this.bizState = state;
        this.bizName = bizTaskId;
    }

    public void unregisterBizListener() {
        if (!ApolloProxy.getInstance().getNetworkCheckConfig().enabled) {
            return;
        }
        BizManager.getInstance().removeListener(DNetWorkUtils.this);
    }

    public void refreshNetworkStatus(final Context context) {
        ApolloProxy.NetworkCheckConfig networkConfig = ApolloProxy.getInstance().getNetworkCheckConfig();
        if (!networkConfig.enabled) {
            return;
        }
        if (Config.isBlocked()) {
            return;
        }
        // Captured when the refresh is requested but stored as lastCheckTime only after the check
        // finishes, so calls made while a check runs still pass the interval test. Example:
        // interval 60000, last check at 100000; a call at 130000 returns early, while one at
        // 160000 posts a new check.
        final long now = System.currentTimeMillis();
        if (lastCheckTime != 0) {
            if (now - lastCheckTime < networkConfig.checkIntervalMs) {
                return;
            }
        }
        //允许检测，且间隔时间够
        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().post(new Runnable() {
            @Override
            public void run() {
                // The check uses the cached application context; the context passed in is used
                // only for the offline report.
                networkOnline = checkNetworkOnline(DAppContextCache.INSTANCE.getContext());
                LogHelper.INSTANCE.info("sIsNetworkOnline:" + networkOnline);
                lastCheckTime = now;
                // Only offline results are reported; online results just update the flag.
                if(!networkOnline) {
                    OmegaUtils.reportNetwork(networkOnline, bizName, bizState == null ? "" : bizState.name(), context);
                }
            }
        });
    }


    /**
     * 判定是否有网
     * 先看本地网络能力，不满足时再请求服务器确认，需在子线程调用
     */
    @WorkerThread
    public boolean checkNetworkOnline(Context context) {
        boolean hasCapability = hasInternetCapability(context);
        if (hasCapability) {
            return true;
        }
        return pingServer();
    }

    /**
     * 主要是通过抽查单个服务器的连通性来校验联网逻辑
     */
    @WorkerThread
    public boolean pingServer() {
        // A new client is built on each call with a 10-second connect timeout, and execute blocks
        // the calling thread until a response or failure.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        String baseURL = ReqEnv.getInstance().getDefaultHost() + "/static/gnss_data/generate_204";
        Request request = new Request.Builder().url(baseURL).build();
        try {
            Response response = client.newCall(request).execute();
            // Closing the body frees the connection while the status stays readable. Any 2xx
            // status counts as online, and any IOException counts as offline.
            response.body().close();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 本地校验网络的逻辑
     * 当前活动网络需同时具备联网能力且已被系统验证
     */
    public boolean hasInternetCapability(Context context) {
        boolean result = false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        // A missing service, active network or capability set counts as no capability, which makes
        // checkNetworkOnline fall back to pingServer.
        if (connectivityManager == null) {
            return false;
        }
        android.net.Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities =
                connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return false;
        }
        boolean hasNetwork = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean hasValid = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        if (hasNetwork && hasValid) {
            result = true;
        }
        return result;
    }


}
