/*
 * Declares a factory contract that builds the concrete steps of the capture flow from
 * collaborators the caller passes in, so the interface holds no state of its own. Each method
 * takes the CaptureParams plus only the repositories, handlers and providers its step needs, and
 * returns the concrete step type. Several methods come in side 1/side 2 or normal/fallback pairs
 * that return the same type, so the variant is chosen by which method is called, not by the result
 * type. CisManager and OnlineContext are nullable wherever they appear, and three builders also
 * accept null CaptureParams.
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
 * The signatures fix which collaborators each step type receives; whether a call returns a fresh
 * step or a reused one is left to implementations.
 */
interface IStepFactory {

    /**
     * Needs only the capture parameters and a message handler, with no repository, state provider
     * or finish handler, unlike most builders below.
     */
    fun buildStepLiveness(captureParams: CaptureParams, msgHandler: IMsgHandler): StepLiveness

    /**
     * Takes the widest set of collaborators in this interface: the SdkManager, an EmrtdProxy and
     * an IEmrtdSetup alongside the document repository, token storer, command registrar and
     * activity provider; cisManager may be null.
     */
    fun buildStepStartEmrtd(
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
    ): StepStartEmrtd

    /**
     * Side 2 counterpart of buildStepVideoScanStartSide1 with the same parameter list and the same
     * return type, so only the method called decides the side.
     */
    fun buildStepVideoScanStartSide2(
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
    ): StepVideoScanStart

    /**
     * Fallback start for side 1; it shares its parameter list with the normal start builders but
     * returns StepVideoScanStartFallback.
     */
    fun buildStepVideoScanStartFallback1(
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
    ): StepVideoScanStartFallback

    /**
     * Same signature and return type as buildStepVideoScanStartFallback1, selected for side 2 only
     * by the method name.
     */
    fun buildStepVideoScanStartFallback2(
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
    ): StepVideoScanStartFallback

    /**
     * onlineContext and cisManager may be null here, so a caller without an online context can
     * still build this step.
     */
    fun buildStepVideoScanStartSide1(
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
    ): StepVideoScanStart

    /**
     * Run builders need only capture parameters, a command registrar and a message handler; side 1
     * and side 2 both yield StepVideoScanRun.
     */
    fun buildStepVideoScanRunSide1(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRun

    /**
     * Same inputs and return type as buildStepVideoScanRunSide1.
     */
    fun buildStepVideoScanRunSide2(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRun

    /**
     * Fallback run for side 1, returning StepVideoScanRunFallback instead of StepVideoScanRun.
     */
    fun buildStepVideoScanRunFallback1(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRunFallback

    /**
     * Same inputs and return type as buildStepVideoScanRunFallback1.
     */
    fun buildStepVideoScanRunFallback2(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRunFallback

    /**
     * skippablePopUp is a plain Boolean chosen by the caller; unlike most builders here, the
     * message handler comes first in the parameter list.
     */
    fun buildStepShowPopUpScanVersoOrSkip(
        msgHandler: IMsgHandler,
        captureParams: CaptureParams,
        skippablePopUp: Boolean,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler
    ): StepShowPopUpScanVersoOrSkip

    /**
     * Works through the FileRepository rather than the DocumentRepository, together with an
     * IFileReader; cisManager and onlineContext may be null.
     */
    fun buildStepAddAttachment(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        fileReader: IFileReader
    ): StepAddAttachment

    /**
     * Built from the document repository and state provider, without an onlineContext or file
     * reader.
     */
    fun buildStepCheckFull(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCheckFull

    /**
     * Takes an IFileReader and an IDeviceCapabilitiesBuilder, the same pair buildStepAddImage
     * receives, plus a message handler that buildStepAddImage does not get.
     */
    fun buildStepCreateDocument(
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
    ): StepCreateDocument

    /**
     * Returns StepCreateFile, built over the FileRepository with the same five parameters as
     * buildStepLinkDocument.
     */
    fun buildStepCreateFolder(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCreateFile

    /**
     * Same parameters as buildStepCreateFolder but returns StepCreateFileForAttachment.
     */
    fun buildStepCreateFolderForAttachment(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCreateFileForAttachment

    /**
     * The only builder here that takes the ConfigurationRepository.
     */
    fun buildStepGetCustomerConf(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        cisManager: CisManager?,
        configurationRepository: ConfigurationRepository,
        stepFinishedHandler: StepFinishedHandler
    ): StepGetCustomerConf

    /**
     * Needs both an Android Context and an IDeviceCapabilitiesBuilder, but no message handler is
     * passed.
     */
    fun buildStepAddImage(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        context: Context,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        fileReader: IFileReader,
        deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder
    ): StepAddImage

    /**
     * Another FileRepository-based step; its parameter list matches the two folder builders
     * exactly.
     */
    fun buildStepLinkDocument(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepLinkDocument

    /**
     * captureParams may be null here, as in the retry builders; it also takes a Context and the
     * document repository.
     */
    fun buildStepNfcMissingTutorial(
        captureParams: CaptureParams?,
        statesProvider: IStatesProvider,
        context: Context,
        cisManager: CisManager?,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository
    ): StepNfcMissingTutorial

    /**
     * Needs no repository or CisManager, only state, messaging and the finish handler.
     */
    fun buildStepPromptUpload(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler
    ): StepPromptUpload

    /**
     * Takes an IRetry callback in addition to the usual handlers; captureParams may be null.
     */
    fun buildStepRetrySide1(
        captureParams: CaptureParams?,
        msgHandler: IMsgHandler,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ): StepRetrySide1

    /**
     * Same signature as buildStepRetrySide1, returning the side 2 type.
     */
    fun buildStepRetrySide2(
        captureParams: CaptureParams?,
        msgHandler: IMsgHandler,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ): StepRetrySide2

    /**
     * Like the liveness builder, needs only capture parameters and a message handler.
     */
    fun buildStepScanSide1(captureParams: CaptureParams, msgHandler: IMsgHandler): StepScanSide1

    /**
     * Side 2 counterpart of buildStepScanSide1 with identical inputs.
     */
    fun buildStepScanSide2(captureParams: CaptureParams, msgHandler: IMsgHandler): StepScanSide2

    /**
     * The upload builders are the only ones taking an androidx Fragment and an IUpload callback,
     * so callers must have a Fragment available when building upload steps.
     */
    fun buildStepUploadSide1(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler,
        uploadCallback: IUpload,
        fragment: Fragment
    ): StepUploadSide1

    /**
     * Same inputs as buildStepUploadSide1.
     */
    fun buildStepUploadSide2(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        msgHandler: IMsgHandler,
        stepFinishedHandler: StepFinishedHandler,
        uploadCallback: IUpload,
        fragment: Fragment
    ): StepUploadSide2

    /**
     * Takes the document repository with a nullable onlineContext and cisManager.
     */
    fun buildStepVideoScanWaitProcessFirstSideToFinish(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?
    ): StepVideoScanWaitProcessFirstSideToFinish

    /**
     * Fallback variant with an identical signature and the same return type as
     * buildStepVideoScanWaitProcessFirstSideToFinish.
     */
    fun buildStepVideoScanWaitProcessFirstSideToFinishFallback(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?
    ): StepVideoScanWaitProcessFirstSideToFinish
}
