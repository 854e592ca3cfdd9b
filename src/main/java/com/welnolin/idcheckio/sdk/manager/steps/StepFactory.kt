/*
 * Builds each step object of the capture flow by calling that step's constructor with exactly the
 * collaborators the caller hands in. No field is held and no argument is checked, copied or
 * defaulted here, so every call returns a new step, and nullable inputs such as the online context
 * or CIS manager reach the step unchanged. Paired side-1/side-2 and fallback builders differ only
 * in which class they build, never in how their arguments are routed. The factory imposes no call
 * order; sequencing the steps is left to whoever calls it.
 */
package com.welnolin.idcheckio.sdk.manager.steps

import android.content.Context

import androidx.fragment.app.Fragment

import com.welnolin.idcheckio.gateway.repository.ConfigurationRepository
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ActivityProvider
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.FalconTokenStorer
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.IUpload
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepAddAttachment
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepAddImage
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCheckFull
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCreateDocument
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCreateFile
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCreateFileForAttachment
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepGetCustomerConf
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepLinkDocument
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepPromptUpload
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepRetrySide1
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepRetrySide2
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepScanSide1
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepScanSide2
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepShowPopUpScanVersoOrSkip
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepUploadSide1
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepUploadSide2
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.EmrtdProxy
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.StepNfcMissingTutorial
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.StepStartEmrtd
import com.welnolin.idcheckio.sdk.manager.steps.impl.liveness.StepLiveness
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanRun
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanRunFallback
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanStart
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanStartFallback
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanWaitProcessFirstSideToFinish
import com.welnolin.idcheckio.sdk.module.nfc.IEmrtdSetup
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader

/**
 * Stateless implementation of IStepFactory: it has no fields, so one instance can serve any number
 * of flows, and its calls can come in any order because none depends on an earlier one.
 */
class StepFactory : IStepFactory {
    // region Scan
    override fun buildStepScanSide1(captureParams: CaptureParams, msgHandler: IMsgHandler): StepScanSide1 =
        StepScanSide1(captureParams, msgHandler)

    /**
     * Takes the same two arguments as the side-1 scan builder; only the class differs, so whatever
     * the step does for the second side lives in StepScanSide2, not in anything chosen here.
     */
    override fun buildStepScanSide2(captureParams: CaptureParams, msgHandler: IMsgHandler): StepScanSide2 =
        StepScanSide2(captureParams, msgHandler)

    /**
     * Routes ten collaborators straight into StepVideoScanStart; onlineContext and cisManager may
     * be null and are handed on as null, so any handling of their absence happens inside the step,
     * not here.
     */
    override fun buildStepVideoScanStartSide1(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ): StepVideoScanStart =
        StepVideoScanStart(
            captureParams,
            statesProvider,
            falconTokenStorer,
            stepFinishedHandler,
            documentRepository,
            onlineContext,
            cisManager,
            commandRegistrar,
            activityProvider,
            msgHandler
        )

    /**
     * Builds the very same class as buildStepVideoScanStartSide1 with identical arguments: calling
     * both with the same ten values yields two StepVideoScanStart instances that differ in nothing
     * set here, so the two sides can only be told apart by the values the caller passes in.
     */
    override fun buildStepVideoScanStartSide2(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ): StepVideoScanStart =
        StepVideoScanStart(
            captureParams,
            statesProvider,
            falconTokenStorer,
            stepFinishedHandler,
            documentRepository,
            onlineContext,
            cisManager,
            commandRegistrar,
            activityProvider,
            msgHandler
        )

    /**
     * Fallback start variant: same ten parameters in the same order as the regular start builders,
     * but it builds StepVideoScanStartFallback, so moving a flow onto the fallback path means
     * calling this builder instead, with no change to the argument list.
     */
    override fun buildStepVideoScanStartFallback1(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ): StepVideoScanStartFallback =
        StepVideoScanStartFallback(
            captureParams,
            statesProvider,
            falconTokenStorer,
            stepFinishedHandler,
            documentRepository,
            onlineContext,
            cisManager,
            commandRegistrar,
            activityProvider,
            msgHandler
        )

    /**
     * Like the regular start pair, side 2 of the fallback start builds the same class with the
     * same arguments as side 1; nothing in this factory distinguishes the two sides.
     */
    override fun buildStepVideoScanStartFallback2(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ): StepVideoScanStartFallback =
        StepVideoScanStartFallback(
            captureParams,
            statesProvider,
            falconTokenStorer,
            stepFinishedHandler,
            documentRepository,
            onlineContext,
            cisManager,
            commandRegistrar,
            activityProvider,
            msgHandler
        )

