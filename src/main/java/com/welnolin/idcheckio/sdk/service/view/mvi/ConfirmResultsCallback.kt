/*
 * Handles the user's verdict on scan results: each branch runs the matching command if one is
 * registered, then resets the tutorial state with its reducer.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand

public class ConfirmResultsCallback(
    private val model: SdkViewModel
) : SuccessOrFailure {
  override fun onFailure() {
    this.model.commandList.get(EnumCommand.DeclineResults)?.execute()
    this.model.updateState(DeclineResultsReducer)
  }

  override fun onSuccess() {
    this.model.commandList.get(EnumCommand.AcceptResults)?.execute()
    this.model.updateState(AcceptResultsReducer)
    // Only the accept branch raises the scanner animation message, with true.
    Idcheckio.msgHandler.raiseMsg(EnumMsg.SHOW_SCANNER_ANIMATION, true)
  }
}
