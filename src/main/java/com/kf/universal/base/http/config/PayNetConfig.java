/*
 * Holds two host URLs and three request paths as string constants; the two /gulfstream/pay/v1/
 * paths end with a slash, unlike passengerPayPath.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {
    public static final String commonHost = "https://common.paysvc.example"; // 公共

    public static final String payHost = "https://pay.paysvc.example";

    public static final String passengerPayPath = "/web_wallet/passenger/pay"; // 支付

    public static final String didipayPath = "/gulfstream/pay/v1/didipay/";

    public static final String clientPath = "/gulfstream/pay/v1/client/";
}
