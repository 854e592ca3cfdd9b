/*
 * Creates a remote file for the current realm and stores the folder uid it returns in the CIS
 * manager's online context. The step applies only once a document uid exists and before any folder
 * uid has been set. It needs a network connection and the UI module. execute checks that the realm
 * and CIS manager are present and sets the access token on the interceptor. It then launches a
 * coroutine that calls the repository on the IO dispatcher, records the folder uid in the context
 * and the event log, and reports the step finished.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumMap

open class StepCreateFile(
        captureParams: CaptureParams,
        val fileRepository: FileRepository,
        private val stepFinishedHandler: StepFinishedHandler,
        private val statesProvider: IStatesProvider,
        private val cisManager: CisManager?
) : Step(captureParams) {

  override val requireOnLine = true

  override val sideAgnostic = true

  override val requirePipes = false


  /**
   * This is false if the CIS manager or its online context is null. Once this step stores a folder
   * uid, the step no longer qualifies.
   */
  override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
    return cisManager?.onlineContext?.documentUid != null &&
      cisManager.onlineContext?.folderUid == null
  }

  override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
    // Both checks throw before a token is set or a coroutine is launched.
    val realm = statesProvider.realm ?: throw IllegalArgumentException("The Realm is null, which is abnormal.")
    val cisManager = cisManager ?: throw IllegalArgumentException("The CIS Manager is null, which is abnormal.")

    val context = cisManager.onlineContext
    // without an access token there is nothing to do
    val token = cisManager.accessToken
      ?: return

    // set the authentication token
    TokenAuthInterceptor.updateOneTimeToken(token)
    // The token is set synchronously, before the request is launched, so the createFile call below
    // runs after it.
    coroutineScopeProvider.executeSuspended {
      // Only the repository call runs on the IO dispatcher; the rest of the block stays in the
      // scope's own context.
      val response = withContext(Dispatchers.IO) { fileRepository.createFile(realm) }
      // If this returns null, the block ends here and skips the context update, the event log and
      // onStepFinished.
      val folderValue = parseOnlineResult(stepFinishedHandler, response) ?: return@executeSuspended
      // The context was read before the coroutine started, so when it is null the uid is not
      // stored.
      context?.folderUid = folderValue.folderUid
      EventLogService.useScope { eventLogService ->
        folderValue.folderUid?.let {
          eventLogService.cisFolderUid(it)
        }
      }

      // go to the next step
      stepFinishedHandler.onStepFinished()
    }
  }

  /**
   * Each access builds a new map that marks only UI as NEEDED.
   */
  override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
    get() {
      val moduleRequirements = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)

      moduleRequirements[EnumModule.UI] = ModuleRequirement.NEEDED
      return moduleRequirements
    }
}
