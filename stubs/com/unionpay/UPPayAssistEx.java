// Stands in for the UnionPay SDK's entry (com.unionpay.UPPayAssistEx): asks for the UnionPay pay
// page by intent for a result; the result ("pay_result") comes back only if something answers
// that request, so nothing is paid by itself.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class UPPayAssistEx {
    public static final String ACTION_PAY = "com.unionpay.uppay.PAY";
    public static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(ACTION_PAY).putExtra("orderInfo", orderInfo).putExtra("mode", mode), REQUEST_CODE);
        return 0;
    }
}
