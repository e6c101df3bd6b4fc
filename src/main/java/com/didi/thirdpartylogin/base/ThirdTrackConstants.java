/*
 * String values for tracking reports: event names, category values and parameter keys. They fit
 * the trackName, category and addParam key arguments of ThirdTrackUtil. Each value is sent as is
 * to the registered track listener, so renaming a field is harmless, but changing a value changes
 * what the receiver sees. Most values are the field name in lower case, while the ones marked sw
 * and several others carry pub prefixes.
 */
package com.didi.thirdpartylogin.base;

/**
 * 统计埋点常量
 */
public class ThirdTrackConstants {

    public static final String CLICK = "click";
    /**
     * COST and COST_DETAIL hold the same string, so a receiver cannot tell them apart by value.
     */
    public static final String COST = "cost";

    /*************ev*****************/

    /**
     * 页面展示
     */
    public static final String PAGEVIEW = "pageview";

    /**
     * 事件
     */
    public static final String EVENT = "event";

    /**
     * 免密登录流程
     */
    public static final String PASSPORT_PRENUMBER_EL = "passport_prenumber_el";

    public static final String PASSPORT_AKEY_TOKEN_EL = "passport_akey_token_el";

    /**
     * event预取号结果
     */
    public static final String PREFETCH_NUMBER_STATE = "prefetch_number_state";

    /**
     * event 免密token获取结果
     */
    public static final String TOKEN_FROM = "token_from";

    /**
     * 获取prenumber按钮
     */
    public static final String PASSPORT_PRENUMBER_BT = "pub_passport_prenumber_bt";
    public static final String SUPPLIER = "supplier";
    public static final String SCENE = "scene";

    /************sw***************/

    /**
     * 一键登录耗时细节
     */
    public static final String COST_DETAIL = "cost";

    /**
     * 自动预取号流程成功以及耗时
     */
    public static final String ONE_CLICK_PREFETCH_NUMBER_OK_SW = "pub_one_click_login_prefetch_numberok_sw";

    /**
     * 自动预取号流程失败以及耗时
     */
    public static final String ONE_CLICK_PREFETCH_NUMBER_WRG_SW = "pub_one_click_login_prefetch_numberwrg_sw";

    /**
     * 一键登录token获取成功
     */
    public static final String ONE_CLICK_TOKEN_OK_SW = "pub_pas_one_click_login_token_ok_sw";


    /**
     * 一键登录token获取失败
     */
    public static final String ONE_CLICK_TOKEN_WRG_SW = "pub_pas_one_click_login_token_wrg_sw";


    /**
     * 一键登录校验
     */
    public static final String ONE_CLICK_CHECK_SW = "pub_pas_one_click_login_check_sw";

    /**
     * 一键登录校验失败
     */
    public static final String ONE_CLICK_CHECK_WRG_SW = "pub_pas_one_click_login_checkwrg_sw";

    /**
     * ELAPSE and ERRNO, like SUPPLIER and SCENE, are plain lower-case keys with no prefix.
     */
    public static final String ELAPSE = "elapse";
    public static final String ERRNO = "errno";

    /**
     * 预取号之前的一个状态
     */
    public static final String PRE_STATE = "pre_state";

    /**
     * 预取号结果
     */
    public static final String WOATER = "woater";

    /**
     * 预取号
     */
    public static final String PREFETCH_NUMBER = "prefetch_number";

    /**
     * 预取号场景
     */
    public static final String PRENUMBER_SCENE = "prenumber_scene";


}
