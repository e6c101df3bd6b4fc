/*
 * Draws a page's view into a tenth-size bitmap and samples every other pixel. The blank-or-not
 * answer, with the page url, goes into the runtime info's report extras. check may be called from
 * any thread, because the drawing always runs later on the view's thread.
 */
package com.didi.onehybrid.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import webview.HybridView

/**
 * Checks whether a page shows nothing (a white page): the view is drawn into a small bitmap and
 * counted blank when nearly every sampled pixel is white or transparent. The answer (1 white,
 * 0 not) goes into the page's next performance report as "fk_white_<scene>".
 */
class WhiteCheckUtil {
    enum class CheckScene { DOM_CONTENT_LOADED, PAGE_FINISHED }

    fun check(view: HybridView, scene: CheckScene, originUrl: String, info: FusionRuntimeInfo) {
        view.getView().post {
            val white = isWhite(view)
            // For example, PAGE_FINISHED writes "fk_white_page_finished"; a second check of the
            // same scene replaces the first answer.
            info.getReportExtras()["fk_white_" + scene.name.lowercase()] = if (white) 1 else 0
            // Shared by both scenes, so the url of the last check is the one reported.
            info.getReportExtras()["fk_white_url"] = originUrl
        }
    }

    private fun isWhite(view: HybridView): Boolean {
        val v = view.getView()
        // A view not yet laid out has nothing to draw and counts as white.
        if (v.width <= 0 || v.height <= 0) return true
        val scale = 0.1f
        // A 1080x1920 view gives a 108x192 bitmap; maxOf keeps each side at least 1, so total is
        // never 0.
        val bitmap = Bitmap.createBitmap(
            maxOf(1, (v.width * scale).toInt()), maxOf(1, (v.height * scale).toInt()), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        v.draw(canvas)
        var blank = 0
        var total = 0
        for (x in 0 until bitmap.width step 2) {
            for (y in 0 until bitmap.height step 2) {
                val pixel = bitmap.getPixel(x, y)
                // Only exact opaque white or fully transparent pixels count; near-white colours
                // count as content.
                if (pixel == Color.WHITE || Color.alpha(pixel) == 0) blank++
                total++
            }
        }
        bitmap.recycle()
        // Continuing the example, 54x96 = 5184 samples, so 4925 or more blank ones (95%) make the
        // page white.
        return blank >= total * 0.95
    }
}
