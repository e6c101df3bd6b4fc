/*
 * Null-tolerant TextView helpers that set text and visibility, treating null or blank text as
 * absent. They differ in what happens on blank text: hiding the view as GONE or INVISIBLE, writing
 * a default, or leaving the view untouched.
 */
@file:JvmName("TextsKt")

package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * 如果输入 text 为空，则这个方法相当于

view.visibility = View.GONE

 if (text.isNullOrBlank()) return false
view.visibility = View.VISIBLE
view.text = text
return true

 * @return 最后 value 是否显示
 */
fun TextView?.showText(
    str: CharSequence?,
    predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null
): Boolean {
    if (this == null) {
        return false
    }
    if (str.isNullOrBlank()) {
        visibility = View.GONE
        return false
    }
    var showByPredicate = false
    if (predicate != null) {
        // A true result means the predicate applied the text itself, so setText is skipped, but
        // the view is still made visible.
        showByPredicate = predicate(this, str)
    }
    if (!showByPredicate) {
        setText(str)
    }
    visibility = View.VISIBLE
    return true
}

/**
 * 文本不为空时设置文字并显示，否则设为 INVISIBLE
 */
fun TextView?.setTextOrInvisible(str: CharSequence?) {
    if (this == null) {
        return
    }
    if (str.isNullOrBlank()) {
        visibility = View.INVISIBLE
        return
    }
    setText(str)
    visibility = View.VISIBLE
}

fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) {
        return
    }
    // Changes the text but never the visibility.
    this.text = if (str.isNullOrBlank()) def else str
}

/**
 * 如果文本不为空返回 true 并且设置文字 否则返回 false
 */
fun TextView?.setTextIfPresent(str: CharSequence?): Boolean {
    if (this == null) {
        return false
    }
    // On blank input both the old text and the visibility stay as they were.
    if (!str.isNullOrBlank())
    {
        setText(str)
        return true
    }
    return false
}
