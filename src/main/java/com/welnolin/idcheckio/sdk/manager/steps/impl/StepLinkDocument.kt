/*
 * Links a captured document to its folder on the server for the realm held in the states provider,
 * as an online step that works for either document side. The prerequisite check admits the step
 * only when the CIS context has both identifiers and a CIS type other than OTHER. The execute
 * method re-checks these values, sets the one-time token and makes the link call on the IO
 * dispatcher.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.getOnlineConfig
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Step Link Document
 */
open class StepLinkDocument(
    captureParams: CaptureParams,
    private val fileRepository: FileRepository,
    private val stepFinishedHandler: StepFinishedHandler,
    private val statesProvider: IStatesProvider,
    private val cisManager: CisManager?
) : Step(captureParams) {

    override val requirePipes = false
    override val requireOnLine = true

    override val sideAgnostic = true

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        val documentUid = cisManager?.onlineContext?.documentUid
        val folderUid = cisManager?.onlineContext?.folderUid
        // If captureParams or its online config is null, cisType is null, which is not OTHER. So
        // both uids present with no online config gives true.
        return documentUid != null && folderUid != null && captureParams?.getOnlineConfig()?.cisType != CISType.OTHER
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Each requireNotNull throws IllegalArgumentException, so a missing realm, CIS manager or
        // uid stops the step before the token is set.
        val realm = requireNotNull(statesProvider.realm) { "The Realm is null, which is abnormal." }
        val cisCtx = requireNotNull(cisManager) { "The CIS Manager is null, which is abnormal." }
        val documentUid = requireNotNull(cisCtx.onlineContext.documentUid) { "The Document uid is null, which is abnormal." }
        val folderUid = requireNotNull(cisCtx.onlineContext.folderUid) { "The Folder uid is null, which is abnormal." }


        // Without an access token no request is made and the step is not finished here.
        cisCtx.accessToken?.let {
            TokenAuthInterceptor.updateOneTimeToken(it)
            coroutineScopeProvider.executeSuspended {
                val response = withContext(Dispatchers.IO) {
                    fileRepository.linkDocument(
                        realm,
                        folderUid,
                        documentUid
                    )
                }
                // The parsed value is unused; only a null result matters, and it ends the
                // coroutine without calling onStepFinished.
                parseOnlineResult(stepFinishedHandler, response) ?: return@executeSuspended

                stepFinishedHandler.onStepFinished()
            }
        }

    }

    /**
     * This getter builds a new map, holding only UI as NEEDED, on every access.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() = EnumMap<EnumModule, ModuleRequirement>(
            EnumModule::class.java
        ).apply {
            put(
                EnumModule.UI,
                ModuleRequirement.NEEDED
            )
        }
}
