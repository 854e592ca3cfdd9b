package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogType

/**
 * Create a new alert dialog that displays an abort message with options Yes and No, and display it.
 *
 * @param context the context necessary to display the dialog.
 * @param primaryColor the primary color the dialog should use.
 * @param yesAction the action to perform if user selects Yes.
 * @param noAction the action to perform if user selects No.
 */
internal fun createAndShowConfirmAbortDialog(
    context: Context,
    @ColorInt primaryColor: Int,
    yesAction: () -> Unit,
    noAction: () -> Unit
) = DialogCreator().createAndShowDialog(
    context = context,
    dialogType = DialogType.WARNING,
    message = context.getString(R.string.axt_abort_message),
    buttonSuccessLabel = context.getString(R.string.axt_common_yes),
    buttonFailureLabel = context.getString(R.string.axt_common_no),
    primaryColor = primaryColor,
    onSuccess = yesAction,
    onFailure = noAction
)
