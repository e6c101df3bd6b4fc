/*
 * Builds POST travel requests and hands each one to NetRequestManager together with the caller's
 * callback, returning whatever the manager returns. Every method creates a fresh NetParam through
 * the same builder chain: host, API name, request type and thread type, then its own parameters.
 * The location-dependent calls read latitude, longitude and city from LocService while the request
 * is being built, so they send whatever fix exists at that moment. The class itself holds no state
 * between calls.
 */
package sfc.travel

import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

class SfcTravelApi {

    /**
     * Sends only travel_id and oid to dGetTravelDetail on the default host; both nullable ids are
     * handed to the builder unchanged.
     */
    fun getTravelDetail(travelId: String?, oid: String?,
            callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        val netParam = NetParam.Builder()
                .host(ReqEnv.getInstance().defaultHost())
                .api("dGetTravelDetail")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("oid", oid)
                .build()
        // The callback is nullable and is passed through as given.
        return NetRequestManager.getInstance().request(netParam, callback)
    }

    /**
     * chType goes out under the key ch_type to dChangeRoutePlanning, alongside the same two ids
     * that the detail request sends.
     */
    fun changeRoute(travelId: String?, oid: String?, chType: String?,
            callback: NetRequestCallback<SFCChangeRouteResponse>?): Any? {
        val netParam: NetParam = NetParam.Builder()
                .host(ReqEnv.getInstance().defaultHost())
                .api("dChangeRoutePlanning")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("oid", oid)
                .param("ch_type", chType)
                .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }

    /**
     * Unlike the other id-based calls, this one sends no oid; the route query instead carries the
     * device's current lat and lng.
     */
    fun queryRoute(travelId: String?,
            callback: NetRequestCallback<SFCQueryRouteResponse>?): Any? {
        val netParam = NetParam.Builder()
                .host(ReqEnv.getInstance().defaultHost())
                .api("dQueryRoute")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("lat", LocService.getInstance().latitude)
                .param("lng", LocService.getInstance().longitude)
                .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }

    /**
     * This is the only call aimed at inviteHost rather than defaultHost; orderToken is sent under
     * the key recall_ticket, and the reply is typed as SFCTravelDetailResponse, the same as
     * getTravelDetail.
     */
    fun getInviteDetail(travelId: String?, oid: String?,
            orderToken: String?,
            callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        val builder = NetParam.Builder()
                .host(ReqEnv.getInstance().inviteHost())
                .api("dInviteDetail")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("oid", oid)
                .param("recall_ticket", orderToken)
                .param("lat", LocService.getInstance().latitude)
                .param("lng", LocService.getInstance().longitude)
                .param("city_id", LocService.getInstance().cityId)
        return NetRequestManager.getInstance().request(builder.build(), callback)
    }

    /**
     * mic_status is 1 when the audio recorder reports an available microphone and 0 otherwise;
     * confirmTravelFlag is passed through as confirm_travel without any checks.
     */
    fun beginTravel(travelId: String?,
            confirmTravelFlag: Int, callback: NetRequestCallback<SFCBeginTravelResponse>?): Any? {
        val builder = NetParam.Builder()
                .host(ReqEnv.getInstance().defaultHost())
                .api("dBeginTravel")
                .requestType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .param("travel_id", travelId)
                .param("mic_status",
                        if (AudioRecordService.getInstance().isMicAvailable()) 1 else 0)
                .param("confirm_travel", confirmTravelFlag)
                .param("lat", LocService.getInstance().latitude)
                .param("lng", LocService.getInstance().longitude)
                .param("city_id", LocService.getInstance().cityId)
        return NetRequestManager.getInstance().request(builder.build(), callback)
    }
}
