/*
 * Runs the parent's file creation when attachments are being added. Only the prerequisite changes:
 * mustUseAddAttachment must hold for the capture params, and no folder uid may exist yet.
 * Execution, module requirements and flags are inherited unchanged.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment

class StepCreateFileForAttachment(
  captureParams: CaptureParams,
  fileRepository: FileRepository,
  stepFinishedHandler: StepFinishedHandler,
  statesProvider: IStatesProvider,
  private val cisManager: CisManager?
) : StepCreateFile(captureParams, fileRepository, stepFinishedHandler, statesProvider, cisManager) {
  /**
   * Unlike the parent, this needs no document uid. With a null cisManager the folder check passes,
   * so mustUseAddAttachment alone decides.
   */
  override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
    return mustUseAddAttachment(captureParams) &&
      cisManager?.onlineContext?.folderUid == null
  }
}
