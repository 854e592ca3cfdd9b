package com.quavitro.conversation.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.utils.ColorUtils
import io.noties.markwon.utils.Dip

/**
 * The context is retained because the last two overrides derive their sizes from it on each call.
 */
internal class ConvUiTableTheme(private val context: Context): TableTheme(
    TableTheme.Builder().apply {
        val dip = Dip.a(context)
        a = dip.b(4)
        b = dip.b(1)
    }
) {
    override fun a(paint: Paint) {
        paint.color = ColorUtils.a(paint.color, 22)
        paint.style = Paint.Style.FILL
    }

    override fun b(paint: Paint) {
        // A transparent fill draws nothing, whatever colour the paint carried in.
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
    }

    override fun c(paint: Paint) {
        paint.color = ColorUtils.a(paint.color, 75)
        paint.style = Paint.Style.FILL
    }

    override fun d(paint: Paint) {
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
    }

    override fun e(paint: Paint): Int {
        return Dip.a(context).b(2)
    }

    override fun f(): Int {
        return Dip.a(context).b(4)
    }

    companion object
}
