package com.didi.sdk.business.view.base

/**
 * 组件视图的公共接口（MVP 中的 View）
 */
interface BaseView
