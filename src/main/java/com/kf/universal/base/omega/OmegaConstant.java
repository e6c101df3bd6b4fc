/*
 * Collects analytics names as string constants in two nested holder classes with no logic: EventId
 * for event name strings and EventKey for parameter key strings. Five EventKey values are the same
 * keys OmegaUtils writes itself, but it uses its own string literals, so editing a value here does
 * not change what OmegaUtils sends.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * Ids ending in _sw sit beside exposure comments and ids ending in _ck beside click comments;
     * payDefaultChannel ends in neither.
     */
    public static class EventId {

        public static final String cashierSwitch = "fin_pay_xzyf_cashier_sw"; // 埋点：统一收银台-曝光
        public static final String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck"; // 埋点：统一收银台-委托扣款指南-点击
        public static final String cashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw"; // 埋点：统一收银台-委托扣款指南-曝光
        public static final String cashierPolicySelectBoxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck"; // 埋点：统一收银台-政策-点击

        /**
         * The cashier ids above start with fin_pay_, while every id from here on starts with kf_.
         */
        public static final String payGoodsTagSwitch = "kf_pay_goods_tag_sw"; //商品标签组曝光
        public static final String payGoodsIconClick = "kf_pay_goods_icon_ck"; //商品标签组点击后的展开弹窗，展开按钮的icon
        /**
         * Some ids keep camel-case parts such as payIt, payWay, prePay and monthPay inside
         * otherwise lower-case text, so values must be copied exactly wherever they are matched.
         */
        public static final String payItClick = "kf_pay_payIt_ck";
        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";
        public static final String payDefaultChannel = "kf_pay_default_channel";  //默认哪个支付渠道

        /**
         * Two click and exposure pairs follow, one for the price explanation and one for the
         * questions, then bill ids where payBillSwitch lacks the page segment found in the two
         * click ids after it.
         */
        public static final String endPriceExplainClick = "kf_end_price_explain_ck";
        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw";
        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";
        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";
        public static final String payBillSwitch = "kf_pay_bill_sw";
        public static final String payPageBillClick = "kf_pay_page_bill_ck";
        public static final String payPageBillRefundClick = "kf_pay_page_bill_refund_ck";

        // 选择支付渠道
        public static final String payWayClick = "kf_pay_payWay_ck";
        public static final String bubblePayWaySwitch = "kf_bubble_payWay_sw"; // 统一浮窗 支付方式弹窗曝光埋点
        public static final String bubblePayWayItemClick = "kf_bubble_payWay_item_ck"; // 统一浮窗 支付方式弹窗点击埋点
        public static final String bubblePayWayOkClick = "kf_bubble_payWay_ok_ck"; // 统一浮窗 支付方式确定按钮点击埋点

        // 统一浮窗
        public static final String bubblePrePaySwitch = "kf_bubble_prePay_sw"; // 统一浮窗 代付方式选择列表曝光埋点
        public static final String bubblePrePayItemClick = "kf_bubble_prePay_item_ck"; // 统一浮窗 代扣方式选择列表点击埋点
        public static final String bubblePrePayMonthPaySwitch = "kf_bubble_prePay_monthPay_sw"; // 统一浮窗 产生月结订单二次确认弹窗曝光埋点
        public static final String bubblePrePayOkClick = "kf_bubble_prePay_ok_ck"; // 统一浮窗 产生月结订单二次确认确定点击埋点
        public static final String bubblePrePayAgreeClick = "kf_bubble_prePay_agree_ck"; // 统一浮窗 代付费用确认勾选同意协议埋点

        //     经济卡支付弹窗
        public static final String economicCardButtonClick = "kf_pay_economic_card_button_ck";
        public static final String economicCardSwitch = "kf_pay_economic_card_sw";
        //     总金额大，费用预警弹窗
        public static final String payFeeWarningSwitch = "kf_pay_feewarning_sw";
        public static final String payFeeWarningClick = "kf_pay_feewarning_ck";
    }

    /**
     * Holds only key strings; the values and their types are chosen by whoever fills the map.
     */
    public static class EventKey {
        public static final String title = "title";  // 标题
        public static final String payModel = "pay_model";  // 支付模式
        public static final String detailId = "detail_id";
        public static final String defaultCheckbox = "default_checkbox"; // 预设 单选框是否勾选
        public static final String payType = "pay_type"; // 支付类型
        public static final String orderStatus = "order_status"; // 订单状态
        public static final String source = "source"; // 埋点来源
        public static final String realnameStatus = "realname_status"; // 实名认证信息状态
        public static final String realnameName = "realname_name"; // 实名认证的姓名
        public static final String scene = "scene";
        public static final String payChannel = "pay_channel"; // 支付渠道
        /**
         * The value is carlevel without an underscore, the same literal OmegaUtils writes, even
         * though the field name is camel case.
         */
        public static final String carLevel = "carlevel"; // 车型
        public static final String isFullScreen = "is_full_screen"; // 是否全屏
        /**
         * OmegaUtils overwrites order_id, business_id, order_status, carlevel and source whenever
         * pay params exist, so values a caller puts under these keys are replaced.
         */
        public static final String orderId = "order_id"; // 订单号
        public static final String businessId = "business_id"; // bid
        public static final String billStatus = "bill_status"; // 账单状态
        public static final String status = "status";
        public static final String type = "type";
        public static final String contractName = "contract_name";
        public static final String feeTipType = "fee_tip_type";
        public static final String authorizationStatus = "authorization_status";
        public static final String skuId = "sku_id";
        public static final String cashShowStatus = "cash_show_status";
        public static final String skuType = "sku_type";
    }
}