    /**
     * Run steps receive only three collaborators: no repository, states provider or
     * StepFinishedHandler is passed, unlike the start builders above.
     */
    override fun buildStepVideoScanRunSide1(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRun = StepVideoScanRun(captureParams, commandRegistrar, msgHandler)

    /**
     * Example: buildStepVideoScanRunSide2(p, r, h) returns StepVideoScanRun(p, r, h), exactly what
     * buildStepVideoScanRunSide1(p, r, h) returns.
     */
    override fun buildStepVideoScanRunSide2(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRun = StepVideoScanRun(captureParams, commandRegistrar, msgHandler)

    /**
     * Fallback run mirrors the regular run builder: same three arguments in the same order, only
     * the class built differs.
     */
    override fun buildStepVideoScanRunFallback1(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRunFallback =
        StepVideoScanRunFallback(captureParams, commandRegistrar, msgHandler)

    /**
     * Body identical to buildStepVideoScanRunFallback1, so both sides get a
     * StepVideoScanRunFallback built from the same three inputs.
     */
    override fun buildStepVideoScanRunFallback2(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRunFallback =
        StepVideoScanRunFallback(captureParams, commandRegistrar, msgHandler)

    /**
     * Unlike the scan and run builders, this one hands over a DocumentRepository and a
     * StepFinishedHandler and no message handler; cisManager may be null and is forwarded as is.
     */
    override fun buildStepCheckFull(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCheckFull =
        StepCheckFull(captureParams, documentRepository, stepFinishedHandler, statesProvider, cisManager)

    /**
     * The wait step receives both nullable inputs, onlineContext and cisManager, plus the document
     * repository and finish handler; it gets no message handler from this factory.
     */
    override fun buildStepVideoScanWaitProcessFirstSideToFinish(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?
    ): StepVideoScanWaitProcessFirstSideToFinish =
        StepVideoScanWaitProcessFirstSideToFinish(
            captureParams,
            documentRepository,
            statesProvider,
            stepFinishedHandler,
            onlineContext,
            cisManager
        )

    /**
     * Returns the same class as the non-fallback wait builder, built from the same six arguments
     * in the same order, so the fallback and regular wait paths receive equivalent steps from this
     * factory.
     */
    override fun buildStepVideoScanWaitProcessFirstSideToFinishFallback(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?
    ): StepVideoScanWaitProcessFirstSideToFinish =
        StepVideoScanWaitProcessFirstSideToFinish(
            captureParams,
            documentRepository,
            statesProvider,
            stepFinishedHandler,
            onlineContext,
            cisManager
        )

    /**
     * Here captureParams is nullable, unlike most builders, and a null value is forwarded
     * unchanged to StepRetrySide1 together with the IRetry callback.
     */
    override fun buildStepRetrySide1(
        captureParams: CaptureParams?,
        msgHandler: IMsgHandler,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ): StepRetrySide1 =
        StepRetrySide1(captureParams, msgHandler, statesProvider, stepFinishedHandler, retry)

    /**
     * Takes the same nullable captureParams and IRetry as side 1 and passes them in the same
     * order, but builds StepRetrySide2.
     */
    override fun buildStepRetrySide2(
        captureParams: CaptureParams?,
        msgHandler: IMsgHandler,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ): StepRetrySide2 =
        StepRetrySide2(captureParams, msgHandler, statesProvider, stepFinishedHandler, retry)

    // endregion

    override fun buildStepShowPopUpScanVersoOrSkip(
        msgHandler: IMsgHandler,
        captureParams: CaptureParams,
        skippablePopUp: Boolean,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler
    ): StepShowPopUpScanVersoOrSkip =
        StepShowPopUpScanVersoOrSkip(
            msgHandler,
            captureParams,
            skippablePopUp,
            statesProvider,
            stepFinishedHandler
        )

    // region Create
    override fun buildStepCreateDocument(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        context: Context,
        stepFinishedHandler: StepFinishedHandler,
        cisManager: CisManager?,
        onlineContext: OnlineContext?,
        fileReader: IFileReader,
        deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder,
        msgHandler: IMsgHandler
    ): StepCreateDocument =
        StepCreateDocument(
            captureParams,
            documentRepository,
            statesProvider,
            context,
            stepFinishedHandler,
            cisManager,
            onlineContext,
            fileReader,
            deviceCapabilitiesBuilder,
            msgHandler
        )

    /**
     * Builds StepCreateFile, taking a FileRepository rather than a DocumentRepository; as an
     * override, its name and signature must stay in step with IStepFactory.
     */
    override fun buildStepCreateFolder(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCreateFile =
        StepCreateFile(captureParams, fileRepository, stepFinishedHandler, statesProvider, cisManager)

    /**
     * Same five inputs in the same order as buildStepCreateFolder, yielding
     * StepCreateFileForAttachment instead.
     */
    override fun buildStepCreateFolderForAttachment(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCreateFileForAttachment =
        StepCreateFileForAttachment(
            captureParams,
            fileRepository,
            stepFinishedHandler,
            statesProvider,
            cisManager
        )
    // endregion

    // region Link
    override fun buildStepLinkDocument(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepLinkDocument =
        StepLinkDocument(captureParams, fileRepository, stepFinishedHandler, statesProvider, cisManager)

    // endregion
    override fun buildStepGetCustomerConf(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider, cisManager: CisManager?,
        configurationRepository: ConfigurationRepository, stepFinishedHandler: StepFinishedHandler
    ): StepGetCustomerConf =
        StepGetCustomerConf(
            captureParams,
            statesProvider,
            cisManager,
            configurationRepository,
            stepFinishedHandler
        )

    // region Attachment Upload
    override fun buildStepPromptUpload(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler
    ): StepPromptUpload =
        StepPromptUpload(captureParams, statesProvider, msgHandler, stepFinishedHandler)

    /**
     * Only the upload builders take a Fragment and an IUpload callback; the fragment handed in
     * goes to the step unchanged, so whichever fragment the caller holds at that moment is the one
     * the step gets.
     */
    override fun buildStepUploadSide1(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler,
        uploadCallback: IUpload,
        fragment: Fragment
    ): StepUploadSide1 = StepUploadSide1(
        captureParams,
        statesProvider,
        msgHandler,
        stepFinishedHandler,
        uploadCallback,
        fragment
    )

    /**
     * Same six inputs and order as the side-1 upload builder; only the class built differs.
     */
    override fun buildStepUploadSide2(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler,
        uploadCallback: IUpload,
        fragment: Fragment
    ): StepUploadSide2 = StepUploadSide2(
        captureParams,
        statesProvider,
        msgHandler,
        stepFinishedHandler,
        uploadCallback,
        fragment
    )

    /**
     * The image step takes a Context, an IFileReader and an IDeviceCapabilitiesBuilder alongside
     * the document repository, the same extra trio buildStepCreateDocument passes, but unlike that
     * builder it gets no message handler.
     */
    override fun buildStepAddImage(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        context: Context,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        fileReader: IFileReader,
        deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder
    ): StepAddImage =
        StepAddImage(
            captureParams,
            documentRepository,
            context,
            statesProvider,
            stepFinishedHandler,
            onlineContext,
            cisManager,
            fileReader,
            deviceCapabilitiesBuilder
        )

    /**
     * The attachment step works from the FileRepository with an IFileReader but, unlike
     * buildStepAddImage, receives no Context or device capabilities builder.
     */
    override fun buildStepAddAttachment(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        fileReader: IFileReader
    ): StepAddAttachment =
        StepAddAttachment(
            captureParams,
            fileRepository,
            statesProvider,
            stepFinishedHandler,
            onlineContext,
            cisManager,
            fileReader
        )

    // endregion

    // region Emrtd
    override fun buildStepNfcMissingTutorial(
        captureParams: CaptureParams?,
        statesProvider: IStatesProvider,
        context: Context,
        cisManager: CisManager?,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository
    ): StepNfcMissingTutorial =
        StepNfcMissingTutorial(
            captureParams,
            statesProvider,
            context,
            cisManager,
            msgHandler,
            stepFinishedHandler,
            documentRepository
        )

    /**
     * Liveness is built from just captureParams and the message handler, the same minimal pair the
     * plain scan steps take.
     */
    override fun buildStepLiveness(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler
    ): StepLiveness =
        StepLiveness(captureParams, msgHandler)

    /**
     * Widest builder, with thirteen inputs: beyond the shared collaborators it passes the
     * SdkManager, an EmrtdProxy, an IEmrtdSetup and a separate IAbstractMsgSender next to
     * msgHandler, all in constructor order; captureParams is non-null here, whereas the NFC
     * tutorial builder accepts null.
     */
    override fun buildStepStartEmrtd(
        captureParams: CaptureParams,
        context: Context,
        messageSender: IAbstractMsgSender,
        cisManager: CisManager?,
        documentRepository: DocumentRepository,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        sdkManager: SdkManager,
        emrtdProxy: EmrtdProxy,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler,
        emrtdSetup: IEmrtdSetup
    ): StepStartEmrtd =
        StepStartEmrtd(
            captureParams,
            context,
            messageSender,
            cisManager,
            documentRepository,
            falconTokenStorer,
            stepFinishedHandler,
            sdkManager,
            emrtdProxy,
            commandRegistrar,
            activityProvider,
            msgHandler,
            emrtdSetup
        )

// endregion
}
