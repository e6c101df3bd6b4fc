// Stands in for the month-pay (finance) SDK's pay task (com.xiaojukeji.finance.hebe): the month-pay
// account service is outside, so a payment is refused ("not paid") unless a test's own call to
// setPaidForTest(true) lets the next one through.
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public final class HebeTask {
    private static final HebeTask INSTANCE = new HebeTask();
    private boolean paid;

    public static HebeTask getInstance() {
        return INSTANCE;
    }

    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }

    public void startPay(Activity activity, HebePayKfParams params, IHebeCallBack.PayCallBack callBack) {
        boolean ok = paid;
        paid = false;
        if (ok) callBack.onSuccess();
        else callBack.onPay("not paid");
    }
}
