/*
 * Reducer for the dialog part of the state. It marks the dialog as displayed and fills it from
 * three sources: the icon, text and button label of the action, the dialog type passed in by the
 * caller, and two colors from the view model.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.DialogType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Shows the dialog. It must be built with SdkAction.ShowDialog.
 */
internal class ShowDialogState(
    private val action: SdkAction,
    private val model: SdkViewModel,
    private val dialogTypeValue: DialogType?
) : (SdkState) -> State {
    /**
     * After the cast on the iconId line, Kotlin smart-casts the private val action for text and
     * buttonLabel. The dialog's foreground color takes the model's background color.
     */
    override fun invoke(sdkState: SdkState) = sdkState.dialogState.copy(
        isDialogDisplayed = true,
        dialogType = dialogTypeValue,
        iconId = (action as SdkAction.ShowDialog).dialogData.icon,
        text = action.dialogData.text,
        buttonLabel = action.dialogData.buttonLabel,
        foregroundColor = model.backgroundColor,
        primaryColor = model.primaryColor
    )
}
