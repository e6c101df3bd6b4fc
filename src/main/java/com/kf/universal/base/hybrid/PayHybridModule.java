/*
 * Exposes four methods to the hybrid web page through the jsbridge HybridMethod annotation, and
 * each one ends by setting RESULT_OK with an Intent and finishing the container's activity. The
 * two coupon methods share mTicketId and selectBestCombination and report them through
 * finishWithResult, while refreshPayInfo and selectDeduction build their own Intents. None of the
 * methods invokes hybridCallback.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import jsbridge.HybridCallback;
import jsbridge.HybridMethod;

public class PayHybridModule extends BaseHybridModule {

    private final String TAG = PayHybridModule.class.getSimpleName();

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    private String mTicketId;

    /**
     * Starts at 0 and only selectedCoupon sets it, so a cancel reports the last selected value, or
     * 0 if none was made on this module.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    @HybridMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject jsonObject, HybridCallback hybridCallback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent it = new Intent();
        it.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, it);
        mHybridContainer.getActivity().finish();
    }

    @HybridMethod("selectedCoupon")
    public void selectedCoupon(JSONObject jsonObject, HybridCallback hybridCallback) {
        // optString and optInt fall back to defaults for absent keys, so a page that omits either
        // field still finishes the activity.
        mTicketId = jsonObject.optString("coupon_id");
        selectBestCombination = jsonObject.optInt("select_best_combination");
        finishWithResult();
    }

    @HybridMethod("selectDeduction")
    public void selectDeduction(JSONObject jsonObject, HybridCallback hybridCallback) {
        Intent it = new Intent();
        // The whole JSON payload travels as one string extra.
        it.putExtra("param_change_dachejin", jsonObject.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, it);
        mHybridContainer.getActivity().finish();
    }

    @HybridMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject jsonObject, HybridCallback hybridCallback) {
        mTicketId = "";
        finishWithResult();
    }

    /**
     * Both extras are always set, including after cancelSelectedCoupon.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
