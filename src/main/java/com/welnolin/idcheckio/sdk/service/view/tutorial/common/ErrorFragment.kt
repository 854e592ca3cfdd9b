/*
 * Shows an error card inside a tutorial pager. It inflates the error popup layout, colors it from
 * the CardTheme and fills in the icon, message and button text from DataToDisplay. A tap on the
 * main button goes to the SuccessOrFailure callback's onSuccess. The second button gets the
 * primary color but is then hidden, so the card offers a single action.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.view.tutorial.CardTheme
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.extension.setColorToGradientBackground

internal class ErrorFragment(private val successOrFailure: SuccessOrFailure, private val dataToDisplay: DataToDisplay, private val theme: CardTheme) : Fragment() {
    /**
     * Resource ids for the card's icon, message and button label; the button label defaults to the
     * common OK string.
     */
    data class DataToDisplay(@DrawableRes val iconId: Int, @StringRes val textId: Int, @StringRes val buttonTextId: Int = R.string.axt_common_ok)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.idcheckio_sdk_error_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // Update foreground color.
        view.findViewById<View>(R.id.idcheckio_sdk_v_card).setBackgroundColor(theme.foregroundColor)

        /**
         * Color that contrasts with the card background. The message uses it only when the theme
         * has no textColor, while the icon is always tinted with it.
         */
        val textColor = ImageUtils.getContrastColor(theme.foregroundColor)
        view.findViewById<TextView>(R.id.idcheckio_sdk_text).setText(dataToDisplay.textId)
        view.findViewById<TextView>(R.id.idcheckio_sdk_text).setTextColor(theme.textColor ?: textColor)
        val drawable = ContextCompat.getDrawable(context, dataToDisplay.iconId)?.apply {
            setTint(textColor)
        }
        view.findViewById<ImageView>(R.id.idcheckio_sdk_icon).setImageDrawable(drawable)

        /**
         * The button gets a gradient background in the primary color and a label in the color that
         * contrasts with it.
         */
        view.findViewById<Button>(R.id.idcheckio_sdk_btn_success).apply {
            setOnClickListener {
                _: View ->  successOrFailure.onSuccess()
            }
            val mBackgroundButton: Button = this
            mBackgroundButton.setText(dataToDisplay.buttonTextId)
            mBackgroundButton.setColorToGradientBackground(theme.primaryColor)
            mBackgroundButton.setTextColor(ImageUtils.getContrastColor(theme.primaryColor))
        }

        val failureButton: Button = view.findViewById(R.id.idcheckio_sdk_btn_failure)
        failureButton.setTextColor(theme.primaryColor)

        failureButton.visibility = View.GONE
    }

}
