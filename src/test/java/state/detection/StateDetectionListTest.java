/*
 * The first test fills a MultiTypeAdapter with a RalbeRaItem and a RefuseItem bound by
 * StateItemBinder and HighRefuseStatusViewBinder, shows it as the activity's content, and checks
 * the title and the urls each tap starts. The second registers DetectionAdapter with a callback
 * that stores the clicked position, clicks the label and checks the position and the toast. It
 * then shows RalbeRaDialog through the support fragment manager and checks its image width and
 * text, also after a recreate.
 */
package state.detection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.ralbera.ui.DetectionAdapter;
import app.ralbera.ui.HighRefuseStatusViewBinder;
import com.didi.sdk.business.api.DialogServiceProvider;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.robolectric.shadows.ShadowToast;
import state.detection.dialog.RalbeRaDialog;
import com.peltelin.driver.R;
import fl.RefuseModels;
import java.util.Arrays;
import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import state.detection.ui.StateItemBinder;

/** The state-detection list shows its items and opens an item's url; RalbeRaDialog shows, also after a rotation. */
@RunWith(RobolectricTestRunner.class)
public class StateDetectionListTest {

    @Test
    public void listShowsItemsAndOpensTheirUrls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefuseModels.RalbeRaItem state = new RefuseModels.RalbeRaItem();
        state.setTitle("GPS");
        state.setAction(new RefuseModels.Action());
        state.getAction().setButtonText("Fix");
        state.getAction().setUrl("driver://gps");
        RefuseModels.RefuseItem refuse = new RefuseModels.RefuseItem();
        refuse.setTitle("High refuse rate");
        refuse.setDetail(new RefuseModels.Detail());
        refuse.getDetail().setContent("Why?");
        refuse.getDetail().setUrl("driver://refuse");
        // MultiTypeAdapter picks the binder by item class, so each model type gets its own row
        // view.
        MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList(state, refuse));
        adapter.register(RefuseModels.RalbeRaItem.class, new StateItemBinder(activity));
        adapter.register(RefuseModels.RefuseItem.class, new HighRefuseStatusViewBinder(activity));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Row 0 is the RalbeRaItem, since rows follow the list order.
        assertEquals("GPS", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_button).performClick();
        // The button click starts an activity whose data is the item's url, and
        // getNextStartedActivity consumes that intent.
        assertEquals("driver://gps", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.description_view).getVisibility());
        list.getChildAt(1).findViewById(R.id.click_area).performClick();
        // The next started intent comes from the refuse row's click area and carries its detail
        // url.
        assertEquals("driver://refuse", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void detectionRowReportsTheChosenStateAndDialogShows() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        RefuseModels.RefuseItem item = new RefuseModels.RefuseItem();
        item.setTitle("Refused 3 orders");
        item.setDetail(new RefuseModels.Detail());
        item.getDetail().setLabel("Notify me");
        // -1 is a value no position has, so reading 0 later shows the callback ran for the first
        // row.
        AtomicInteger chosen = new AtomicInteger(-1);
        MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList(item));
        // DetectionAdapter takes a Kotlin function, so the Java lambda must return Unit.INSTANCE.
        adapter.register(RefuseModels.RefuseItem.class, new DetectionAdapter(p -> {
            chosen.set(p);
            return Unit.INSTANCE;
        }));
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        list.getChildAt(0).findViewById(R.id.label).performClick();
        // Runs posted work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chosen.get());
        assertEquals(activity.getString(R.string.hh_state_detection_new_state_detect_message_notify_success), ShadowToast.getTextOfLatestToast());

        // RalbeRaDialog takes its content from a DialogInfo built with the title "All good".
        RalbeRaDialog dialog = new RalbeRaDialog(new DialogServiceProvider.DialogInfo.Builder().setTitle("All good").build());
        dialog.show(activity.getSupportFragmentManager(), "ralbera");
        // Runs the fragment transaction so getDialog() returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        // The image's layout width equals R.dimen._150_dp converted to whole pixels by
        // getDimensionPixelSize.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._150_dp), dialog.getImageView().getLayoutParams().width);
        // The checks that follow use the dialog reference taken before the recreate, not one
        // looked up afterwards.
        controller.recreate(); // the dialog outlives a rotation
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("All good", dialog.getTextView().getText().toString());
    }
}
