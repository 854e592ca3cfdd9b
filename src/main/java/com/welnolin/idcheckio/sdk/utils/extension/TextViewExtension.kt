/*
 * TextView helpers that render HTML string resources, turn HTML links into colored spans that
 * report clicks through a callback, and center a button's text and icon. The link helper rebuilds
 * the text with new spans and installs the movement method that lets them receive taps. The
 * centering helper waits for the first layout, then computes equal side padding from measured
 * sizes.
 */
package com.welnolin.idcheckio.sdk.utils.extension

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.welnolin.idcheckio.sdk.R

import kotlin.math.roundToInt

/**
 * The params fill the resource placeholders before the HTML is parsed.
 */
fun TextView.setHtmlText(@StringRes resId: Int, vararg params: String) {
    text = Html.fromHtml(context.resources.getString(resId, *params), Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Reads the resource text without formatting arguments.
 */
fun TextView.setHtmlText(@StringRes resId: Int) {
    text = Html.fromHtml(context.resources.getText(resId) as String, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Transforme tous les liens d'une TextView en liens de couleur primaryColor
 * @param onClicked: fonction optionnelle appliquée lors d'un clique sur le lien
 */
fun TextView.handleUrlClicks(@ColorInt primaryColor: Int, onClicked: ((String) -> Unit)? = null) {
    // Copies the current text so its spans can be swapped.
    val spannableString = SpannableStringBuilder.valueOf(text)

    val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    // Each URLSpan is replaced by a ClickableSpan over the same range, so a tap passes the URL to
    // onClicked instead of opening it.
    spans.forEach { urlSpan ->
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked?.invoke(urlSpan.url)
                }

                // Sets the link color and removes the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = primaryColor
                    ds.isUnderlineText = false
                }
            },
            spannableString.getSpanStart(urlSpan),
            spannableString.getSpanEnd(urlSpan),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Removing the original span leaves only the new one to react to taps.
        spannableString.removeSpan(urlSpan)
    }

    setText(spannableString)
    // ClickableSpan gets no taps without LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Measured width is known only after layout, and the listener removes itself so it runs once.
 * drawables indexes compoundDrawablesRelative, and margin_large stands in when that slot is empty.
 * Side padding is (width minus text minus drawable minus drawable padding) / 2; for 300, 120, 24
 * and 8 that gives 74. Views that are not Buttons are ignored.
 */
fun TextView.packedDrawable(drawables: Int = 0) {
    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            (view as? Button)?.let { button ->
                (button.paint.measureText(button.text.toString()).roundToInt()).let {
                    (button.measuredWidth - it - (button.compoundDrawablesRelative[drawables]?.intrinsicWidth ?: (resources.getDimension(R.dimen.margin_large).roundToInt())) - resources.getDimension(
                        R.dimen.idcheckio_button_with_icon_drawable_padding
                    )) / 2
                }.roundToInt().let {
                    // The same padding on both sides centers the text and icon together, and
                    // vertical padding is set to zero.
                    button.setPadding(
                        it, 0, it, 0
                    )
                }
            }
        }
    })
}
