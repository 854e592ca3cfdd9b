/*
 * Uploads the first captured image as an attachment to the online folder and stores the document
 * UID the server returns. The step is offered only when the CIS type is OTHER. `execute` first
 * checks all needed state on the calling thread and registers the one-time token on
 * `TokenAuthInterceptor`. It then runs a coroutine that reads the image bytes, uploads them on the
 * IO dispatcher, and reports the outcome through `stepFinishedHandler`. On success it writes
 * `onlineContext.documentUid`.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import androidx.annotation.VisibleForTesting

import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.utils.IFileReader
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Add an attachment step.
 */
class StepAddAttachment(
        captureParams: CaptureParams,
        private val fileRepository: FileRepository,
        private val statesProvider: IStatesProvider,
        private val stepFinishedHandler: StepFinishedHandler,
        private val onlineContext: OnlineContext?,
        private val cisManager: CisManager?,
        private val fileReader: IFileReader
) : Step(captureParams) {

    /**
     * A new map is built on each access; only UI is marked as needed, and modules not in the map
     * carry no requirement.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() {
            return EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
                // UI Requirement
                put(EnumModule.UI, ModuleRequirement.NEEDED)
            }
        }

    /** The Pipeline does not require to run first. */
    override val requirePipes = false

    /** This step requires a endpoint to communicate online. */
    override val requireOnLine = true

    /**
     * The passed `statesProvider` is not consulted; the decision rests only on the CIS type held
     * in `captureParams`.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return mustUseAddAttachment(captureParams)
    }

    /**
     * The name joins the document type's string form and the time with a hyphen; a type printing
     * as ID with timeMs 1500 gives "ID-1500".
     */
    @VisibleForTesting
    internal fun createFilename(documentType: DocumentType, timeMs: Long): String {
        return "$documentType-$timeMs"
    }

    /**
     * Each `requireNotNull` throws `IllegalArgumentException` before any coroutine starts, so the
     * coroutine below works only with non-null values captured here.
     */
    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // check nullables before calling coroutine function
        requireNotNull(onlineContext) {
            "The Online Context is null, which is abnormal."
        }
        requireNotNull(cisManager) {
            "The CIS Manager is null, which is abnormal."
        }
        val captureParams = requireNotNull(captureParams) {
            "The Capture Params are null, which is abnormal."
        }
        val idcheckioResult = requireNotNull(statesProvider.latestIdcheckioResult) {
            "The IdcheckioResult is null, which is abnormal."
        }
        val realm = requireNotNull(statesProvider.realm) {
            "The Realm is null, which is abnormal."
        }

        // Do our own tests, in order to recover the State properly, then use it in Coroutine context.
        val folderUid: String = requireNotNull(onlineContext.folderUid) {
            "The Folder UID is null, which is abnormal."
        }
        // Retrieve the One Time Token.
        val token =
            cisManager.accessToken
                ?: return // abnormal behaviour
        // The token is registered before the upload is launched, so the request in the coroutine
        // can be authorised with it.
        TokenAuthInterceptor.updateOneTimeToken(token)

        // ok, ready too perform our own coroutine
        coroutineScopeProvider.executeSuspended {

            // Only the first image is uploaded. An empty image list, or a null or blank source,
            // finishes the step normally without any network call.
            val imageSource = idcheckioResult.images.getOrNull(0)?.source
            if (imageSource.isNullOrBlank()) {
                stepFinishedHandler.onStepFinished()
                return@executeSuspended
            }

            // read file into a bytearray object.
            val byteArray = fileReader.getByteArrayFromPath(imageSource)
            val filename = createFilename(captureParams.documentType, System.currentTimeMillis())
            // The upload runs on `Dispatchers.IO`, and the `when` handles each of the three
            // `ResultWrapper` outcomes.
            when (val result = withContext(Dispatchers.IO) {
                fileRepository.addAttachment(realm, folderUid, byteArray, filename)
            }) {
                is ResultWrapper.Success -> {
                    // must extract the document UID from the API
                    val documentUid = result.value.exhaustive.documentUid
                    // A success that carries no document UID is thrown as an exception inside the
                    // coroutine, not reported through `stepFinishedHandler`.
                    if (documentUid == null) {
                        throw IllegalArgumentException("The Document UID returned by the server is null, abnormal.")
                    }
                    // The UID is stored on the shared `onlineContext` so that code holding the
                    // same context can read it after this step.
                    onlineContext.documentUid = documentUid
                    EventLogService.useScope {
                        cisDocumentUid(documentUid)
                    }
                    stepFinishedHandler.onStepFinished()
                }
                is ResultWrapper.GenericError -> {
                    // The server's message and detail are forwarded unchanged to the handler.
                    stepFinishedHandler.onStepFinishedWithError(
                        message = result.message,
                        detail = result.detail
                    )
                }
                is ResultWrapper.NetworkError -> {
                    // Network failures are reported without a message, which lets the handler
                    // treat them apart from server errors.
                    stepFinishedHandler.onStepFinishedWithNetworkError()
                }
            }
        }
    }
}
