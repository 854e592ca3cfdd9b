/*
 * Relays an identification session between the WebSocket connection and one step handler per
 * server command. The constructor builds and wires the step handlers, maps each Command to one and
 * adds the dispatcher to the WebSocketManager's pendingMessages for onData and onFinished
 * callbacks. onData unpacks each frame, checks the server's major version, records the next state
 * and posts the response to the looper thread that run starts. There, message 2 maps a
 * SessionState to a Command and starts its handler, and message 1 passes a response to its
 * handler's finish and forwards the result to the main activity.
 */
package de.valvidex.core.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.messagepack.MessagePackHelper;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.capture.CaptureController;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.ClassificationData;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.processing.IDnowTrackerInterface;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.SyncLock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimerTask;

public class SessionDispatcher
        implements Runnable, WebSocketManager.ResponseHandler {
    /**
     * States in which a response whose id is not above lastResponseId is not finished; the looper
     * resends the manager's last request instead, unless the response is USER_FEEDBACK.
     */
    public static final HashSet resendStates = new HashSet<>(Arrays.asList(SessionState.FRONT_MANUAL_CLASSIFICATION, SessionState.OCR_CONFIRMATION,
            SessionState.SUBMIT_DOCUMENT_DATA_INPUT, SessionState.DOCUMENT_IMAGE_CONFIRMATION));

    /**
     * Set in run to the looper of the thread that runs this dispatcher.
     */
    public Looper looper;

    /**
     * Null until run creates it, and null again once Looper.loop returns; every posting method
     * checks for null and then drops its message.
     */
    public Handler handler;

    /**
     * Keys are Command values, values are StepHandler instances; the raw map means each lookup is
     * cast. Some handlers serve more than one command, such as faceImageStep for both look-left
     * and look-right and instruction for both instruction commands.
     */
    public final HashMap commandHandlers;

    /**
     * The handler last started by a message 2 on the looper thread.
     */
    public StepHandler currentHandler;

    /**
     * Next state carried by the most recent version-compatible response, written in onData on the
     * network side and read on the looper thread by the resend check.
     */
    public SessionState currentState;

    /**
     * True after construction, so the first onFinished sends a start request; every later
     * onFinished sends a reconnect request instead.
     */
    public boolean reconnectPending;

    public final SegmentationStep segmentationService;
    public final SecurityFeatureStep securityFeatureService;

    /**
     * Id of the last response that was finished, excluding USER_FEEDBACK; compared with incoming
     * ids while currentState is in resendStates.
     */
    public int lastResponseId = 0;

    public final OcrTrackingService ocrService;

    public final NetworkClient network;

    /**
     * Serializes onData calls so that unpacking, the currentState update and the post happen as
     * one step per frame.
     */
    public final Object lock;

    /**
     * Written by the constructor from Version.getCurrent and read by isVersionCompatible; being
     * static, the most recently constructed dispatcher sets it for all.
     */
    public static String appVersion = "";

    /**
     * Builds every step handler with the shared camera source, image processor, network client and
     * tracker, fills commandHandlers, registers with the WebSocketManager and resets segmentation
     * and OCR state for a fresh session.
     */
    public SessionDispatcher(
            CameraDataSource dataSource,
            ImageProcessor imageProcessor,
            NetworkClient networkClient,
            IDnowTrackerInterface tracker
    ) {
        network = networkClient;
        commandHandlers = new HashMap();

        // Besides its constructor arguments, the segmentation step gets its lock, buffer, network,
        // processor, config and request list set directly here; classification and manual
        // classification below reuse this same instance.
        SegmentationStep segmentation = new SegmentationStep(networkClient, imageProcessor, dataSource, SessionData.getInstance());
        segmentation.lock = new Object();
        segmentation.awaitingResponse = false;
        segmentation.frameBuffer = dataSource;
        segmentation.network = networkClient;
        segmentation.imageProcessor = imageProcessor;
        // Registers the segmentation step as a frame callback under key 1 on the camera data
        // source.
        dataSource.registerCallback(1, segmentation);
        // Kept in a local so the same list can be cleared at the end of the constructor.
        ArrayList pendingRequests = segmentation.pendingRequests = new ArrayList();
        segmentation.lastSentTime = System.currentTimeMillis();
        segmentation.config = SessionData.getInstance();

        segmentationService = segmentation;

        ClassificationService classification = new ClassificationService();
        classification.storage = dataSource;
        classification.channel = networkClient;
        classification.classificationResult = new ClassificationData();
        classification.imageProcessor = imageProcessor;
        // Classification reports to the shared segmentation step rather than to a handler of its
        // own.
        classification.handler = segmentation;
        classification.sessionData = SessionData.getInstance();

        ManualClassificationHandler manualClassification = new ManualClassificationHandler();
        // Manual classification also holds the segmentation step as its result holder.
        manualClassification.resultHolder = segmentation;
        manualClassification.networkClient = networkClient;
        manualClassification.dataStore = dataSource;

        // The security feature step gets its own SyncLock; reset later calls resetState on this
        // instance.
        securityFeatureService = new SecurityFeatureStep(
                networkClient,
                tracker,
                imageProcessor,
                new SyncLock()
        );

        ocrService = new OcrTrackingService(dataSource, imageProcessor, networkClient, tracker);

        FaceComparisonService comparison = new FaceComparisonService(networkClient);
        FrontalFaceImageVerificationService frontalImageVerification = new FrontalFaceImageVerificationService(networkClient);
        // The frontal verification step needs the camera source and processor set here before its
        // start is called, since it reads a live frame unless the stored image is used.
        frontalImageVerification.frameSource = dataSource;
        frontalImageVerification.imageProcessor = imageProcessor;
        CaptureController captureManager = IDnowOrchestrator.getInstance().captureManager;

        LivenessDetectionHandler liveness = new LivenessDetectionHandler();
        liveness.networkClient = networkClient;

        DocumentImageCaptureService docImage = new DocumentImageCaptureService();
        docImage.channel = networkClient;
        docImage.imageProcessor = imageProcessor;
        docImage.sessionData = SessionData.getInstance();

        TrackingConfirmationHandler confirmation = new TrackingConfirmationHandler();
        confirmation.tracker = tracker;
        confirmation.networkClient = networkClient;
        confirmation.trackingData = SessionData.getInstance();

        InstructionService instruction = new InstructionService();
        instruction.network = networkClient;
        instruction.lock = new Object();

        SecurityFeatureInstructionService securityFeatureInstruction = new SecurityFeatureInstructionService(networkClient);

        StartSessionHandler start = new StartSessionHandler();

        AdditionalDocumentService additionalDocument = new AdditionalDocumentService(networkClient);

        DocumentInstructionService documentInstruction = new DocumentInstructionService(networkClient);

        StartDocumentComponentHandler startDocumentComponent = new StartDocumentComponentHandler(networkClient);

        DocumentPreviewService documentPreview = new DocumentPreviewService(networkClient);
        // The preview step begins unconfirmed for each new dispatcher.
        documentPreview.confirmed = false;

        FinishDocumentStep finishDocument = new FinishDocumentStep(networkClient);

        OcrConfirmationHandler ocrConfirmationHandler = new OcrConfirmationHandler(networkClient);

        SubmitUserInputHandler submitDocumentData = new SubmitUserInputHandler(networkClient);

        FaceImageStep faceImageStep = new FaceImageStep(networkClient);
        // The look-left and look-right step reads frames from the same camera source as the
        // document steps.
        faceImageStep.frames = dataSource;
        faceImageStep.imageProcessor = imageProcessor;

        FinishService finishService = new FinishService();
        finishService.network = networkClient;

        UserFeedbackHandler userFeedback = new UserFeedbackHandler(networkClient);

        FaceTecLivenessStep faceTecLivenessStep = new FaceTecLivenessStep(networkClient);

        StartNfcComponentHandler startNfcComponent = new StartNfcComponentHandler(networkClient);
        StartEmiratesNfcComponentHandler startEmiratesNfcComponent = new StartEmiratesNfcComponentHandler(networkClient);
        EmiratesNfcService emiratesNfc = new EmiratesNfcService(networkClient);
        NfcMrzScanningHandler nfcMrzScanning = new NfcMrzScanningHandler(networkClient);
        DocumentSupportsNfcHandler checkForNfc = new DocumentSupportsNfcHandler(networkClient);
        GenerateOauthTokenHandler handleTokenGeneration = new GenerateOauthTokenHandler(networkClient);
        NfcDataVerificationHandler nfcDataVerification = new NfcDataVerificationHandler(networkClient);

        BankTransferStartService banktransfer = new BankTransferStartService(networkClient);
        BankTransferEndService banktransferEnd = new BankTransferEndService(networkClient);

        EsigningMobileNumberService esigningMobileNumber = new EsigningMobileNumberService(networkClient);
        EsigningApprovalPhrasesService esigningApprovalPhrases = new EsigningApprovalPhrasesService(networkClient);
        EsigningConsentService esigningConsent = new EsigningConsentService(networkClient);
        EsigningEnterOtpService esigningEnterOtp = new EsigningEnterOtpService(networkClient);
        EsigningSubmitService esigningSubmit = new EsigningSubmitService(networkClient);

        EnterOtpService enterOtp = new EnterOtpService(networkClient);

        // Every Command the state switch in run can produce has an entry here; a new SessionState
        // needs both a case in that switch and a mapping here, or the lookup in run yields null.
        commandHandlers.put(Command.START, start);
        commandHandlers.put(Command.START_DOCUMENT_COMPONENT, startDocumentComponent);
        commandHandlers.put(Command.SHOW_DOCUMENT_INSTRUCTION, documentInstruction);
        commandHandlers.put(Command.ADDITIONAL_DOCUMENT_IMAGE_CAPTURE, additionalDocument);
        commandHandlers.put(Command.DOCUMENT_IMAGE_CONFIRMATION, documentPreview);
        commandHandlers.put(Command.FINISH_DOCUMENT_COMPONENT, finishDocument);
        commandHandlers.put(Command.OCR_CONFIRMATION, ocrConfirmationHandler);
        commandHandlers.put(Command.OCR, ocrService);
        commandHandlers.put(Command.SUBMIT_DOCUMENT_DATA_INPUT, submitDocumentData);
        commandHandlers.put(Command.LIVE_DETECTION, liveness);
        commandHandlers.put(Command.LOOKLEFT_IMAGE_VERIFICATION, faceImageStep);
        commandHandlers.put(Command.LOOKRIGHT_IMAGE_VERIFICATION, faceImageStep);
        commandHandlers.put(Command.COMPARISON, comparison);
        commandHandlers.put(Command.FRONTAL_IMAGE_VERIFICATION, frontalImageVerification);
        commandHandlers.put(Command.SECURITY_FEATURE, securityFeatureService);
        commandHandlers.put(Command.SHOW_SECURITY_FEATURE_INSTRUCTION, securityFeatureInstruction);
        commandHandlers.put(Command.SHOW_INSTRUCTION, instruction);
        // Both instruction commands go to the one InstructionService instance, which also receives
        // every state the switch maps to SHOW_INSTRUCTION.
        commandHandlers.put(Command.SHOW_FACETEC_INSTRUCTION, instruction);
        commandHandlers.put(Command.TRACKING_CONFIRMATION, confirmation);
        commandHandlers.put(Command.SEGMENTATION, segmentation);
        commandHandlers.put(Command.CLASSIFICATION, classification);
        commandHandlers.put(Command.MANUAL_CLASSIFICATION, manualClassification);
        commandHandlers.put(Command.DOCUMENT_IMAGE_CAPTURE, docImage);
        commandHandlers.put(Command.FINISH, finishService);
        commandHandlers.put(Command.USER_FEEDBACK, userFeedback);
        commandHandlers.put(Command.FACETEC_LIVENESS, faceTecLivenessStep);
        commandHandlers.put(Command.START_NFC_COMPONENT, startNfcComponent);
        commandHandlers.put(Command.START_EMIRATES_NFC_COMPONENT, startEmiratesNfcComponent);
        commandHandlers.put(Command.EMIRATES_NFC_DATA_PROCESS, emiratesNfc);
        commandHandlers.put(Command.NFC_MRZ_SCANNING, nfcMrzScanning);
        commandHandlers.put(Command.DOCUMENT_SUPPORTS_NFC, checkForNfc);
        commandHandlers.put(Command.GENERATE_OAUTH_TOKEN, handleTokenGeneration);
        commandHandlers.put(Command.NFC_DATA_VERIFICATION, nfcDataVerification);
        commandHandlers.put(Command.BANKTRANSFER_START, banktransfer);
        commandHandlers.put(Command.BANKTRANSFER_END, banktransferEnd);
        commandHandlers.put(Command.ESIGNING_INPUT_MOBILE_NUMBER, esigningMobileNumber);
        commandHandlers.put(Command.ESIGNING_GET_APPROVAL_PHRASES, esigningApprovalPhrases);
        commandHandlers.put(Command.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS, esigningConsent);
        commandHandlers.put(Command.ESIGNING_ENTER_OTP, esigningEnterOtp);
        commandHandlers.put(Command.ESIGNING_SIGNING_SUBMITTED, esigningSubmit);
        commandHandlers.put(Command.ENTER_OTP, enterOtp);

        // Created before the dispatcher is added to the manager's pendingMessages, since onData
        // synchronizes on this object.
        lock = new Object();

        ((WebSocketManager)network).pendingMessages.add(this);

        // Must be set before any response arrives, because onData compares the server version
        // against it.
        appVersion = Version.getCurrent();

        // Makes the first onFinished send a start request instead of a reconnect request.
        reconnectPending = true;
        // Clears segmentation's waiting flag and pending list so no earlier request is treated as
        // outstanding.
        segmentation.awaitingResponse = false;
        pendingRequests.clear();
        // OCR retry fields are reset under the OCR service's own lock, which that service also
        // uses.
        synchronized(ocrService.lock) {
            ocrService.retryPending = false;
            ocrService.lastRequestTime = 0L;
        }
    }

    /**
     * Compares only the major part, the digits before the first dot. Example: app "3.1.0" against
     * server "2.9" gives 3 >= 2, compatible; against "4.0" gives 3 >= 4, not compatible.
     */
    public static boolean isVersionCompatible(@NonNull String version) {
        final String delimiter = ".";
        // If parsing throws NumberFormatException, the defaults stay: an unparseable app version
        // gives 0 >= -1 and an unparseable server version leaves serverMajor at -1, so both count
        // as compatible.
        int major = 0, serverMajor = -1;
        try {
            // A version with no dot makes indexOf return -1 and substring throw
            // StringIndexOutOfBoundsException, which this catch does not cover; onData's general
            // catch then logs it.
            major = Integer.parseInt(appVersion.substring(0, appVersion.indexOf(delimiter)));
            serverMajor = Integer.parseInt(version.substring(0, version.indexOf(delimiter)));

        } catch (NumberFormatException e) {
            // do nothing
        }
        return major >= serverMajor;
    }

    /**
     * Queues a server response as message 1 for the looper thread; it is dropped if run has not
     * yet created the handler or the loop has ended.
     */
    public final void postResponse(WebSocketResponse data) {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = data;
        Handler messageHandler = handler;
        if (messageHandler != null)
            messageHandler.sendMessage(msg);
    }

    /**
     * Queues message 4, which tells the main activity an update is required and releases the
     * orchestrator; the text in obj is not read by the handler.
     */
    public final void postUpdateRequired() {
        Message message = Message.obtain();
        message.what = 4;
        message.obj = String.valueOf("Please update new version!");
        Handler messageHandler = handler;
        if(messageHandler != null)
            messageHandler.sendMessage(message);
    }

    /**
     * Returns the frame-driven steps to idle: segmentation stops waiting, OCR drops any retry and
     * scheduled task, and the security feature step resets its own state.
     */
    public final void reset() {
        SegmentationStep segmentation = this.segmentationService;
        // The waiting flag is changed under segmentation's lock, the same lock the constructor
        // created for that step.
        synchronized(segmentation.lock) {
            segmentation.awaitingResponse = false;
        }

        OcrTrackingService ocr = this.ocrService;
        ocr.retryPending = false;
        TimerTask pendingTask = ocr.pendingTask;
        // The task is cancelled and the field cleared so a scheduled OCR request cannot fire after
        // the reset and a second reset does not cancel it again.
        if (pendingTask != null) {
            pendingTask.cancel();
            ocr.pendingTask = null;
        }

        // Zeroing the last request time lets the next OCR request go out at once.
        ocr.lastRequestTime = 0L;
        securityFeatureService.resetState();
    }

    @Override
    public final void run() {
        // Prepares a looper on the calling thread, so run must execute on a thread that has none
        // yet, usually a dedicated one; Looper.prepare throws otherwise.
        Looper.prepare();

        looper = Looper.myLooper();

        // Bound to this looper, so all steps and responses are handled one at a time on this
        // thread, in posting order.
        handler =
                new Handler(looper) {
                    // 1: server response, 2: start a step, 4: update required, 5: process failed
                    @Override
                    public void handleMessage(Message message) {
                        // Message codes: 1 server response, 2 start a step, 4 update required, 5
                        // server error frame; any other code is ignored.
                        int what = message.what;

                        if (what != 1) {
                            if (what != 2) {
                                if (what != 4) {
                                    // An error frame from onData ends the session flow by showing
                                    // PROCESS_FAILED on the main activity, if one exists.
                                    if (what == 5) {
                                        IDnowOrchestrator orchestrator = IDnowOrchestrator.getInstance();
                                        if (orchestrator.mainActivity != null) {
                                            orchestrator.mainActivity.dispatchState(SessionState.PROCESS_FAILED);
                                        }
                                        return;
                                    }
                                } else {
                                    // Tells the main activity through its handler with code 2,
                                    // then releases the orchestrator even if no activity is
                                    // present.
                                    IDnowOrchestrator orchestrator = IDnowOrchestrator.getInstance();

                                    if (orchestrator.mainActivity != null) {
                                        if (orchestrator.mainActivity.mainHandler != null) {
                                            Message mainMessage = Message.obtain();
                                            mainMessage.what = 2;
                                            orchestrator.mainActivity.mainHandler.sendMessage(mainMessage);
                                        }
                                    }
                                    orchestrator.release();
                                    return;
                                }
                            } else {
                                // obj is the SessionStateData for the step to start; a message
                                // with a null state is ignored.
                                SessionStateData action = (SessionStateData) message.obj;
                                SessionState state = action.state;

                                if (state != null) {
                                    Command command;

                                    // Maps the state to a command; front and back variants share
                                    // one command, such as FRONT_OCR and BACK_OCR to OCR, so the
                                    // handler tells them apart by the state in the data. NONE maps
                                    // to USER_FEEDBACK, and PROCESSING_DATA to FINISH.
                                    switch (state) {
                                        // Any state without a case throws on the looper thread,
                                        // which ends that thread's loop unless something catches
                                        // it.
                                        default:
                                            throw new RuntimeException("Cannot convert the State");
                                        case NONE:
                                            command = Command.USER_FEEDBACK;
                                            break;

                                        case START:
                                            command = Command.START;
                                            break;

                                        case START_DOCUMENT_COMPONENT:
                                            command = Command.START_DOCUMENT_COMPONENT;
                                            break;

                                        case SHOW_DOCUMENT_INSTRUCTION:
                                            command = Command.SHOW_DOCUMENT_INSTRUCTION;
                                            break;

                                        case ADDITIONAL_DOCUMENT_IMAGE_CAPTURE:
                                            command = Command.ADDITIONAL_DOCUMENT_IMAGE_CAPTURE;
                                            break;

                                        case DOCUMENT_IMAGE_CONFIRMATION:
                                            command = Command.DOCUMENT_IMAGE_CONFIRMATION;
                                            break;

                                        case FINISH_DOCUMENT_COMPONENT:
                                            command = Command.FINISH_DOCUMENT_COMPONENT;
                                            break;

                                        case OCR_CONFIRMATION:
                                            command = Command.OCR_CONFIRMATION;
                                            break;

                                        case BACK_OCR:
                                        case FRONT_OCR:
                                            command = Command.OCR;
                                            break;

                                        case SUBMIT_DOCUMENT_DATA_INPUT:
                                            command = Command.SUBMIT_DOCUMENT_DATA_INPUT;
                                            break;

                                        case FRONT_SECURITY_FEATURE:
                                        case BACK_SECURITY_FEATURE:
                                            command = Command.SECURITY_FEATURE;
                                            break;

                                        case FACE_LIVENESS:
                                            command = Command.LIVE_DETECTION;
                                            break;

                                        case FACE_LOOKLEFT_IMAGE_VERIFICATION:
                                            command = Command.LOOKLEFT_IMAGE_VERIFICATION;
                                            break;

                                        case FACE_LOOKRIGHT_IMAGE_VERIFICATION:
                                            command = Command.LOOKRIGHT_IMAGE_VERIFICATION;
                                            break;

                                        case FACE_FRONTAL_IMAGE_VERIFICATION:
                                            command = Command.FRONTAL_IMAGE_VERIFICATION;
                                            break;

                                        case FACE_COMPARISON:
                                            command = Command.COMPARISON;
                                            break;

                                        case SHOW_LIVENESS_INSTRUCTION:
                                        case SHOW_BACK_OCR_INSTRUCTION:
                                        case SHOW_FRONT_OCR_INSTRUCTION:
                                        case SHOW_FACE_COMPARISON_INSTRUCTION:
                                        case SHOW_FACETEC_INSTRUCTION:
                                            command = Command.SHOW_INSTRUCTION;
                                            break;

                                        case SHOW_FRONT_SECURITY_INSTRUCTION:
                                            command = Command.SHOW_SECURITY_FEATURE_INSTRUCTION;
                                            break;

                                        case FRONT_TRACKING_CONFIRMATION:
                                        case BACK_TRACKING_CONFIRMATION:
                                            command = Command.TRACKING_CONFIRMATION;
                                            break;

                                        case FRONT_CLASSIFICATION:
                                        case BACK_CLASSIFICATION:
                                            command = Command.CLASSIFICATION;
                                            break;

                                        case FRONT_SEGMENTATION:
                                        case BACK_SEGMENTATION:
                                            command = Command.SEGMENTATION;
                                            break;

                                        case FRONT_MANUAL_CLASSIFICATION:
                                            command = Command.MANUAL_CLASSIFICATION;
                                            break;

                                        case FRONT_DOCUMENT_IMAGE_CAPTURE:
                                        case BACK_DOCUMENT_IMAGE_CAPTURE:
                                            command = Command.DOCUMENT_IMAGE_CAPTURE;
                                            break;
                                        case START_NFC_COMPONENT:
                                            command = Command.START_NFC_COMPONENT;
                                            break;
                                        case START_EMIRATES_NFC_COMPONENT:
                                            command = Command.START_EMIRATES_NFC_COMPONENT;
                                            break;
                                        case EMIRATES_NFC_DATA_PROCESS:
                                            command = Command.EMIRATES_NFC_DATA_PROCESS;
                                            break;
                                        case NFC_MRZ_SCANNING:
                                            command = Command.NFC_MRZ_SCANNING;
                                            break;
                                        case DOCUMENT_SUPPORTS_NFC:
                                            command = Command.DOCUMENT_SUPPORTS_NFC;
                                            break;
                                        case GENERATE_OAUTH_TOKEN:
                                            command = Command.GENERATE_OAUTH_TOKEN;
                                            break;
                                        case NFC_DATA_VERIFICATION:
                                            command = Command.NFC_DATA_VERIFICATION;
                                            break;
                                        case FACETEC_LIVENESS:
                                            command = Command.FACETEC_LIVENESS;
                                            break;

                                        case BANKTRANSFER_START:
                                            command = Command.BANKTRANSFER_START;
                                            break;

                                        case BANKTRANSFER_END:
                                            command = Command.BANKTRANSFER_END;
                                            break;

                                        case ESIGNING_INPUT_MOBILE_NUMBER:
                                            command = Command.ESIGNING_INPUT_MOBILE_NUMBER;
                                            break;

                                        case ESIGNING_GET_APPROVAL_PHRASES:
                                            command = Command.ESIGNING_GET_APPROVAL_PHRASES;
                                            break;

                                        case ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS:
                                            command = Command.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS;
                                            break;

                                        case ESIGNING_ENTER_OTP:
                                            command = Command.ESIGNING_ENTER_OTP;
                                            break;

                                        case ESIGNING_SIGNING_SUBMITTED:
                                            command = Command.ESIGNING_SIGNING_SUBMITTED;
                                            break;

                                        case PROCESSING_DATA:
                                            command = Command.FINISH;
                                            break;

                                        case ENTER_OTP:
                                            command = Command.ENTER_OTP;
                                            break;
                                    }

                                    // Records and starts the mapped handler; start receives the
                                    // full SessionStateData, not just the state.
                                    currentHandler = (StepHandler)commandHandlers.get(command);
                                    currentHandler.start(action);
                                }
                            }
                        } else {
                            // Message 1 path: obj is the response that onData posted.
                            SessionResponse response = null;
                            WebSocketResponse rquestResponseObj = (WebSocketResponse) message.obj;
                            int respondId = rquestResponseObj.getId();
                            Command command = rquestResponseObj.getCommand();

                            if (command != null) {
                                // Finishes a response if it is newer than the last finished one,
                                // if the current state is not a resend state, or if it is
                                // USER_FEEDBACK. Example: lastResponseId 7 and currentState
                                // OCR_CONFIRMATION; a response with id 7 triggers a resend, one
                                // with id 8 is finished and sets lastResponseId to 8.
                                if (rquestResponseObj.getId() > lastResponseId
                                        || !resendStates.contains(currentState)
                                        || command == Command.USER_FEEDBACK) {
                                    // A RECONNECT response is not finished by any handler; the
                                    // manager sends a fresh start request and nothing is
                                    // forwarded.
                                    if (command != Command.RECONNECT) {
                                        StepHandler stepHandler = (StepHandler) commandHandlers.get(command);
                                        response = stepHandler.finish(rquestResponseObj);
                                        // USER_FEEDBACK responses leave lastResponseId alone, so
                                        // they do not affect which later responses count as stale.
                                        if (command != Command.USER_FEEDBACK) {
                                            lastResponseId = respondId;
                                        }
                                    } else {
                                        ((WebSocketManager)network).sendStartRequest();
                                    }
                                } else {
                                    // A stale response in a resend state makes the manager repeat
                                    // its last request with the state it was sent for.
                                    WebSocketManager webSocketManager = (WebSocketManager) network;
                                    webSocketManager.sendRequest(webSocketManager.lastRequest, webSocketManager.lastState);
                                }
                            }

                            // Null when the command was null, on reconnect or resend, or if the
                            // handler's finish returned null.
                            if (response != null) {
                                IDnowActivity activity =
                                        IDnowOrchestrator.getInstance().mainActivity;

                                // Forwarded to the main activity's handler as code 1; dropped if
                                // the activity or its handler does not exist.
                                if (activity != null) {
                                    if (activity.mainHandler != null) {
                                        Message msg = Message.obtain();
                                        msg.what = 1;
                                        msg.obj = response;
                                        activity.mainHandler.sendMessage(msg);
                                    }
                                }
                            }
                        }
                    }
                };

        // Blocks until the looper quits; after that the handler is cleared so the posting methods
        // drop further messages.
        Looper.loop();

        handler = null;
    }

    /**
     * Network callback for each received frame; runs off the looper thread and hands its results
     * over by message.
     */
    @Override
    public final void onData(byte[] data) {
        synchronized(lock) {
            try {
                // Error frames become message 5; other frames are unpacked as a WebSocketResponse.
                if (!MessagePackHelper.isError(data)) {
                    WebSocketResponse meta = MessagePackHelper.unpackResponse(data);
                    SessionState state = meta.getNextState();
                    Command command = meta.getCommand();
                    // The version is checked before currentState changes, so a response from an
                    // incompatible server leaves the state as it was and only posts the
                    // update-required message.
                    if (isVersionCompatible(meta.getVersion())) {
                        currentState = state;
                        // ABORT releases the orchestrator at once on this thread instead of being
                        // posted to the looper.
                        if (command.equals(Command.ABORT)) {
                            IDnowOrchestrator.getInstance().release();
                        } else {
                            postResponse(meta);
                        }
                    } else {
                        postUpdateRequired();
                    }
                } else {
                    MessagePackHelper.unpackError(data).toString();
                    // No payload is attached; the looper reacts to code 5 alone.
                    Message message = Message.obtain();
                    message.what = 5;
                    Handler messageHandler = handler;
                    if (messageHandler != null)
                        messageHandler.sendMessage(message);
                }
            } catch (IOException error) {
                // Unpacking failures are logged under the same event name as other exceptions, and
                // the frame is dropped without any message to the looper.
                InsightsLogger.recordEventWithMessage("Ident Start Failure", error.getMessage());
                String.format(
                        "ERROR UNPACKIKNG RESPONSE: %s%s%s%s",
                        System.getProperty("line.separator"), error.getMessage(),
                        System.getProperty("line.separator"),
                        Arrays.toString(error.getStackTrace()));

            } catch (Exception exception) {
                // Any other exception while handling the frame is logged and the frame dropped, so
                // one bad frame does not end the callback.
                InsightsLogger.recordEventWithMessage("Ident Start Failure", exception.getMessage());
            }

        }
    }

    /**
     * Called when the connection is finished: the first call after construction sends a start
     * request, and every later one sends a reconnect request with the current session token and no
     * state.
     */
    @Override
    public final void onFinished() {
        if (reconnectPending) {
            ((WebSocketManager)network).sendStartRequest();

            reconnectPending = false;
        } else {
            WebSocketManager webSocketManager = (WebSocketManager) network;
            InsightsLogger.recordEvent("RECONNECT*");
            // The reply is expected to carry Command.RECONNECT, which the looper answers with a
            // new start request.
            webSocketManager.sendRequest(RequestFactory.createReconnectRequest(WebSocketManager.nextId(), webSocketManager.sessionToken), null);
        }
    }
}
