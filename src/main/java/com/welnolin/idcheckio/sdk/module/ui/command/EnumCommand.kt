/*
 * Command keys for picture, flash, result and crop-adjust answers.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

enum class EnumCommand : IEnumCommand {
    TakePicture, StartFlash, StopFlash, AcceptResults, DeclineResults, AcceptAdjustCrop, DeclineAdjustCrop
}
