/*
 * Calls the carpool home and match-list view-models against BackendStub and waits for their
 * callbacks to fill the LiveData and sfcData fields. The first test loads home data, business
 * areas and an order list. The second publishes a trip, checks its status and finds it in the home
 * list. The third checks that checkStriveOrder answers true the first time for an order and false
 * the next.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCHomeViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.checkStriveOrder
import com.peltelin.driver.backend.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Await

/** The carpool home's requests go to the backend stand-in and their callbacks fill the view-models. */
@RunWith(RobolectricTestRunner::class)
class SfcHomeTest {
    /**
     * Each test instance starts its own backend, which is stopped after the test.
     */
    private val backend = BackendStub.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun homeDataAndListsReachTheViewModels() {
        // The city id set here comes back in the home index, which the cityId assert checks.
        LocService.getInstance().setCityId("1")
        val home = SFCHomeViewModel()
        home.requestHomeData()
        val match = SFCMatchOrderListViewModel()
        match.requestBusinessArea()
        match.requestOrderList(2)
        // The four results arrive on separate callbacks, so the wait covers every one before
        // asserting.
        Await.until { home.sfcData.index != null && home.sfcData.travels != null && match.orderListLiveData.value != null
                && match.businessAreaLiveData.value != null }
        assertEquals("1", home.indexLiveData.value?.cityId)
        assertEquals(1, match.businessAreaLiveData.value!!.size)
        // The pair's first value is the 2 passed to requestOrderList.
        assertEquals(2, match.orderListLiveData.value!!.first)
    }

    @Test
    fun publishedTravelIsListedWithItsStatus() {
        val home = SFCHomeViewModel()
        var travelId = ""
        var status: Int? = null
        // The callback's second argument is the new travel id; the status check waits until that
        // id is known.
        home.publishTravel(mapOf("seat" to 3)) { _, id -> travelId = id }
        Await.until { travelId.isNotEmpty() }
        home.checkTravelStatus(travelId) { _, s, _ -> status = s }
        home.requestHomeData()
        // The wait covers both the status callback and a home list that contains the published
        // trip.
        Await.until { status != null && home.sfcData.travels?.items()?.any { it.travelId == travelId } == true }
        assertEquals(1, status)
        assertEquals(0, home.publishErrnoLiveData.value)
        // The list then holds two trips, one of them the trip just published.
        assertEquals(2, home.sfcData.travels!!.items()!!.size)
    }

    @Test
    fun striveOrderCheckAnswersItsBlockOncePerOrder() {
        val strive = mutableListOf<Boolean>()
        // runBlocking waits for the suspend call, but the block's answer may come later, hence the
        // Await.
        runBlocking { SFCMatchOrderListViewModel().checkStriveOrder("42") { strive.add(it) } }
        Await.until { strive.size == 1 }
        runBlocking { SFCMatchOrderListViewModel().checkStriveOrder("42") { strive.add(it) } }
        Await.until { strive.size == 2 }
        // The same order id checked twice gives true on the first check and false on the second.
        assertEquals(listOf(true, false), strive)
    }
}
