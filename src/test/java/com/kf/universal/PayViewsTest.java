/*
 * Drives the pay module's dialogs, deduction list, tips popup and pay methods on a Robolectric
 * activity. Dialog views are read only after the main looper is idled, deduction clicks are
 * collected through a PublishSubject handed to the adapter, and the popup is subclassed to supply
 * its layout and text. All three pay methods share one callback that appends to a list, so the
 * index-based assertions depend on balance, month pay and union pay being paid in that order.
 */
package com.kf.universal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.base.dialog.UniversalPayCommonDialog;
import com.kf.universal.base.dialog.UniversalPayErrorDialog;
import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.biz.model.UniversalViewModel;
import com.kf.universal.pay.onecar.R;
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent;
import com.kf.universal.pay.onecar.view.UniversalTopAreaAdapter;
import com.kf.universal.pay.onecar.widget.CommonPopWindow;
import com.kf.universal.pay.sdk.method.balance.BalanceMethod;
import com.kf.universal.pay.sdk.method.finmonthpay.MonthPayMethod;
import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity;
import com.kf.universal.pay.sdk.model.ThirdPayResult;
import com.xiaojukeji.finance.hebe.HebeTask;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's own pay views and pay methods. */
@RunWith(RobolectricTestRunner.class)
public class PayViewsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own resumed
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void commonAndErrorDialogsShowTitleDetailAndButton() {
        boolean[] clicked = {false};
        UniversalPayCommonDialog dialog = new UniversalPayCommonDialog();
        dialog.setTitle("Pay failed");
        dialog.setDetail("Card declined");
        dialog.setButton("Retry", v -> clicked[0] = true);
        dialog.show(activity, "pay");
        // Idling the main looper runs the work that show posted, so the dialog's views exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pay failed", dialog.titleView.getText().toString());
        assertEquals("Card declined", dialog.detailView.getText().toString());
        dialog.confirmButton.performClick();
        assertTrue(clicked[0]);

        ErrorMessage error = new ErrorMessage();
        error.message = "Balance too low";
        // Only the button's label is checked; its second argument is null.
        error.confirmBtn = new ErrorMessage.Button("Top up", null);
        UniversalPayErrorDialog errorDialog = new UniversalPayErrorDialog();
        errorDialog.showError(error);
        errorDialog.show(activity, "error");
        shadowOf(Looper.getMainLooper()).idle();
        // No title is set on the error message, so the title view must be hidden rather than shown
        // empty.
        assertEquals(View.GONE, errorDialog.titleView.getVisibility());
        assertEquals("Balance too low", errorDialog.detailView.getText().toString());
        assertEquals("Top up", errorDialog.confirmButton.getText().toString());

        // A reply that comes once the page has saved its state shows no dialog, and nothing throws.
        FragmentActivity background = Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop().saveInstanceState(new Bundle()).get();
        // The activity has been paused, stopped and has saved its state before show is called.
        new UniversalPayCommonDialog().show(background, "late");
        assertNull(background.getFragmentManager().findFragmentByTag("late"));
    }

    @Test
    public void deductionListEmitsIntentsAndTipsPopupCloses() {
        // The card is a selectable channel-119 item, already selected and holding a deduction id;
        // the coupon is a channel-2 item with only a URL.
        UniversalViewModel.TotalFeeItem card = new UniversalViewModel.TotalFeeItem();
        card.setChannel(119);
        card.setSelectable(true);
        card.setSelected(1);
        card.setDeductionId("card-1");
        UniversalViewModel.TotalFeeItem coupon = new UniversalViewModel.TotalFeeItem();
        coupon.setChannel(2);
        coupon.setUrl("coupons?a=1");
        UniversalTopAreaAdapter adapter = new UniversalTopAreaAdapter(activity, Arrays.asList(card, coupon));
        PublishSubject<UniversalMainPayIntent> intents = PublishSubject.create();
        // Subscribing with test() before the subject reaches the adapter means no intent emitted
        // while binding is missed.
        TestObserver<UniversalMainPayIntent> seen = intents.test();
        adapter.setPublishSubject(intents);
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own holder, built with view type 0, then bound and clicked in
            // turn.
            UniversalTopAreaAdapter.TopAreaViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.getTopAreaView().getCheckbox().performClick();
        }
        // The card's three intents come first: its id, an empty id, and a CheckBoxClick for
        // channel 119 with false, as the card started selected. The coupon gives one
        // DeductionClick whose URL keeps its query a=1 and gains use_reward=1 and use_save_card=1,
        // each joined with &.
        seen.assertValues(new UniversalMainPayIntent.TimesCardID("card-1"), new UniversalMainPayIntent.TimesCardID(""),
                new UniversalMainPayIntent.CheckBoxClick(119, false),
                new UniversalMainPayIntent.DeductionClick("coupons?a=1&use_reward=1&use_save_card=1"));
        // The clicks must also leave a kf_pay_deduction_sw event among the tracked events.
        assertTrue(Omega.getTrackedEvents().stream().anyMatch(e -> "kf_pay_deduction_sw".equals(e.getEventId())));

        boolean[] closed = {false};
        // The subclass gives the popup its layout, outside-touch behaviour, zero offsets and a
        // formatter that prefixes "Tip: ", which the text assertion below checks.
        CommonPopWindow tips = new CommonPopWindow(activity) {
            public int getLayoutId() { return R.layout.universal_pay_tips_pop; }
            public boolean isOutsideTouchable() { return true; }
            public int getXOffset(View anchor) { return 0; }
            public int getYOffset(View anchor) { return 0; }
            public CharSequence getTipsText(String text) { return "Tip: " + text; }
        };
        // The listener is a Kotlin function type returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        tips.setDismissListener(() -> { closed[0] = true; return kotlin.Unit.INSTANCE; });
        tips.setTipsText("coupons apply first");
        assertTrue(tips.showPopWindow(activity.getWindow().getDecorView()).isShowing());
        assertEquals("Tip: coupons apply first", ((TextView) tips.getMView().findViewById(R.id.pay_tips_text)).getText().toString());
        // Dismissing through dismissPopWindow must reach the listener set above.
        tips.dismissPopWindow();
        assertTrue(closed[0]);
    }

    @Test
    public void payMethodsTakeAPrepayInfoAndCallBack() {
        List<String> results = new ArrayList<>();
        // The callback records completion, errors with their code and finish in call order;
        // onResult adds nothing.
        PayMethod.PayCallBack callBack = new PayMethod.PayCallBack() {
            public void onComplete() { results.add("complete"); }
            public void onError(int code, String msg) { results.add("error " + code); }
            public void onFinish() { results.add("finish"); }
            public void onResult(int result) { }
        };
        PrepayInfo info = new PrepayInfo();
        // Month pay reads a JSON string holding an order id and an amount; union pay carries tn-1,
        // which the SDK request is later checked for.
        info.setMonthPayParams(new PrepayInfo.MonthPayParams("{\"orderId\":\"o1\",\"actualAmount\":1200}"));
        info.setUnionPayParams(new PrepayInfo.UnionPayParams("tn-1"));
        List<PayMethod> methods = Arrays.asList(new BalanceMethod(activity), new MonthPayMethod(activity), new UnionPayMethod<PrepayInfo>(activity));
        for (PayMethod method : methods) {
            // The callback is set on the field directly before each pay call.
            method.mCallBack = callBack;
            method.pay(info);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // balance completes; month pay is refused by its SDK; union pay waits for its SDK's answer
        assertEquals(Arrays.asList("complete", "finish"), results);
        // The month pay refusal shows only in getLastResult, not in the callback, which is why
        // results holds just the balance method's two entries.
        assertEquals(ThirdPayResult.PAY_FAIL, methods.get(1).getLastResult());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Resolving the started intent through the package manager checks that its target activity
        // is declared in the manifest.
        assertNotNull("declared", activity.getPackageManager().resolveActivity(started, 0));
        // The transparent page is built from the intent union pay started and, once set up, starts
        // the SDK's activity for a result.
        UnionPayTransparentActivity page = Robolectric.buildActivity(UnionPayTransparentActivity.class, started).setup().get();
        Intent sdkRequest = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("tn-1", sdkRequest.getStringExtra("orderInfo"));
        // A "cancel" pay_result under RESULT_OK must reach the callback as onError with code 1,
        // the third entry.
        shadowOf(page).receiveResult(sdkRequest, android.app.Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        assertEquals("error 1", results.get(2));

        // Once HebeTask is marked as paid, a second month pay completes and appends at index 3.
        HebeTask.getInstance().setPaidForTest(true);
        methods.get(1).pay(info);
        assertEquals("complete", results.get(3));
    }
}
