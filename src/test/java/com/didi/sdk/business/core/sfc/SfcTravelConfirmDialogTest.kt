/*
 * Shows the trip confirm dialog over a LauncherActivity with two cars and a seat count of 4,
 * passes car "c2" and 2 to show, and uses a listener that keeps the display string. The dialog
 * fragment is then looked up by its tag "dialog_0" in the recreated activity. Its lists are
 * counted, a seat row and confirm are clicked, and the fragment must be gone afterwards.
 */
package com.didi.sdk.business.core.sfc

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import com.didi.sdk.business.core.sfc.home.widget.SFCTravelConfirmDialog
import com.peltelin.driver.R
import com.peltelin.driver.launch.LauncherActivity
import model.TravelSelectModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The trip confirm dialog lists the cars and seats and confirms with the chosen ones, also after a rotation. */
@RunWith(RobolectricTestRunner::class)
class SfcTravelConfirmDialogTest {
    @Test
    fun confirmsTheChosenCarAndSeat() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val info = ConfirmInfo().apply {
            carItems = listOf(ConfirmInfo.CarItem("c1", "Sedan"), ConfirmInfo.CarItem("c2", "Van"))
            seatInfo = ConfirmInfo.SeatInfo().apply { seatCount = 4 }
        }
        var chosen = ""
        SFCTravelConfirmDialog.show(info, ConfirmInfo.CarItem("c2"), 2, object : SFCTravelConfirmDialog.OnConfirmListener {
            override fun onConfirm(carItem: TravelSelectModel.CarSelect?, seatItem: TravelSelectModel.SeatSelect, display: String) {
                chosen = display
            }
        })
        // Runs pending main-looper work so the dialog is in place before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.recreate().get() // the dialog outlives a rotation
        // The lookup goes through the recreated activity's fragment manager, so the checks below
        // see the restored fragment; view!! throws if it has no view.
        val root = (activity.fragmentManager.findFragmentByTag("dialog_0") as SFCTravelConfirmDialog).view!!
        val seats = root.findViewById<RecyclerView>(R.id.seat_list)
        assertEquals(2, root.findViewById<RecyclerView>(R.id.car_list).adapter!!.itemCount)
        assertEquals(4, seats.adapter!!.itemCount)
        // Gives the seat list a size so it creates row views; without it getChildAt(2) would be
        // null.
        seats.layout(0, 0, 400, 400)
        seats.getChildAt(2).performClick()
        root.findViewById<View>(R.id.confirm_btn).performClick()
        // Child 2 is the third seat row, shown as "3 seats". No car row was clicked, so the car is
        // Van, listed under "c2", the item passed to show.
        assertEquals("Van·3 seats", chosen)
        // Lets the dismissal run before the tag lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.fragmentManager.findFragmentByTag("dialog_0"))
    }
}
