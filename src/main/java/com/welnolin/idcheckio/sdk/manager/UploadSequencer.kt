package com.welnolin.idcheckio.sdk.manager

import android.content.Context
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.states.StatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader

/**
 * Sequencer running a list of steps one after the other
 *
 * This sequencer can create a document and complete it, and add attachments
 *
 * @param fileRepository repository to store files and manage their state
 * @param documentRepository repository to store documents and manage their state
 */
internal class UploadSequencer(
        private val fileRepository: FileRepository,
        private val documentRepository: DocumentRepository,
        private val fileReader: IFileReader,
        private val deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder,
        private val stepFactory: IStepFactory,
        private val coroutineScopeProvider: CoroutineScopeProvider
) {

    /**
     * Start sequence of commands executions defined by given createSteps
     *
     * @param onAllStepsFinished Last handler that will be called
     */
    private fun startSequencer(
            statesProvider: StatesProvider,
            onAllStepsFinished: StepFinishedHandler,
            createSteps: (StepFinishedHandler, MutableList<Step>) -> Unit
    ) {

        // Index representing the state of this sequencer
        var currentStepIndex = -1
        val stepList: MutableList<Step> = ArrayList()

        // Every step calls this when it finishes. The first call, from startSequencer, moves the
        // index from -1 to 0. With an empty list it goes straight to onAllStepsFinished.
        val stepFinishedHandler: StepFinishedHandler = object : StepFinishedHandler {

            // nextStepId is ignored, so steps always run in list order.
            override fun onStepFinished(nextStepId: StepId) {
                // Update index
                currentStepIndex++

                if (currentStepIndex < stepList.size) {
                    // There are still command to execute : go process it
                    val nextStep = stepList[currentStepIndex]

                    // Execute this commands only if it meets its requirements
                    if (nextStep.acceptPrerequisite(statesProvider))
                        // A step must call the handler when it finishes, or the sequence stops at
                        // that step. A skipped step recurses at once into the next index.
                        nextStep.execute(coroutineScopeProvider)
                    else
                        this.onStepFinished()
                } else {
                    // Finish principal handler
                    onAllStepsFinished.onStepFinished()
                }
            }

            // Errors end the sequence: the remaining steps never run and the index stays where it
            // is.
            override fun onStepFinishedWithError(error: IdcheckioError, message: String?, detail: String) {
                onAllStepsFinished.onStepFinishedWithError(error, message, detail)
            }

            // Network errors also stop the sequence and are forwarded without a detail string.
            override fun onStepFinishedWithNetworkError(error: IdcheckioError, message: String?) {
                onAllStepsFinished.onStepFinishedWithNetworkError(error, message)
            }

        }

        // Create sequencerSteps
        createSteps(stepFinishedHandler, stepList)

        // Begin execution of the sequence
        stepFinishedHandler.onStepFinished()
    }


    /**
     * Add a list of files under current document
     *
     * @param captureParams The uploadparams containing information about the document capture context required by document creation.
     * @param onAllStepsFinished The finished handler, called at the end of the sequencer or in case of an error occurred
     * @param cisManager Container for all CIS objects (can contain information in case of a successful CIS session)
     * @throws IllegalArgumentException exception which will be raised when the onlineContext is null
     */
    fun addAttachments(
            captureParams: CaptureParams,
            cisManager: CisManager?,
            statesProvider: StatesProvider,
            onAllStepsFinished: StepFinishedHandler
    ) {
        // Checked before any step is built, so a null manager or context throws without running
        // anything.
        val onlineContext = cisManager?.onlineContext
                ?: throw IllegalArgumentException("The online Context must not be null!")

        // The lambda fills the list synchronously, so the list is complete before step 0 runs.
        startSequencer(statesProvider, onAllStepsFinished) { stepFinishedHandler, stepList ->
            val createFolderStep = stepFactory.buildStepCreateFolderForAttachment(
                    captureParams = captureParams,
                    fileRepository = fileRepository,
                    stepFinishedHandler = stepFinishedHandler,
                    statesProvider = statesProvider,
                    cisManager = cisManager
            )
            val addAttachmentsStep = stepFactory.buildStepAddAttachment(
                    captureParams = captureParams,
                    fileRepository = fileRepository,
                    statesProvider = statesProvider,
                    stepFinishedHandler = stepFinishedHandler,
                    onlineContext = onlineContext,
                    cisManager = cisManager,
                    fileReader = fileReader
            )
            // The list order is the run order: the folder step runs first, then the attachment
            // step.
            stepList.add(createFolderStep)
            stepList.add(addAttachmentsStep)
        }
    }

    /**
     * Starts the creation sequence (those 4 steps)
     * - Create Document
     * - Check Full
     * - Create Folder
     * - Link Document
     *
     * @param captureParams The uploadparams containing information about the document capture context required by document creation.
     * @param onAllStepsFinished The finished handler, called at the end of the sequencer or in case of an error occurred
     * @param cisManager Container for all CIS objects (can contain information in case of a successful CIS session)
     * @throws IllegalArgumentException exception which will be raised when the onlineContext is null
     */
    fun startCreateDocumentSequence(
            context: Context,
            captureParams: CaptureParams,
            cisManager: CisManager?,
            statesProvider: StatesProvider,
            onAllStepsFinished: StepFinishedHandler
    ) {
        // Create commands of this sequence and execute them
        val onlineContext = cisManager?.onlineContext
                ?: throw IllegalArgumentException("The online Context must not be null!")
        // Stored before any step runs, so prerequisites and steps can read it from statesProvider.
        statesProvider.onlineContext = onlineContext

        // Each step factory receives the same handler that advances this sequence.
        startSequencer(statesProvider, onAllStepsFinished) { stepFinishedHandler, stepList ->
            val createDocumentStep = stepFactory.buildStepCreateDocument(
                    captureParams,
                    documentRepository,
                    statesProvider,
                    context,
                    stepFinishedHandler,
                    cisManager,
                    onlineContext,
                    fileReader,
                    deviceCapabilitiesBuilder,
                    Idcheckio.msgHandler
            )
            val checkFullStep = stepFactory.buildStepCheckFull(
                    captureParams = captureParams,
                    documentRepository = documentRepository,
                    stepFinishedHandler = stepFinishedHandler,
                    statesProvider = statesProvider,
                    cisManager = cisManager
            )
            val createFolderStep = stepFactory.buildStepCreateFolder(
                    captureParams = captureParams,
                    fileRepository = fileRepository,
                    stepFinishedHandler = stepFinishedHandler,
                    statesProvider = statesProvider,
                    cisManager = cisManager
            )
            val addFileStep = stepFactory.buildStepLinkDocument(
                    captureParams = captureParams,
                    fileRepository = fileRepository,
                    stepFinishedHandler = stepFinishedHandler,
                    statesProvider = statesProvider,
                    cisManager = cisManager
            )

            // With 4 steps the index goes from -1 to 0, 1, 2 and 3, then reaches 4, which equals
            // the size, and onAllStepsFinished fires. If checkFull's prerequisite fails, the index
            // passes straight from 1 to 2.
            stepList.add(createDocumentStep)
            stepList.add(checkFullStep)
            stepList.add(createFolderStep)
            stepList.add(addFileStep)
        }
    }
}
