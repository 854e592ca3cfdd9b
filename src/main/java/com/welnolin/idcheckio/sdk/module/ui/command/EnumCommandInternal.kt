/*
 * Command keys for back, colors, tutorial, dialog, focus and custom buttons.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

enum class EnumCommandInternal : IEnumCommand {
    Back, StartColors, EndColors, SkipTutorial, ConfirmDialogClick, OneShotFocus, CustomButtonClick
}
