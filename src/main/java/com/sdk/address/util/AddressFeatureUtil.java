/*
 * Decides whether the traffic report is shown and validates an AddressParam by returning a numeric
 * result code. Both shouldShowTrafficReport overloads run the same four checks in the same order,
 * so a change to one must be repeated in the other.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

import locale.AppLocaleManager;
import result.AddressCheckResult;

public class AddressFeatureUtil {

    /**
     * Ids are strings, so numeric product ids are converted before lookup; Arrays.asList gives a
     * fixed-size list.
     */
    public static final List<String> UNSUPPORTED_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    public static boolean shouldShowTrafficReport(AddressParam param){
        if (!param.isDisplayTrafficReport){
            return false;
        }
        if (param.isGlobalRequest){
            return false;
        }
        // For example, productid 310 becomes "310", which is in the list, so the report is hidden.
        if (UNSUPPORTED_PRODUCT_IDS.contains(String.valueOf(param.productid))){
            return false;
        }
        // 仅在中文语言环境下展示
        return AppLocaleManager.getInstance().getLanguageTag().equals("zh-CN");
    }
    public static boolean shouldShowTrafficReport(PoiSelectParam param){
        if (!param.isDisplayTrafficReport){
            return false;
        }
        if (param.isGlobalRequest){
            return false;
        }
        if (UNSUPPORTED_PRODUCT_IDS.contains(String.valueOf(param.productid))){
            return false;
        }
        // 仅在中文语言环境下展示
        return AppLocaleManager.getInstance().getLanguageTag().equals("zh-CN");
    }

    /**
     * 校验地址参数是否完整
     */
    public static AddressCheckResult checkAddressParam(AddressParam addressParam) {
        // Checks stop at the first failure: a null param gives code 2, a missing current address
        // 5, a missing target address 8, and only a complete param reaches 1.
        if (addressParam == null) {
            return new AddressCheckResult(2);
        }

        if (addressParam.currentAddress == null) {
            return new AddressCheckResult(5);
        }

        if (addressParam.targetAddress == null) {
            return new AddressCheckResult(8);
        }

        return new AddressCheckResult(1);
    }
}
