// Stands in for the month-pay (finance) SDK's callbacks (com.xiaojukeji.finance.hebe).
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {
    interface PayCallBack {
        void onSuccess();

        void onPay(String... s);

        void onCancel();
    }
}
