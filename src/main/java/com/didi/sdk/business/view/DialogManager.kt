/*
 * Gives one shared entry point for showing DialogFragments, each tagged by its priority.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 弹窗统一入口：有 FragmentManager 时以 tag "dialog_<priority>" 显示 DialogFragment
 */
class DialogManager private constructor() {

    /** 没有 FragmentManager（例如顶层页面不是 FragmentActivity）时不显示，返回 false */
    fun show(manager: FragmentManager?, dialog: DialogFragment, priority: Int): Boolean {
        if (manager == null) return false
        // Priority 3 gives the tag "dialog_3", so dialogs of equal priority share a tag.
        dialog.show(manager, "dialog_$priority")
        return true
    }

    companion object {
        private val INSTANCE = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = INSTANCE
    }
}
