/*
 * Exercises order-serving code as the Application wires it: two requests answered by the local
 * backend, an arrived-appointment check that shows an alert dialog, and helpers whose effect is
 * read back from the Tracker's event list. lastEvent takes the newest tracked event, so each
 * assertion using it has to follow directly after the call that tracks. Order details come from
 * OrderCache, which the tests fill with NOrderInfo before calling code that reads the order.
 * SerialErrorMonitor and the broadcast-order cache together must produce timed serial-error
 * reports.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.Tracker
import com.peltelin.driver.backend.BackendStub
import com.peltelin.driver.order_serving.modifydeparture.api.ModifyDepartureBiz
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.util.StatisticsLogger
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.model.BroadOrderCache
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.peltelin.driver.order_serving.serving.component.serial.util.SerialErrorMonitor
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import com.peltelin.driver.launch.LauncherActivity
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import org.robolectric.Shadows.shadowOf
import testutil.Await

/** Order serving's requests, tracking, voice assistant and session, as the Application wires them. */
@RunWith(RobolectricTestRunner::class)
class OrderServingTest {
    /**
     * The events list must not be empty here, or last() throws.
     */
    private fun lastEvent() = Tracker.getInstance().events.last()

    @Test
    fun departureAndSceneCardRequestsReachTheBackend() {
        val backend = BackendStub.start()
        var departure: ModifyDepartureResultModel? = null
        var card: SceneCardResponse? = null
        // The callbacks fill these locals from another thread; Await polls until both are set.
        ModifyDepartureBiz().updateDeparture("u1", "42", object : NetRequestCallback<ModifyDepartureResultModel> {
            override fun onReceiveResponse(url: String?, response: ModifyDepartureResultModel?) { departure = response }
        })
        SceneCardRequest().requestSceneCard("42", object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(url: String?, response: SceneCardResponse?) { card = response }
        })
        Await.until { departure != null && card != null }
        backend.stop()
        assertEquals("u1", departure!!.data!!.updateId)
        assertEquals("42", card!!.data!!.oid)
    }

    @Test
    fun arrivedAppointShowsTheInterceptDialog() {
        val backend = BackendStub.start()
        // Only setup matters here; the dialog is found afterwards through ShadowAlertDialog rather
        // than through this activity.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Order 42 is cached so the dialog's message can name it.
        OrderCache.getInstance().putOrder(NOrderInfo("42", 2))
        ArrivedInterceptUtil.applyArrivedAppoint()
        // The safe call gives null while no dialog exists, so comparing with true keeps polling
        // until a dialog titled "Arrived" appears.
        Await.until { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Arrived" } == true }
        backend.stop()
        assertEquals("Order 42", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun evaluateAndVoiceAssistantAreTracked() {
        EvaluateUtil.setOptionState(3)
        // An option state of 3 is tracked as option_state 0, so the tracked value is not the
        // argument itself.
        assertEquals(0, lastEvent().params["option_state"])
        val heard = mutableListOf<String?>()
        val task = VoiceAssistantHelper.createRecognizeTask(object : IAssistantRecognizeCallback {
            override fun onRecognize(processId: String?, robotId: Int, recognitionList: List<String?>?) {
                heard.addAll(recognitionList.orEmpty())
            }
        })
        VoiceAssistantHelper.notifyRecognize(task, 1L, "p1", 0, 100, 7, listOf("go"))
        VoiceAssistantHelper.releaseTask(task)
        // After releaseTask the same task no longer passes results on, so "stop" never reaches the
        // callback.
        VoiceAssistantHelper.notifyRecognize(task, 2L, "p1", 0, 100, 7, listOf("stop"))
        assertEquals(listOf("go"), heard)
        VoiceAssistantOmegaUtil.trackCardSwitch("42")
        assertEquals("hh_voice_assistant_card_sw", lastEvent().name)
    }

    @Test
    fun statisticsLoggerEventsReachTheTracker() {
        OrderCache.getInstance().putOrder(NOrderInfo("42", 1))
        StatisticsLogger.logSerialOrderCardShow(2)
        assertEquals("hh_serial_order_card_sw", lastEvent().name)
        // The order id comes from the cached order, not from the card count passed to the logger.
        assertEquals("42", lastEvent().params["order_id"])
    }

    @Test
    fun serialMonitorReportsTimeToTheFirstResult() {
        // The monitor times the result by the wall clock: the start lies 4.5 s before the clock read around it.
        val before = System.currentTimeMillis()
        // The event's start time is 4500 ms before the clock was read.
        SerialErrorMonitor.report(SerialTrackEvent(1, "42", false, before - 4500))
        val cache = BroadOrderBusinessService.getInstance().broadOrderCache as BroadOrderCache
        // A success and then a failure for the same order; with the report above these yield
        // exactly two serial-error events, of types 1 then 3.
        cache.onStriveResult(BroadOrderStriveResult("42"), true)
        cache.onStriveResult(BroadOrderStriveResult("42"), false)
        val after = System.currentTimeMillis()
        val reports = Tracker.getInstance().events.filter { it.name == "hh_broadorder_serial_error_bt" }
        assertEquals(listOf(1, 3), reports.map { it.params["serial_event_type"] })
        // The bounds follow from the 4500 ms offset: integer seconds give at least 4, and at most
        // the time the calls took plus 4500 ms, divided by 1000; for example, 300 ms of work gives
        // 4800 / 1000 = 4.
        assertTrue(reports.last().params["diff_sec"] as Long in 4L..(after - before + 4500) / 1000)
    }
}
