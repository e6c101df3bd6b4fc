package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.Tracker;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService;
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate;
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mic-permission guide dialogs go through the host's BizViewService and are reported; the listener sets are fresh each call. */
@RunWith(RobolectricTestRunner.class)
public class MicPermissionDialogTest {
    private final List<String> shown = new ArrayList<>();
    private Runnable positive;

    private final BizViewService service = new BizViewService() {
        @Override public void showToast(String msg) { shown.add(msg); }

        @Override public BizDialog showDialog(FragmentActivity a, String title, String content, String pos, Runnable onPos, String neg, Runnable onNeg) {
            shown.add(title + "|" + content);
            positive = onPos;
            return () -> { };
        }

        @Override public BizPermissionFloatCardView createPermissionFloatCardView(Context context) { return null; }
    };

    private List<String> events() {
        List<String> names = new ArrayList<>();
        for (Tracker.Event e : Tracker.getInstance().getEvents()) names.add(e.name);
        return names;
    }

    @Test
    public void tripDialogShowsReportsAndTimesOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BizViewServiceDelegate delegate = new BizViewServiceDelegate(() -> service);
        boolean[] settings = {false};
        assertNotNull(delegate.showStartOffDialog(activity, MicPermissionChecker.SCENE_START_OFF, () -> settings[0] = true));
        positive.run();
        assertTrue(settings[0]);
        assertTrue(events().contains("mic_permission_dialog_ck"));

        delegate.showTripDialog(activity, MicPermissionChecker.SCENE_TRIP, null);
        assertTrue(shown.get(1).contains(activity.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)));
        shadowOf(Looper.getMainLooper()).idleFor(181, TimeUnit.SECONDS);
        assertTrue(events().contains("mic_permission_trip_dialog_timeout"));

        assertNotSame(RecordStateListeners.instance.invoke(), RecordStateListeners.instance.invoke());
        assertTrue(TtsListeners.instance.invoke().isEmpty());
    }
}
