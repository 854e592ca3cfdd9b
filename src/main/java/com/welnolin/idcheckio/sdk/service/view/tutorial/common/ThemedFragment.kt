/*
 * Applies a colour theme to a fragment's card views. onCreate reads the theme from the arguments.
 * onViewCreated then colours whichever of the known views the layout contains, and falls back to a
 * contrast colour of the foreground when the theme has no title or text colour.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.extension.setColorToGradientBackground
import com.welnolin.idcheckio.sdk.utils.extension.setDrawableColor
import kotlin.math.roundToInt

abstract class ThemedFragment : Fragment() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var theme: CardTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, or if the theme entry is missing or of another
        // type.
        theme = requireArguments().getSerializable("theme") as CardTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(theme.foregroundColor)
        // Contrast colour of the foreground, used for title and content text when the theme leaves
        // those colours null.
        val textColorRes = ImageUtils.getContrastColor(theme.foregroundColor)

        // Each lookup returns null when the layout lacks that view, and the safe calls then skip
        // its styling.
        val titleTextView: TextView? = view.findViewById(R.id.idcheckio_sdk_tv_card_title)
        titleTextView?.setTextColor(theme.titleColor ?: textColorRes)

        val titleTextViewSV: TextView? = view.findViewById(R.id.idcheckio_sdk_sv_tv_card_title)
        titleTextViewSV?.setTextColor(theme.titleColor ?: textColorRes)

        val contentTextView: TextView? = view.findViewById(R.id.idcheckio_sdk_tv_card_content)
        contentTextView?.setTextColor(theme.textColor ?: textColorRes)

        val actionButton: Button? = view.findViewById(R.id.idcheckio_sdk_btn_card)
        actionButton?.apply {
            setColorToGradientBackground(theme.primaryColor)
            val labelColor = ImageUtils.getContrastColor(theme.primaryColor)
            setTextColor(labelColor)
            setDrawableColor(labelColor)
        }

        val declineButton: Button? = view.findViewById(R.id.idcheckio_sdk_decline_btn_card)
        declineButton?.apply {
            // The stroke width is rounded to whole pixels, so 1.5 becomes 2. The background must
            // be a GradientDrawable or the cast throws.
            val sizeInPx = context.resources.getDimension(R.dimen.idcheckio_radio_stroke).roundToInt()
            (declineButton.background as GradientDrawable).setStroke(sizeInPx, theme.primaryColor)
            setTextColor(theme.primaryColor)
        }

        val smallText: TextView? = view.findViewById(R.id.idcheckio_sdk_small_text)
        smallText?.apply {
            setTextColor(theme.primaryColor)
            paint.isUnderlineText = true
        }
    }
}
