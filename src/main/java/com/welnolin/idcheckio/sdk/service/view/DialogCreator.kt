/*
 * Builds, styles and shows a non-cancelable alert dialog from the idcheckio_sdk_error_popup
 * layout, with a message, an icon chosen by the dialog type, and one or two buttons. Each button
 * dismisses the dialog, calls the dismissal callback, and then runs its own action. Colors come
 * from the primary color and the box background, with contrast colors for the icon and the success
 * button text. The dialog that is shown is returned to the caller.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogType
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.extension.parent
import com.welnolin.idcheckio.sdk.utils.extension.setColorToGradientBackground
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.math.roundToInt

internal class DialogCreator {

    /**
     * Shows an alert dialog corresponding to the given [dialogType]
     *
     * @param primaryColor: The SDK primary color for the success button background
     */
    @SuppressLint("InflateParams")
    fun createAndShowDialog(
        context: Context,
        dialogType: DialogType?,
        message: String?,
        buttonSuccessLabel: String?,
        buttonFailureLabel: String?,
        @ColorInt primaryColor: Int,
        onSuccess: () -> Unit,
        onFailure: (() -> Unit)? = null,
        onDialogDismissed: (() -> Unit)? = null
    ): AlertDialog {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = R.layout.idcheckio_sdk_error_popup
        val icon: Int? = dialogType?.iconResId
        // The view is inflated with no parent, which is why the InflateParams lint warning is
        // suppressed.
        val popUpView = inflater.inflate(layout, null)
        popUpView.setBackgroundColor(
            ResourcesUtilsKt.getCompatColor(
                context,
                R.color.idcheckio_sdk_box_background
            )
        )
        // Just to force the card border to the correct place
        popUpView.findViewById<View>(R.id.idcheckio_sdk_v_card)?.apply {
            // The card stays invisible and serves only for positioning. A size of 0 by 0 lets
            // ConstraintLayout size it from its constraints: horizontally across the parent, and
            // vertically from idcheckio_sdk_s_top_card's top to idcheckio_sdk_s_bottom_card's
            // bottom.
            visibility = View.INVISIBLE
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.parent(start = true, end = true)
            params.topToTop = R.id.idcheckio_sdk_s_top_card
            params.bottomToBottom = R.id.idcheckio_sdk_s_bottom_card
            layoutParams = params
        }
        val builder = MaterialAlertDialogBuilder(
            ContextThemeWrapper(
                context,
                R.style.AlertDialogCustom
            )
        )
        with(builder) {
            // Back presses and outside touches don't close the dialog, so it must be closed by a
            // button or by the caller through the returned dialog.
            setCancelable(false)
            setView(popUpView)
        }
        // The dialog is created before the buttons are wired, so their click listeners can capture
        // it and dismiss it.
        val dialog = builder.create()
        popUpView.findViewById<TextView>(R.id.idcheckio_sdk_text)?.apply {
            text = message
        }
        // Icon color is contrast color to the background one
        with(popUpView.findViewById<ImageView>(R.id.idcheckio_sdk_icon)) {
            // A null dialogType or a null iconResId falls back to the cross drawable.
            setImageResource(icon ?: R.drawable.idcheckio_sdk_icon_cross)
            imageTintList = ColorStateList.valueOf(
                ImageUtils.getContrastColor(
                    ResourcesUtilsKt.getCompatColor(
                        context,
                        R.color.idcheckio_sdk_box_background
                    )
                )
            )
        }
        popUpView.findViewById<TextView>(R.id.idcheckio_sdk_btn_success)?.apply {
            // A null or blank label, such as "  ", falls back to the platform OK string.
            text = if (buttonSuccessLabel.isNullOrBlank()) context.getString(android.R.string.ok) else buttonSuccessLabel
            setOnClickListener {
                // Dismissal and onDialogDismissed both run before onSuccess.
                dialog.dismiss()
                onDialogDismissed?.invoke()
                onSuccess()
            }

            setColorToGradientBackground(primaryColor)

            // The background color is primary. Text color must be contrastColor
            setTextColor(ImageUtils.getContrastColor(primaryColor))
        }

        popUpView.findViewById<TextView>(R.id.idcheckio_sdk_btn_failure)?.apply {
            // GONE is used so the hidden failure button takes no layout space.
            visibility = if (onFailure != null) View.VISIBLE else View.GONE
            text = if (buttonFailureLabel.isNullOrBlank()) context.getString(android.R.string.cancel) else buttonFailureLabel
            setOnClickListener {
                dialog.dismiss()
                onDialogDismissed?.invoke()
                onFailure?.invoke()
            }

            setTextColor(primaryColor)
            // The outline's stroke width is idcheckio_radio_stroke rounded to an int. The cast
            // requires the button's background to be a GradientDrawable; otherwise it throws
            // ClassCastException.
            val size = context.resources.getDimension(R.dimen.idcheckio_radio_stroke).roundToInt()
            (background as GradientDrawable).setStroke(size, primaryColor)
        }

        dialog.show()
        return dialog
    }
}
