/*
 * Styles Markdown tables drawn by Markwon. Header and even rows stay transparent, while odd rows
 * and borders get translucent tints of the paint's incoming color. Cell padding and border width
 * are scaled from dp to pixels by the context's density.
 */
package com.quavitro.conversation.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.utils.ColorUtils
import io.noties.markwon.utils.Dip

internal class ConvUiTableTheme(private val context: Context): TableTheme(
    TableTheme.Builder().apply {
        val dip = Dip.create(context)
        tableCellPadding(dip.toPx(4))
        tableBorderWidth(dip.toPx(1))
    }
) {
    override fun applyTableOddRowStyle(paint: Paint) {
        // Alpha 22 out of 255 keeps the incoming hue at about 9% opacity, so odd rows are only
        // faintly shaded.
        paint.color = ColorUtils.applyAlpha(paint.color, 22)
        paint.style = Paint.Style.FILL
    }

    override fun applyTableEvenRowStyle(paint: Paint) {
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
    }

    override fun applyTableBorderStyle(paint: Paint) {
        paint.color = ColorUtils.applyAlpha(paint.color, 75)
        paint.style = Paint.Style.FILL
    }

    override fun applyTableHeaderRowStyle(paint: Paint) {
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
    }

    // Always returns 2dp whatever the paint; at density 3 that is 6px.
    override fun tableBorderWidth(paint: Paint): Int {
        return Dip.create(context).toPx(2)
    }

    override fun tableCellPadding(): Int {
        return Dip.create(context).toPx(4)
    }

    companion object
}
