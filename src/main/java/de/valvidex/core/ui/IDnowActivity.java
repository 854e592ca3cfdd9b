/*
 * Runs a server-driven verification session in one activity: handleServerResponse reacts to each
 * reply according to serverState, and dispatchState turns currentState into the next screen,
 * camera setting or outgoing SessionStateData sent through the orchestrator singleton. Both state
 * fields are only read in this class; dispatchState records previousState when it finishes, and
 * isStateChanged compares previousState with currentState to decide whether a screen is built
 * anew. Start-up runs onCreate, a permission check, initViews and startSession, which connects the
 * shared WebSocketManager. ReadID scanners are launched by reflection, their results kept by
 * onActivityResult and handled in onResume, and FaceTec liveness is configured when its
 * instruction screen attaches.
 */
package de.valvidex.core.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.video.Recording;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;
import com.facetec.sdk.FaceTecCancelButtonCustomization;
import com.facetec.sdk.FaceTecCustomization;
import com.facetec.sdk.FaceTecFaceScanResultCallback;
import com.facetec.sdk.FaceTecSDK;
import com.facetec.sdk.FaceTecSessionActivity;
import com.facetec.sdk.FaceTecSessionResult;
import com.facetec.sdk.FaceTecSessionStatus;
import com.facetec.sdk.FaceTecVocalGuidanceCustomization;

import de.valvidex.ai.websocket.ClassificationResponse;
import de.valvidex.ai.websocket.ClassificationResult;
import de.valvidex.ai.websocket.DocumentOption;
import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.ai.websocket.FaceComparisonResponse;
import de.valvidex.ai.websocket.FaceTecLivenessResponse;
import de.valvidex.ai.websocket.LookLeftFaceImageVerificationResponse;
import de.valvidex.ai.websocket.LookRightFaceImageVerificationResponse;
import de.valvidex.ai.websocket.OcrResponse;
import de.valvidex.ai.websocket.OcrResult;
import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SecurityFeatureResponse;
import de.valvidex.ai.websocket.SecurityFeatureShowFrontInstructionResponse;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.ShowFacetecInstructionResponse;
import de.valvidex.ai.websocket.additionalDocument.AddDocumentImageCaptureResponse;
import de.valvidex.ai.websocket.additionalDocument.StartDocumentComponentResponse;
import de.valvidex.ai.websocket.banktransfer.BankTransferStartResponse;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.emiratesnfc.StartEmiratesNfcComponentResponse;
import de.valvidex.ai.websocket.esigning.EsigningGetApprovalPhrasesResponse;
import de.valvidex.ai.websocket.esigning.EsigningInputMobileNumberResponse;
import de.valvidex.ai.websocket.nfc.GenerateOauthTokenResponse;
import de.valvidex.ai.websocket.nfc.StartNfcComponentResponse;
import de.valvidex.ai.websocket.otpauth.EnterOtpResponse;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowResult;
import de.valvidex.core.capture.CameraCapture;
import de.valvidex.core.capture.CaptureManager;
import de.valvidex.core.capture.ImageFrameConverter;
import de.valvidex.core.capture.video.RecorderService;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.data.rest.IDnowQesApprovalPhrase;
import de.valvidex.core.dto.BooleanStateData;
import de.valvidex.core.dto.FlagStateData;
import de.valvidex.core.dto.IntStateData;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.dto.StateValueData;
import de.valvidex.core.dto.StringStateData;
import de.valvidex.core.facetec.FaceScanProcessor;
import de.valvidex.core.facetec.FaceTecCallbacks;
import de.valvidex.core.facetec.FaceTecSessionHelper;
import de.valvidex.core.facetec.FaceTecSettings;
import de.valvidex.core.facetec.PublicKeyConstants;
import de.valvidex.core.network.ConnectionListener;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.nfc.ReadIdNfcHelper;
import de.valvidex.core.processing.IDnowTracker;
import de.valvidex.core.processing.IDnowTrackerInterface;
import de.valvidex.core.services.SessionDispatcher;
import de.valvidex.core.services.TrackingDispatcher;
import de.valvidex.core.store.FontCache;
import de.valvidex.core.store.TreeStore;
import de.valvidex.core.ui.component.IDnowLottieFlashLight;
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity;
import de.valvidex.core.ui.main.AbortPopupFragment;
import de.valvidex.core.ui.main.AbortReasonFragment;
import de.valvidex.core.ui.main.AlertHideRunnable;
import de.valvidex.core.ui.main.BankTransferFragment;
import de.valvidex.core.ui.main.BankTransferLandingFragment;
import de.valvidex.core.ui.main.ConfirmPhoneFragment;
import de.valvidex.core.ui.main.CountryPickerFragment;
import de.valvidex.core.ui.main.DocumentCaptureFragment;
import de.valvidex.core.ui.main.EnterOtpFragment;
import de.valvidex.core.ui.main.FaceInstructionFragment;
import de.valvidex.core.ui.main.FaceTecInstructionFragment;
import de.valvidex.core.ui.main.FinishFragment;
import de.valvidex.core.ui.main.IdCardInstructionFragment;
import de.valvidex.core.ui.main.IdSelectionFragment;
import de.valvidex.core.ui.main.IdentAbortedFragment;
import de.valvidex.core.ui.main.IntroFragment;
import de.valvidex.core.ui.main.ManualSelfieFragment;
import de.valvidex.core.ui.main.NfcLandingFragment;
import de.valvidex.core.ui.main.OcrResultFragment;
import de.valvidex.core.ui.main.QesApprovalFragment;
import de.valvidex.core.ui.main.QuitPopupFragment;
import de.valvidex.core.ui.main.RatingDialogFragment;
import de.valvidex.core.ui.main.SignCodeFragment;
import de.valvidex.core.ui.main.TaskRunnable;
import de.valvidex.core.ui.main.ImagePreviewFeedbackFragment;
import de.valvidex.core.ui.main.UserInputFragment;
import de.valvidex.core.ui.main.VideoRecordingFragment;
import de.valvidex.core.ui.main.WebViewFragment;
import de.valvidex.core.ui.presenters.MessagePresenter;
import de.valvidex.core.ui.presenters.PresenterMarker;
import de.valvidex.core.ui.viewinterface.ViewMarker;
import de.valvidex.core.ui.views.IDnowIDCardBorder;
import de.valvidex.core.ui.views.IdentViewHelper;
import de.valvidex.core.ui.views.LoadingOverlayViews;
import de.valvidex.core.ui.views.SessionResultPresenter;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.BrowserUtils;
import de.valvidex.core.util.EidaToolkitManager;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;
import de.valvidex.core.util.PermissionRequester;
import de.valvidex.core.util.ReadIdConfigurator;
import de.valvidex.core.util.ValueUtils;
import de.valvidex.insights.Insights;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as fragment host and as the target of capture and FaceTec callbacks: initViews passes the
 * activity twice to the CaptureManager constructor, and startVideoSelfie passes it as the first
 * argument of the FaceTec session launch. State lives in public fields, so fragments and helpers
 * that hold this activity read and write it directly.
 */
public class IDnowActivity extends BaseIDnowActivity implements FaceTecCallbacks, CaptureManager.CaptureListener, ImageFrameConverter.PreviewProvider {

  /**
   * The view the message presenter shows its messages in: this activity.
   */
  public static class PresenterView implements ViewMarker {
    /**
     * Fixed at construction; initViews wraps this activity in one PresenterView for
     * captureViewPresenter.
     */
    public final IDnowActivity activity;

    public PresenterView(IDnowActivity activity) {
      this.activity = activity;
    }
  }

  /**
   * Hands this activity to the user-input screen, which continues the flow through it.
   */
  public static class ActivityOwner {
    /**
     * Fixed at construction; onAttachFragment creates a fresh ActivityOwner each time a
     * UserInputFragment attaches.
     */
    public final IDnowActivity activity;

    public ActivityOwner(IDnowActivity activity) {
      this.activity = activity;
    }
  }

  /**
   * Static, so it lives for the whole process rather than one activity instance. The approval
   * phrase reply handler sets it the first time phrases arrive and afterwards skips building the
   * consent text and saving PDFs; nothing in this class resets it.
   */
  public static final AtomicBoolean approvalRequested = new AtomicBoolean(false);
  /**
   * Set by startSession to the orchestrator's WebSocketManager. abortSession sends through it when
   * non-null and cancels locally when null, and onDestroy disconnects it and sets it back to null.
   */
  public NetworkClient networkClient;
  /**
   * Created in initViews with argument 2 and registered by startSession as the tracker's listener
   * through addOnTrackingListener.
   */
  public TrackingDispatcher sessionListener;
  /**
   * The state whose reply handleServerResponse is handling; that method's switch is keyed on this
   * value, and when it is null a reply goes straight to dispatchState(currentState).
   * showIdCardInstructionFragment passes it as current_state.
   */
  @Nullable
  public SessionState serverState;
  /**
   * The state the session should show next; most reply branches end with
   * dispatchState(currentState). Only read in this class, and compared with previousState by
   * isStateChanged.
   */
  @Nullable
  public SessionState currentState;
  /**
   * View references filled by initViews. They stay null until initViews runs, and onCreate skips
   * it while camera permission or, from API level 33, notifications are missing, in which case
   * onRequestPermissionsResult runs it later.
   */
  public LottieAnimationView closeButton;
  public LottieAnimationView loadingAnimation;
  public ConstraintLayout loadingLayout;
  public RelativeLayout rootLayout;
  public ConstraintLayout complexLoadingLayout;
  /**
   * While true, the security feature dispatch branch and the SHOW_FRONT_SECURITY_INSTRUCTION reply
   * do nothing, and updateTrackingUi leaves the instruction screen's border as it is. A passed
   * security check and a tracking confirmation reply clear it.
   */
  public boolean suppressNavigation;
  public boolean pendingReload;
  /**
   * True between sending a security feature state in dispatchState and handling its reply.
   */
  public boolean awaitingResult;
  /**
   * Created and started by abortSession after the abort request is sent; onDestroy cancels it
   * through its CountDownTimer type.
   */
  public QueueDrainTimer approvalTimer;
  /**
   * Set when a look-left or look-right state is dispatched. The FACE_COMPARISON and look reply
   * handlers measure elapsed time from it so that a success is shown no earlier than 3000 ms after
   * this moment.
   */
  public long captureStartTime;
  /**
   * Taken from the START_DOCUMENT_COMPONENT reply and passed by showDocumentCaptureFragment as the
   * document_type string argument.
   */
  public String documentTypeName;
  /**
   * Cached by initViews from SessionData.getInstance(); the class uses both this field and direct
   * getInstance() calls.
   */
  public SessionData sessionData;
  public PresenterMarker presenter;
  /**
   * Options from the FRONT_CLASSIFICATION reply, or null when that reply had no data. The manual
   * classification branch puts them into IdSelectionFragment's TreeStore under a time key.
   */
  public Map<String, DocumentOption> documentOptions;
  /**
   * Reply replayed through handleServerResponse by resumeAfterDialog and onSegmentationDone; a
   * null value makes that call return at once.
   */
  public SessionResponse pendingResponse;
  /**
   * OCR results from the last OCR reply that counted as a state change; OCR_CONFIRMATION shows
   * them only when the list is non-empty.
   */
  public List<OcrResult> ocrResults;
  public boolean trackingActive;
  /**
   * The orchestrator singleton cached by initViews; its tracker and messageHandler are read here
   * and each may be null.
   */
  public IDnowOrchestrator orchestrator;
  /**
   * Wraps the loading and overlay views gathered in initViews; showTexts, showLoading, hideLoading
   * and hideOverlay drive them.
   */
  public LoadingOverlayViews loadingViews;
  /**
   * Cleared by releaseSocketClient when it still refers to the listener being released.
   */
  @Nullable
  public ConnectionListener socketClient;
  /**
   * Created in initViews with this activity as its host; shows face check results and finds
   * ManualSelfieFragment and FaceInstructionFragment through that host.
   */
  public SessionResultPresenter faceComparisonHandler;
  /**
   * Cleared by onSegmentationDone.
   */
  public boolean segmentationActive;
  /**
   * Set by onSegmentationDone just before replaying the pending reply. tryAdvanceState clears it
   * and returns false, so the replayed reply dispatches at once; the look-left/right dispatch
   * branch also reads and clears it.
   */
  public boolean stateRetryPending;
  public boolean pendingRetry;
  public boolean faceComparisonPassed;
  /**
   * Copied from AppConfig.selfieSelectByUser when SHOW_FACE_COMPARISON_INSTRUCTION is dispatched,
   * null counting as false. When true, FACE_FRONTAL_IMAGE_VERIFICATION opens ManualSelfieFragment
   * instead of the timed automatic send, and the FACE_COMPARISON reply passes it to showResult.
   */
  public boolean lowLightMode;
  /**
   * Set when a FRONT_CLASSIFICATION reply arrives while captureViewPresenter is busy, which routes
   * to FRONT_MANUAL_CLASSIFICATION; cleared by onSegmentationDone.
   */
  public boolean manualClassification;
  public boolean classificationDone;
  /**
   * IdentViewHelper whose activity is this one; used to find the IdCardInstructionFragment and to
   * push state changes into it.
   */
  public IdentViewHelper documentBorderHandler;
  /**
   * Its busy flag sends FRONT_CLASSIFICATION replies to manual selection and becomes the
   * document_not_allowed argument of IdSelectionFragment; resumeAfterDialog shows its queued
   * messages before replaying a reply.
   */
  public MessagePresenter captureViewPresenter;
  /**
   * Copied from AppConfig.flagJ, null counting as false, each time a security feature state is
   * dispatched.
   */
  public boolean securityFeatureFlag;
  /**
   * The state dispatchState last finished with; a dispatch deferred by a visible fragment does not
   * update it.
   */
  public SessionState previousState;
  /**
   * Type number of the last document instruction screen built or updated here; a tracking
   * confirmation reply removes that screen only when it equals 3.
   */
  public int fragmentType;
  /**
   * FaceScanProcessor of the current FaceTec session, created by startVideoSelfie. Its
   * resultCallback receives scan blobs, and its active flag decides whether a completed session
   * counts as a success. onDestroy drops it.
   */
  public FaceScanProcessor faceTecCallbackHolder;
  /**
   * Document type handed to instruction and capture screens; the front OCR instruction resets it
   * to IDCARD.
   */
  public DocumentType documentType;
  /**
   * Result of a ReadID activity, kept together with the two fields below by onActivityResult for
   * request codes 100 and 101 and processed by onResume while pendingActivityResult is set.
   */
  public int activityResultCode;
  public int activityRequestCode;
  public Intent activityResultData;
  /**
   * Created in onCreate. The frontal verification branch uses getAndSet(true), so its first pass
   * adds FaceInstructionFragment and later passes update it; FACE_LIVENESS sets it back to false
   * when it removes that screen.
   */
  public AtomicBoolean fragmentSwitchFlag;
  /**
   * Created in onCreate on the main looper.
   */
  public IDnowActivityHandler mainHandler;
  /**
   * Activity-level card border; hidden after a successful OCR reply and toggled by
   * updateTrackingUi.
   */
  public IDnowIDCardBorder idCardBorder;
  public PreviewView cameraPreview;
  public TextView complexLoadingTitle;
  public TextView complexLoadingDescription;
  /**
   * Camera controller built in initViews; the camera and torch helpers below change its mode
   * through hasSettingsChanged and updateCaptureMode.
   */
  public CaptureManager cameraController;
  public final String logTag;
  /**
   * Starts true; several states set it to false when capture should stop, and nothing in this
   * class sets it true again.
   */
  public boolean captureActive;
  /**
   * When set, resumeAfterDialog clears it and either shows the next queued message or replays
   * pendingResponse; it is checked before pendingResume.
   */
  public boolean pendingApprovalCheck;
  /**
   * Set when dispatchState is deferred because a fragment is visible; resumeAfterDialog clears it
   * and retries navigation after 300 ms.
   */
  public boolean pendingResume;
  public boolean keepCamera;
  /**
   * True from a ReadID or toolkit launch until its result comes back. onPause leaves the
   * connection alone while it is set; onActivityResult clears it for request codes 100 and 101.
   */
  public boolean externalActivityLaunched;
  /**
   * Set when the NFC_MRZ_SCANNING flow starts so that NFC_DATA_VERIFICATION later opens the NFC
   * reader directly; cleared when ReadID reports errors.
   */
  public boolean mrzFlowActive;
  /**
   * True while a FaceTec session or its recording setup is running; onPause keeps the connection
   * while it is set, and onActivityResult clears it.
   */
  public boolean faceTecRunning;
  /**
   * Failed ReadID attempts counted by retryReadId against AppConfig.nfcRetryCount, default 2; a
   * successful MRZ or NFC result resets it to 0.
   */
  public int readIdRetryCount;
  /**
   * Starts true. When true, a processed liveness reply feeds its scan blob into the open FaceTec
   * session; after onActivityResult sets it false once a session result arrives, such a reply
   * dispatches the next state instead.
   */
  public boolean faceTecRetryAllowed;
  /**
   * Set by handleStateRequest and cleared by the SHOW_FACETEC_INSTRUCTION reply. While set, a
   * FACETEC_LIVENESS dispatch starts the session instead of reopening the instruction screen.
   */
  public boolean faceTecInstructionPending;
  /**
   * Counts approval phrase requests repeated after empty replies; the tenth repeat is the last,
   * and a BANKTRANSFER_START reply that reaches the end of its branch resets it.
   */
  public int approvalPhraseRetryCount;
  /**
   * Passed to tryAdvanceState by the classification reply handler so that remaining in a
   * segmentation state also counts as a repeat.
   */
  public final ArrayList<SessionState> segmentationStates;
  /**
   * Passed to tryAdvanceState by the document image capture reply handler; covers both
   * segmentation and classification states.
   */
  public final ArrayList<SessionState> classificationStates;
  /**
   * Set by onActivityResult for request codes 100 and 101. onResume clears it and processes the
   * stored result, but while a toolkit result is pending that takes the turn and this one waits
   * for a later onResume.
   */
  public boolean pendingActivityResult;

  /**
   * Capture and FaceTec retry start enabled, every other flag false and both retry counters 0. The
   * two state lists are ArrayLists because tryAdvanceState takes that type, which Arrays.asList
   * alone does not give.
   */
  public IDnowActivity() {
    this.logTag = "IDnowActivity";
    this.captureActive = true;
    this.pendingApprovalCheck = false;
    this.pendingResume = false;
    this.keepCamera = false;
    this.externalActivityLaunched = false;
    this.mrzFlowActive = false;
    this.faceTecRunning = false;
    this.readIdRetryCount = 0;
    this.faceTecRetryAllowed = true;
    this.faceTecInstructionPending = false;
    this.approvalPhraseRetryCount = 0;
    this.segmentationStates = new ArrayList<SessionState>(Arrays.asList(new SessionState[] {SessionState.FRONT_SEGMENTATION, SessionState.BACK_SEGMENTATION}));
    this.classificationStates = new ArrayList<SessionState>(Arrays.asList(new SessionState[] {SessionState.FRONT_SEGMENTATION, SessionState.BACK_SEGMENTATION, SessionState.FRONT_CLASSIFICATION, SessionState.BACK_CLASSIFICATION}));
    this.pendingActivityResult = false;
  }

  /**
   * Launches the ReadID MRZ scanner with request code 100. Every ReadID type is reached through
   * Class.forName and reflective calls; any exception is printed and leaves the intent null, in
   * which case nothing is launched. externalActivityLaunched is set first so onPause keeps the
   * session while the scanner is in front, and the result is taken up in onResume.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void startMrzScan() {
    this.externalActivityLaunched = true;
    Intent mrzIntent = null;
    try {
      Object[] args = new Object[4];
      args[0] = this;
      Class mrzConfigClass = Class.forName("com.readid.core.configuration.MRZConfiguration");
      Object mrzConfig = mrzConfigClass.getConstructor().newInstance();
      mrzConfigClass.getMethod("setManualInputEnabled", boolean.class).invoke(mrzConfig, Boolean.FALSE);
      Object[] resultModeArgs = new Object[1];
      Class resultModeClass = Class.forName("com.readid.core.configuration.MRZResultMode");
      // Result mode NONE is set on the MRZ configuration; the result is read afterwards through
      // ReadID.getResult in onResume.
      resultModeArgs[0] = Enum.valueOf(resultModeClass, "NONE");
      mrzConfigClass.getMethod("setMRZResultMode", resultModeClass).invoke(mrzConfig, resultModeArgs);
      Class configurationClass = Class.forName("com.readid.core.configuration.Configuration");
      // The configuration is built from customerCity, which the START_NFC_COMPONENT reply fills
      // with the OAuth token.
      args[1] = ReadIdConfigurator.createConfiguration(SessionData.getInstance().customerCity);
      args[2] = mrzConfig;
      // A null NFC configuration makes this an MRZ-only launch; startNfcScan does the reverse.
      args[3] = null;
      ReadIdConfigurator.applyBranding(this);
      Class nfcConfigClass = Class.forName("com.readid.core.configuration.NFCConfiguration");
      // createIntent is static, so it is invoked with a null receiver and the four arguments in
      // declared order: context, configuration, MRZ configuration, NFC configuration.
      mrzIntent = (Intent)Class.forName("com.readid.core.ReadID").getMethod("createIntent", Context.class, configurationClass, mrzConfigClass, nfcConfigClass).invoke(null, args);
    } catch(Exception e) {
      e.printStackTrace();
      e.getMessage();
    }
    if(mrzIntent != null) {
      this.startActivityForResult(mrzIntent, 100);
      this.overridePendingTransition(R.anim.idnow_readid_slide_in_right, R.anim.idnow_readid_slide_out_left);
    }
  }

  /**
   * Launches the ReadID NFC reader with request code 101, using the same reflective calls and
   * failure handling as startMrzScan; a failure leaves nothing launched and the result is taken up
   * in onResume.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void startNfcScan() {
    this.externalActivityLaunched = true;
    Intent nfcIntent = null;
    try {
      // An access key stored by a successful MRZ scan takes precedence (extraData, set in onResume
      // for request 100). Only when there is none, and nfcDocumentNumber holds a document number, is a key
      // built from the document number, birthday and expiry that START_NFC_COMPONENT stored. If
      // both are missing, the null key is passed to ReadID unchanged.
      Object accessKey = SessionData.getInstance().extraData;
      if(accessKey == null && !TextUtils.isEmpty(SessionData.getInstance().nfcDocumentNumber)) {
        Class<?> accessKeyClass = Class.forName("com.readid.core.results.ICAONFCAccessKey");
        Class<?> docTypeConfigClass = Class.forName("com.readid.core.configuration.DocumentType");
        Constructor<?> constructor = accessKeyClass.getConstructor(String.class, String.class, String.class, docTypeConfigClass);
        // Arguments follow the constructor looked up above: three strings, then the document type
        // enum.
        Object[] keyArgs = new Object[4];
        keyArgs[0] = SessionData.getInstance().nfcDocumentNumber;
        keyArgs[1] = SessionData.getInstance().customerAddress;
        keyArgs[2] = SessionData.getInstance().expiryFallback;
        String nfcDocumentType = SessionData.getInstance().nfcDocumentType;
        Enum readIdDocumentType;
        // A null nfcDocumentType makes the string switch throw, and the catch below turns that
        // into a null enum argument.
        try {
          Class documentTypeEnum = Class.forName("com.readid.core.configuration.DocumentType");
          // Maps the server's document type onto ReadID's DocumentType enum
          switch(nfcDocumentType) {
            case "PASSPORT":
              readIdDocumentType = Enum.valueOf(documentTypeEnum, "PASSPORT");
              break;
            case "DRIVERS_LICENSE":
              readIdDocumentType = Enum.valueOf(documentTypeEnum, "DRIVERS_LICENSE");
              break;
            // Any value other than the two named ones maps to ID_CARD.
            default:
              readIdDocumentType = Enum.valueOf(documentTypeEnum, "ID_CARD");
              break;
          }
        } catch(Exception e) {
          e.printStackTrace();
          readIdDocumentType = null;
        }
        keyArgs[3] = readIdDocumentType;
        accessKey = constructor.newInstance(keyArgs);
      }
      Object[] args = new Object[4];
      args[0] = this;
      Class nfcConfigClass = Class.forName("com.readid.core.configuration.NFCConfiguration");
      Object nfcConfig = nfcConfigClass.getConstructor().newInstance();
      Boolean falseValue = Boolean.FALSE;
      // Both ReadID result screens are switched off, and result mode NONE below leaves result
      // reading to onResume.
      nfcConfigClass.getMethod("setShowVerificationResultEnabled", boolean.class).invoke(nfcConfig, falseValue);
      nfcConfigClass.getMethod("setShowSecurityResultEnabled", boolean.class).invoke(nfcConfig, falseValue);
      nfcConfigClass.getMethod("setNFCAccessKey", Class.forName("com.readid.core.results.NFCAccessKey")).invoke(nfcConfig, accessKey);
      Object[] nfcModeArgs = new Object[1];
      Class nfcResultModeClass = Class.forName("com.readid.core.configuration.NFCResultMode");
      nfcModeArgs[0] = Enum.valueOf(nfcResultModeClass, "NONE");
      nfcConfigClass.getMethod("setNFCResultMode", nfcResultModeClass).invoke(nfcConfig, nfcModeArgs);
      nfcConfigClass.getMethod("setSkipButtonAttempts", int.class).invoke(nfcConfig, -1);
      Class configurationClass = Class.forName("com.readid.core.configuration.Configuration");
      // Unlike startMrzScan, the configuration here is built from customerZip, the token stored by
      // the GENERATE_OAUTH_TOKEN reply.
      args[1] = ReadIdConfigurator.createConfiguration(SessionData.getInstance().customerZip);
      // A null MRZ configuration makes this an NFC-only launch.
      args[2] = null;
      args[3] = nfcConfig;
      ReadIdConfigurator.applyBranding(this);
      Class mrzConfigClass = Class.forName("com.readid.core.configuration.MRZConfiguration");
      nfcIntent = (Intent)Class.forName("com.readid.core.ReadID").getMethod("createIntent", Context.class, configurationClass, mrzConfigClass, nfcConfigClass).invoke(null, args);
    } catch(Exception e) {
      e.printStackTrace();
      e.getMessage();
    }
    if(nfcIntent != null) {
      this.startActivityForResult(nfcIntent, 101);
      this.overridePendingTransition(R.anim.idnow_readid_slide_in_right, R.anim.idnow_readid_slide_out_left);
    }
  }

  /**
   * A visible instruction screen is updated in place to type 11 rather than replaced. In the
   * security feature states the hint is hidden. Without a visible screen, a new one is
   * pushed with type 11.
   */
  public final void refreshDocumentFragment() {
    // showIdCardInstructionFragment uses replace, so a screen that exists but is hidden is swapped
    // out rather than reused.
    IdCardInstructionFragment instructionFragment = IdCardInstructionFragment.find(this);
    if(instructionFragment != null && instructionFragment.isVisible()) {
      this.fragmentType = 11;
      SessionState state = this.currentState;
      DocumentType documentType = this.documentType;
      instructionFragment.fragmentType = 11;
      instructionFragment.sessionState = state;
      instructionFragment.documentType = documentType;
      // The timing event name is derived from the current state together with type 11.
      InsightsLogger.startEvent(InsightsLogger.getScreenName(state, 11));
      SessionState fragmentState = instructionFragment.sessionState;
      // A null fragment state also lands in the else branch and hides the popup.
      if(fragmentState != null && fragmentState != SessionState.FRONT_SECURITY_FEATURE && fragmentState != SessionState.BACK_SECURITY_FEATURE) {
        instructionFragment.showInstructionForState(fragmentState, instructionFragment.fragmentType);
      }
      else {
        instructionFragment.instructionPopup.setVisibility(8);
      }
      return;
    }
    // Passes currentState and documentType; the new screen also receives serverState as
    // current_state.
    this.showIdCardInstructionFragment(this.currentState, 11, this.documentType);
  }

  /**
   * Acts on the stored currentState. With none, dispatchState(null) is reached, which maps null to
   * PROCESS_FAILED and ends in the error path. Otherwise faceTecInstructionPending is set first,
   * and the state picks one action: resend it, start a ReadID scanner, open the toolkit activity,
   * or show a loader before resending.
   */
  public final void handleStateRequest(SessionState state) {
    if(this.currentState == null) {
      this.dispatchState(null);
      return;
    }
    this.faceTecInstructionPending = true;
    SessionState currentState = this.currentState;
    if(currentState == SessionState.SHOW_FACETEC_INSTRUCTION) {
      this.loadingViews.showTexts("", "", "", "");
      // The instruction state is sent back to the server unchanged with no payload.
      IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(this.currentState, null));
    }
    else if(currentState == SessionState.FACETEC_LIVENESS) {
      // Because faceTecInstructionPending was just set, the FACETEC_LIVENESS dispatch goes to the
      // recording or video selfie start rather than back to the instruction screen, unless
      // dispatchState defers because a fragment is visible.
      FragmentNavigator.removeFragment(this, FaceTecInstructionFragment.class);
      this.loadingViews.showTexts("", "", "", "");
      this.dispatchState(this.currentState);
    }
    else if(currentState == SessionState.NFC_MRZ_SCANNING) {
      this.startMrzScan();
    }
    else if(currentState == SessionState.NFC_DATA_VERIFICATION) {
      this.startNfcScan();
    }
    else if(currentState == SessionState.EMIRATES_NFC_DATA_PROCESS) {
      EidaToolkitManager.getInstance();
      // toolkitBusy is raised before the launch so onPause keeps the connection open and onResume
      // later reads the toolkit's result path.
      EidaToolkitManager.toolkitBusy.set(true);
      this.startActivity(new Intent(this, IDnowEmiratesNfcActivity.class));
      this.overridePendingTransition(R.anim.idnow_readid_slide_in_right, R.anim.idnow_readid_slide_out_left);
    }
    else if(currentState == SessionState.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS) {
      FragmentNavigator.removeFragment(this, QesApprovalFragment.class);
      // Each text is passed as a label key followed by its default.
      this.loadingViews.showTexts("idnow.platform.qes.contract.loader.SMS.title", "Sending SMS", "idnow.platform.qes.contract.loader.SMS.message", "Sending you an SMS with the signing code...");
      InsightsLogger.recordEvent("Sending SMS loader shown");
      InsightsLogger.startEvent("TS_Sending SMS loader");
      IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(this.currentState, null));
    }
    else {
      // Any other state is resent unchanged with no payload.
      IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(currentState, null));
    }
  }

  /**
   * Replaces the content of the root container with a ManualSelfieFragment tagged
   * ManualSelfieFragment and adds the swap to the back stack; value becomes fragment_type. The
   * close button is hidden first.
   */
  public final void showManualSelfieFragment(SessionState state, int value) {
    this.hideCloseButton(false);
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    Bundle args = new Bundle();
    args.putInt("fragment_type", value);
    args.putSerializable("session_state", state);
    Fragment fragment = new ManualSelfieFragment();
    fragment.setArguments(args);
    transaction.replace(R.id.activity_idnow_root, fragment, "ManualSelfieFragment");
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * Replaces the root content with a new IdCardInstructionFragment and records value in
   * fragmentType. sessionState is what the screen shows, while current_state carries serverState,
   * the state whose reply is being handled.
   */
  public final void showIdCardInstructionFragment(SessionState sessionState, int value, DocumentType documentType) {
    this.fragmentType = value;
    this.hideCloseButton(false);
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    SessionState currentState = this.serverState;
    Bundle args = new Bundle();
    args.putInt("fragment_type", value);
    args.putSerializable("session_state", sessionState);
    args.putSerializable("current_state", currentState);
    args.putSerializable("document_type", documentType);
    Fragment fragment = new IdCardInstructionFragment();
    fragment.setArguments(args);
    transaction.replace(R.id.activity_idnow_root, fragment, IdCardInstructionFragment.class.getSimpleName());
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * Decides whether a reply should wait instead of dispatching. Only when no retry is pending and
   * isDebugMode() is true does it look at currentState: if it equals previousState or is in
   * repeatableStates, DelayedNavigation action 1 is posted after 1000 ms and true is returned, so
   * the caller skips its own dispatch. Example: a FRONT_CLASSIFICATION reply while currentState is
   * FRONT_SEGMENTATION, with segmentationStates passed, returns true.
   */
  public final boolean tryAdvanceState(@Nullable ArrayList<SessionState> repeatableStates) {
    if(!this.stateRetryPending && AppConfig.getInstance().isDebugMode()) {
      SessionState sessionState = this.currentState;
      if(sessionState != null && (sessionState == this.previousState || repeatableStates != null && repeatableStates.contains(sessionState))) {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigation(this, 1), 1000L);
        return true;
      }
      return false;
    }
    // Every other path clears a pending retry and returns false, so a retry set by
    // onSegmentationDone is used up by the first call.
    this.stateRetryPending = false;
    return false;
  }

  /**
   * Turns a state into screens, camera settings and outgoing messages. When hasVisibleFragment
   * reports true only pendingResume is set, and previousState keeps its old value. Otherwise
   * previousState takes the dispatched state after the switch, so isStateChanged inside a branch
   * still compares currentState with the state dispatched before this one.
   */
  public final void dispatchState(SessionState requestedState) {
    if(this.hasVisibleFragment()) {
      this.pendingResume = true;
      return;
    }
    // A null request is treated as PROCESS_FAILED; handleStateRequest relies on this when there is
    // no current state.
    final SessionState sessionState = requestedState == null ? SessionState.PROCESS_FAILED : requestedState;
    switch(sessionState) {
      case ENTER_OTP: {
        EnterOtpFragment otpFragment = (EnterOtpFragment) this.getSupportFragmentManager().findFragmentByTag(EnterOtpFragment.class.getSimpleName());
        // The OTP screen is added only on a new state and only when it is not already visible, so
        // repeated dispatches do not stack it.
        if(this.isStateChanged() && (otpFragment == null || !otpFragment.isVisible())) {
          FragmentNavigator.addFragment(this, R.id.activity_idnow_root, EnterOtpFragment.class, null, true, 0, 0);
        }
        break;
      }
      case SHOW_FRONT_OCR_INSTRUCTION:
      case SHOW_BACK_OCR_INSTRUCTION: {
        if(this.isStateChanged()) {
          SessionState state = this.currentState;
          // Only the front instruction resets documentType to IDCARD; the back instruction keeps
          // the type chosen earlier.
          if(state != null && state == SessionState.SHOW_FRONT_OCR_INSTRUCTION) {
            this.documentType = DocumentType.IDCARD;
          }
          // Type 10 is passed, with currentState rather than the requested state.
          this.showIdCardInstructionFragment(state, 10, this.documentType);
        }
        // The front camera mode is set in both cases; isDebugMode() only decides the flag passed
        // to setFrontCamera.
        if(AppConfig.getInstance().isDebugMode()) {
          this.setFrontCamera(true);
          break;
        }
        this.setFrontCamera(false);
        break;
      }
      case FRONT_MANUAL_CLASSIFICATION: {
        this.captureActive = false;
        Map<String, DocumentOption> documentOptions = this.documentOptions;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The tag u1 guards against adding a second selection screen while one is visible.
        Fragment fragment = fragmentManager.findFragmentByTag("u1");
        if(fragment != null && fragment.isVisible()) {
          break;
        }
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // A busy presenter is forwarded as document_not_allowed.
        boolean documentNotAllowed = this.captureViewPresenter.busy;
        Fragment idSelectionFragment = new IdSelectionFragment();
        Bundle args = new Bundle();
        TreeStore store = IdSelectionFragment.treeStore;
        // The options travel through the static TreeStore keyed by the current time in
        // milliseconds, and only that key goes into the Bundle; when options are null the key is
        // still passed but nothing is stored under it.
        Long key = System.currentTimeMillis();
        if(documentOptions != null) {
          store.sortedMap.put(key, documentOptions);
        }
        args.putLong("document_option_data", key);
        args.putBoolean("document_not_allowed", documentNotAllowed);
        idSelectionFragment.setArguments(args);
        // add rather than replace keeps the screen below in place.
        transaction.add(R.id.activity_idnow_root, idSelectionFragment, "u1");
        transaction.addToBackStack(null);
        transaction.commit();
        break;
      }
      case FRONT_SEGMENTATION:
      case BACK_SEGMENTATION: {
        // When isDebugMode() is true the capture screen is shown with type 0 and nothing is sent.
        if(AppConfig.getInstance().isDebugMode()) {
          this.showDocumentCaptureFragment(sessionState, 0);
          break;
        }
        // Here the requested state, not currentState, is compared with previousState, so the
        // instruction screen is refreshed once when a segmentation state begins.
        if(sessionState != this.previousState) {
          this.refreshDocumentFragment();
        }
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case FRONT_CLASSIFICATION:
      case BACK_CLASSIFICATION: {
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      // FACE_COMPARISON hides the close button and then shares the plain send used by the two
      // image capture states.
      case FACE_COMPARISON:
        this.hideCloseButton(false);
        // falls through
      case FRONT_DOCUMENT_IMAGE_CAPTURE:
      case BACK_DOCUMENT_IMAGE_CAPTURE: {
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case FRONT_OCR:
      case BACK_OCR: {
        // When the state is unchanged or isDebugMode() is true the screen is left alone and only
        // fragmentType becomes 11; in both paths the OCR state is then sent.
        if(this.isStateChanged() && !AppConfig.getInstance().isDebugMode()) {
          this.refreshDocumentFragment();
        }
        else {
          this.fragmentType = 11;
        }
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case OCR_CONFIRMATION: {
        List<OcrResult> results = this.ocrResults;
        // Results go through OcrResultFragment's static store under a millisecond key; with null
        // or empty results the confirmation screen is skipped and sendCaptureRequest(true) runs
        // instead.
        if(results != null && !results.isEmpty()) {
          Bundle args = new Bundle();
          TreeStore store = OcrResultFragment.resultStore;
          Long key = System.currentTimeMillis();
          store.sortedMap.put(key, results);
          args.putLong("ocr_result_data_key", key);
          FragmentNavigator.addFragment(this, R.id.activity_idnow_root, OcrResultFragment.class, args, true, 0, 0);
          break;
        }
        this.sendCaptureRequest(true);
        break;
      }
      case START_EMIRATES_NFC_COMPONENT:
      case START_NFC_COMPONENT:
      case DOCUMENT_SUPPORTS_NFC:
      case GENERATE_OAUTH_TOKEN: {
        // Document screens are removed before any NFC or token state is sent.
        LoadingOverlayViews.removeDocumentScreens(this);
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case SHOW_FRONT_SECURITY_INSTRUCTION: {
        // With security-feature recording enabled the controller is switched to mode 1 with the
        // second flag set, bypassing setFrontCamera; otherwise setFrontCamera(false) selects mode
        // 1 without it.
        if(SessionData.getInstance().recording != null && SessionData.getInstance().recording.getSfEnabled()) {
          CaptureManager captureManager = this.cameraController;
          if(captureManager.hasSettingsChanged(1, false, true)) {
            captureManager.settings.mode = 1;
            captureManager.updateCaptureMode(false, true);
          }
        }
        else {
          this.setFrontCamera(false);
        }
        // Mirrors the OCR instruction branch; documentType is reset only if currentState is
        // SHOW_FRONT_OCR_INSTRUCTION.
        if(this.isStateChanged()) {
          SessionState state = this.currentState;
          if(state != null && state == SessionState.SHOW_FRONT_OCR_INSTRUCTION) {
            this.documentType = DocumentType.IDCARD;
          }
          this.showIdCardInstructionFragment(state, 10, this.documentType);
        }
        break;
      }
      case BACK_SECURITY_FEATURE:
      case FRONT_SECURITY_FEATURE: {
        // The whole branch is skipped while suppressNavigation is set.
        if(!this.suppressNavigation) {
          Boolean flagJ = AppConfig.getInstance().flagJ;
          this.securityFeatureFlag = flagJ != null && flagJ;
          this.awaitingResult = true;
          // The state is sent before the instruction screen is refreshed to type 11.
          IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
          this.refreshDocumentFragment();
          Boolean flagP = AppConfig.getInstance().disableFlashlight;
          // The torch is switched on unless disableFlashlight is true; a null value counts as
          // false and leaves the torch on.
          this.setTorch(!(flagP != null && flagP));
        }
        break;
      }
      case FACE_LOOKLEFT_IMAGE_VERIFICATION:
      case FACE_LOOKRIGHT_IMAGE_VERIFICATION: {
        // The timestamp is taken on every dispatch, before the early send, so the reply handler
        // measures from here.
        this.captureStartTime = System.currentTimeMillis();
        // An unchanged state with no pending retry sends at once. A new state, or one replayed by
        // onSegmentationDone, opens the manual selfie screen with type 4 and sends nothing.
        // Example: moving from FACE_FRONTAL_IMAGE_VERIFICATION to FACE_LOOKLEFT_IMAGE_VERIFICATION
        // opens the screen; dispatching FACE_LOOKLEFT_IMAGE_VERIFICATION again then sends.
        if(!this.isStateChanged() && !this.stateRetryPending) {
          IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
          break;
        }
        this.showManualSelfieFragment(sessionState, 4);
        this.stateRetryPending = false;
        break;
      }
      case FACE_LIVENESS: {
        // The instruction screen is removed and the switch flag reset, so the next frontal
        // verification adds a fresh one.
        if(FaceInstructionFragment.find(this) != null) {
          FragmentNavigator.removeFragment(this, FaceInstructionFragment.class);
          this.fragmentSwitchFlag.set(false);
        }
        this.loadingViews.showTexts("idnow.platform.sendingResults.header", "", "idnow.platform.FinishIdent.sendingResult", "");
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case START_DOCUMENT_COMPONENT: {
        this.loadingViews.showLoading(this);
        // The loader is shown first and the state is sent 1000 ms later from the overlay view's
        // queue.
        this.complexLoadingLayout.postDelayed(new Runnable() {
          @Override
          public void run() {
            IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
          }
        }, 1000L);
        break;
      }
      case SHOW_FACE_COMPARISON_INSTRUCTION: {
        LoadingOverlayViews.removeDocumentScreens(this);
        Boolean flagK = AppConfig.getInstance().selfieSelectByUser;
        // A null setting counts as false.
        this.lowLightMode = flagK != null && flagK;
        // When set, the back camera is configured with its flag on and the user picks the selfie
        // manually on a type 0 screen; otherwise the branch continues into the liveness
        // instruction.
        if(this.lowLightMode) {
          this.setBackCamera(true);
          this.hideCloseButton(false);
          ManualSelfieFragment.show(this, 0, sessionState);
          break;
        }
      }
      // falls through
      case SHOW_LIVENESS_INSTRUCTION: {
        // setBackCamera also clears captureActive.
        this.setBackCamera(false);
        if(this.isStateChanged()) {
          // On a new state the tracking border is hidden, trackingActive is set, and the selfie
          // screen is shown with type 0.
          this.updateTrackingUi(false);
          this.trackingActive = true;
          this.showManualSelfieFragment(sessionState, 0);
        }
        break;
      }
      case SHOW_DOCUMENT_INSTRUCTION: {
        this.setFrontCamera(true);
        if(this.isStateChanged()) {
          this.showDocumentCaptureFragment(sessionState, 2);
        }
        break;
      }
      case FACE_FRONTAL_IMAGE_VERIFICATION: {
        // With manual selfie selection the screen opens with type 1 and the timed send below is
        // not scheduled.
        if(this.lowLightMode) {
          this.hideCloseButton(false);
          ManualSelfieFragment.show(this, 1, sessionState);
          break;
        }
        if(this.isStateChanged()) {
          SessionState lastServerState = this.serverState;
          // No instruction screen is handled when serverState is null or FACE_COMPARISON.
          if(lastServerState != null && lastServerState != SessionState.FACE_COMPARISON) {
            // getAndSet returns the old value: false on the first pass, which adds the screen
            // below, and true afterwards, which updates the existing screen.
            if(this.fragmentSwitchFlag.getAndSet(true)) {
              SessionResultPresenter resultPresenter = this.faceComparisonHandler;
              SessionState lastState = this.previousState;
              FaceInstructionFragment instructionFragment = FaceInstructionFragment.find(resultPresenter.activity);
              if(instructionFragment != null) {
                // The same state again shows the instruction at once; a new state waits
                // faceInstructionDelay, default 3000 ms.
                if(sessionState == lastState) {
                  instructionFragment.showInstruction(sessionState, 0);
                }
                else {
                  Integer delay = AppConfig.getInstance().faceInstructionDelay;
                  instructionFragment.showInstruction(sessionState, delay == null ? 3000 : delay.intValue());
                }
              }
            }
            else {
              Bundle args = new Bundle();
              args.putSerializable("session_state", sessionState);
              FragmentNavigator.addFragment(this, R.id.activity_idnow_root, FaceInstructionFragment.class, args, true, R.anim.idnow_slide_up, R.anim.idnow_no_change);
            }
          }
        }
        // Scheduled on every non-manual dispatch, whether or not the state changed; it sends the
        // state with false after faceComparisonFirstImageDelay, default 3000 ms, measured from
        // now.
        Runnable verification = new Runnable() {
          @Override
          public void run() {
            IDnowOrchestrator.getInstance().sendMessage(new BooleanStateData(sessionState, false));
          }
        };
        Integer delay = AppConfig.getInstance().faceComparisonFirstImageDelay;
        this.rootLayout.postDelayed(verification, delay != null ? delay.intValue() : 3000);
        break;
      }
      case SUBMIT_DOCUMENT_DATA_INPUT: {
        this.hideCloseButton(false);
        if(this.isStateChanged()) {
          FragmentNavigator.addFragment(this, R.id.activity_idnow_root, UserInputFragment.class, null, true, R.anim.idnow_slide_in_right, R.anim.idnow_no_change);
        }
        break;
      }
      case ADDITIONAL_DOCUMENT_IMAGE_CAPTURE: {
        this.loadingViews.hideOverlay();
        DocumentCaptureFragment captureFragment = DocumentCaptureFragment.fromActivity(this);
        // A pending upload routes to showAdditionalCapture, which sends directly when currentState
        // is ADDITIONAL_DOCUMENT_IMAGE_CAPTURE; otherwise a type 0 capture screen is shown.
        if(captureFragment != null && captureFragment.pendingUpload) {
          this.showAdditionalCapture();
          break;
        }
        this.showDocumentCaptureFragment(sessionState, 0);
        break;
      }
      case DOCUMENT_IMAGE_CONFIRMATION: {
        if(this.isStateChanged()) {
          DocumentCaptureFragment captureFragment = DocumentCaptureFragment.fromActivity(this);
          // With an upload pending the state is sent with the capture step stored by the
          // ADDITIONAL_DOCUMENT_IMAGE_CAPTURE reply instead of showing a type 1 screen.
          if(captureFragment != null && captureFragment.pendingUpload) {
            SessionState currentState = this.currentState;
            int captureStep = SessionData.getInstance().captureStep;
            IDnowOrchestrator.getInstance().sendMessage(new IntStateData(currentState, captureStep, true));
            break;
          }
          this.showDocumentCaptureFragment(sessionState, 1);
        }
        break;
      }
      case FINISH_DOCUMENT_COMPONENT: {
        DocumentCaptureFragment captureFragment = DocumentCaptureFragment.fromActivity(this);
        // Only a visible capture screen is updated: a pending upload shows the chooser checkmark,
        // otherwise the border turns to the success color, the message changes and both buttons
        // are disabled.
        if(captureFragment != null && captureFragment.isVisible()) {
          if(captureFragment.pendingUpload) {
            captureFragment.chooserCheckmark.setVisibility(0);
            LottieAnimations.loadAnimation(captureFragment.chooserCheckmark, "animation_checkmark.json", R.raw.idnow_animation_checkmark);
            captureFragment.setLoading(false);
          }
          else {
            captureFragment.idCardBorder.setColor(ThemeColors.getColor(ThemeColors.ThemeColor.SUCCESS_COLOR));
            captureFragment.successCheckmark.setVisibility(0);
            LottieAnimations.loadAnimation(captureFragment.successCheckmark, "animation_checkmark.json", R.raw.idnow_animation_checkmark);
            captureFragment.instructionMessage.setText(LabelMapper.getLabelOrDefault("idnow.platform.documentcapture.v2.success.message", "Submitted"));
            captureFragment.setLoading(false);
            captureFragment.continueButton.setEnabled(false);
            captureFragment.retakeLayout.setEnabled(false);
          }
        }
        // The state is sent 3000 ms later whether or not the screen was updated.
        this.rootLayout.postDelayed(() -> IDnowOrchestrator.getInstance().sendMessage(new SessionStateData(sessionState, null)), 3000L);
        break;
      }
      case FRONT_TRACKING_CONFIRMATION:
      case BACK_TRACKING_CONFIRMATION: {
        SessionState state = this.serverState;
        // The message carries serverState as its value.
        StateValueData.StateValue value = new StateValueData.StateValue(state);
        IDnowOrchestrator.getInstance().sendMessage(new StateValueData(sessionState, value));
        break;
      }
      case NFC_MRZ_SCANNING:
      case NFC_DATA_VERIFICATION: {
        LoadingOverlayViews.removeDocumentScreens(this);
        // showMrzFragment may launch the NFC reader directly when the MRZ flow already ran.
        this.showMrzFragment();
        break;
      }
      case EMIRATES_NFC_DATA_PROCESS: {
        this.showMrzFragment();
        break;
      }
      case SHOW_FACETEC_INSTRUCTION: {
        LoadingOverlayViews.removeDocumentScreens(this);
        this.setBackCamera(false);
        // Only a missing fragment triggers the add; one that exists but is hidden is left as it
        // is.
        if((FaceTecInstructionFragment) this.getSupportFragmentManager().findFragmentByTag(FaceTecInstructionFragment.class.getSimpleName()) == null) {
          Bundle args = new Bundle();
          args.putInt("fragment_type", 0);
          args.putSerializable("session_state", sessionState);
          FragmentNavigator.addFragment(this, R.id.activity_idnow_root, FaceTecInstructionFragment.class, args, true, 0, 0);
        }
        break;
      }
      case FACETEC_LIVENESS: {
        // An unchanged state with no pending instruction is a retry: an active FaceTec callback is
        // cancelled and the instruction screen reopened through startFaceTecLiveness.
        if(!this.isStateChanged() && !this.faceTecInstructionPending) {
          if(this.faceTecRunning) {
            FaceScanProcessor processor = this.faceTecCallbackHolder;
            if(processor != null) {
              FaceTecFaceScanResultCallback resultCallback = processor.resultCallback;
              if(resultCallback != null) {
                resultCallback.cancel();
              }
            }
          }
          this.startFaceTecLiveness();
          break;
        }
        // Otherwise, with liveness recording enabled, the recording setup screen opens with type 2
        // and faceTecRunning is set so onPause keeps the session; without recording the FaceTec
        // session starts at once.
        if(SessionData.getInstance().recording != null && SessionData.getInstance().recording.getLivenessEnabled()) {
          this.faceTecRunning = true;
          VideoRecordingFragment.show(this, 2);
          break;
        }
        this.startVideoSelfie();
        break;
      }
      case BANKTRANSFER_START: {
        LoadingOverlayViews.removeDocumentScreens(this);
        FragmentNavigator.addFragment(this, R.id.activity_idnow_root, BankTransferLandingFragment.class, null, true, 0, 0);
        break;
      }
      case BANKTRANSFER_END: {
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case ESIGNING_INPUT_MOBILE_NUMBER: {
        LoadingOverlayViews.removeDocumentScreens(this);
        FragmentNavigator.addFragment(this, R.id.activity_idnow_root, ConfirmPhoneFragment.class, null, true, 0, 0);
        break;
      }
      case ESIGNING_GET_APPROVAL_PHRASES: {
        FragmentNavigator.removeFragment(this, ConfirmPhoneFragment.class);
        this.loadingViews.showTexts("idnow.platform.qes.contract.loader.data.title", "Loading signing data", "idnow.platform.qes.contract.loader.data.message", "Please wait while we fetch the signing data. This might take a few seconds.");
        InsightsLogger.recordEvent("Signing data loader shown");
        InsightsLogger.startEvent("TS_Signing data loader");
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS: {
        this.loadingViews.hideLoading();
        FragmentNavigator.addFragment(this, R.id.activity_idnow_root, QesApprovalFragment.class, null, true, 0, 0);
        break;
      }
      case ESIGNING_ENTER_OTP: {
        SignCodeFragment signCodeFragment = (SignCodeFragment) this.getSupportFragmentManager().findFragmentByTag(SignCodeFragment.class.getSimpleName());
        boolean notShown = !(signCodeFragment != null && signCodeFragment.isVisible());
        SessionState state = this.serverState;
        // The signing code screen is added only when serverState is known and is not already
        // ESIGNING_ENTER_OTP, and when that screen is not visible.
        if(state != null && state != SessionState.ESIGNING_ENTER_OTP && notShown) {
          FragmentNavigator.addFragment(this, R.id.activity_idnow_root, SignCodeFragment.class, null, true, 0, 0);
        }
        break;
      }
      case ESIGNING_SIGNING_SUBMITTED: {
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case PROCESSING_DATA: {
        LoadingOverlayViews.removeDocumentScreens(this);
        // The torch is turned off before the final data is sent.
        this.setTorch(false);
        this.loadingViews.showTexts("idnow.platform.sendingResults.header", "", "idnow.platform.FinishIdent.sendingResult", "");
        IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(sessionState, null));
        break;
      }
      case FINISHED: {
        // Network callbacks are unregistered and the orchestrator released before any of the three
        // outcomes.
        this.unregisterNetworkCallback();
        IDnowOrchestrator.getInstance().release();
        Boolean flagE = AppConfig.getInstance().showFinishScreen;
        // A null showFinishScreen counts as false. With the finish screen on, no result is
        // reported here; with a non-blank redirect link the browser opens it and FINISHED is
        // reported; otherwise FINISHED is reported directly.
        boolean showFinishScreen = flagE != null && flagE;
        // replaceTransactionNumber is applied to the redirect link before the blank check.
        String redirectUrl = AppConfig.replaceTransactionNumber(AppConfig.getInstance().redirectLink);
        if(showFinishScreen) {
          FinishFragment finishFragment = (FinishFragment) this.getSupportFragmentManager().findFragmentByTag(FinishFragment.class.getSimpleName());
          if(finishFragment == null || !finishFragment.isVisible()) {
            FragmentNavigator.addFragment(this, R.id.activity_idnow_root, FinishFragment.class, null, true, 0, 0);
          }
          this.loadingViews.hideOverlay();
          this.loadingViews.hideLoading();
        }
        else if(!ValueUtils.isBlank(redirectUrl)) {
          this.loadingViews.hideOverlay();
          this.loadingViews.hideLoading();
          BrowserUtils.openUrl(this, redirectUrl);
          IDnowOrchestrator.getInstance().finishWithResult(this, new IDnowResult(IDnowResult.ResultType.FINISHED, ""));
        }
        else {
          IDnowOrchestrator.getInstance().finishWithResult(this, new IDnowResult(IDnowResult.ResultType.FINISHED, ""));
        }
        InsightsLogger.recordEvent("Ident finshed");
        break;
      }
      case PROCESS_FAILED: {
        // The message dispatcher is reset before the error result is handed to the orchestrator.
        SessionDispatcher service = this.orchestrator.messageHandler;
        if(service != null) {
          service.reset();
        }
        IDnowOrchestrator.getInstance().handleError(this, new IDnowResult(IDnowResult.ResultType.ERROR, "E171"));
        break;
      }
      default:
        break;
    }
    this.previousState = sessionState;
  }

  /**
   * Replaces the root content with a DocumentCaptureFragment, passing documentTypeName, value as
   * fragment_type, the state and documentType; the swap joins the back stack.
   */
  public final void showDocumentCaptureFragment(SessionState state, int value) {
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    Bundle args = new Bundle();
    args.putString("document_type", this.documentTypeName);
    args.putInt("fragment_type", value);
    args.putSerializable("session_state", state);
    args.putSerializable("id_document_type", this.documentType);
    Fragment fragment = new DocumentCaptureFragment();
    fragment.setArguments(args);
    transaction.replace(R.id.activity_idnow_root, fragment, DocumentCaptureFragment.class.getSimpleName());
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * Handles a reply for serverState, the state that was sent. Null replies and replies whose next
   * state is null or NONE are dropped. Most branches apply the reply's data to fields, SessionData
   * or visible screens and then call dispatchState(currentState); some instead wait for a timer, a
   * user action or another reply.
   */
  public final void handleServerResponse(SessionResponse serverResponse) {
    if(serverResponse == null) {
      return;
    }
    WebSocketResponse response = serverResponse.response;
    if(response.getNextState() == null || response.getNextState() == SessionState.NONE) {
      return;
    }
    SessionState serverState = this.serverState;
    if(serverState == null) {
      this.dispatchState(this.currentState);
      return;
    }
    // Set only in the look-right path and passed to showResult.
    boolean lookRight = false;
    switch(serverState) {
      // The overlay is hidden before the first state is dispatched.
      case START: {
        this.loadingViews.hideOverlay();
        this.dispatchState(this.currentState);
        break;
      }
      case ENTER_OTP: {
        // A non-OTP reply removes the screen and dispatches; an OTP reply is applied only to a
        // visible screen, and nothing at all happens when that screen is hidden.
        if(response instanceof EnterOtpResponse) {
          EnterOtpResponse.Data data = (EnterOtpResponse.Data)response.getData();
          EnterOtpFragment otpFragment = (EnterOtpFragment) this.getSupportFragmentManager().findFragmentByTag(EnterOtpFragment.class.getSimpleName());
          if(otpFragment != null && otpFragment.isVisible()) {
            // currentState is captured now because the 3000 ms delayed dispatch below runs later.
            SessionState currentState = this.currentState;
            IDnowActivity otpActivity = (IDnowActivity)otpFragment.requireActivity();
            switch(data.getOtpAuthResult()) {
              case OTP_DONE:
                // timedOut makes repeated done replies do nothing. With a checkmark view, the next
                // step waits 3000 ms for the animation. Without one, the screen closes and the
                // next state is dispatched immediately.
                if(!otpFragment.timedOut) {
                  otpFragment.timedOut = true;
                  otpFragment.resendText.setEnabled(false);
                  otpFragment.resendText.setEnabled(false);
                  otpFragment.resendText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_2));
                  View loadingView = otpFragment.loadingAnimation;
                  if(loadingView != null && loadingView.getVisibility() == 0) {
                    otpFragment.loadingAnimation.setVisibility(8);
                  }
                  View checkmarkView = otpFragment.successAnimation;
                  if(checkmarkView != null) {
                    if(checkmarkView.getVisibility() != 0) {
                      otpFragment.successAnimation.setVisibility(0);
                    }
                    LottieAnimations.loadAnimation(otpFragment.successAnimation, "animation_checkmark.json", R.raw.idnow_animation_checkmark);
                    // The delayed step checks getView, so nothing runs if the screen was destroyed
                    // during the wait.
                    otpFragment.successAnimation.postDelayed(() -> {
                      if (otpFragment.getView() != null) {
                        IDnowActivity owner = (IDnowActivity) otpFragment.requireActivity();
                        IDnowCommonUtils.hideKeyboard(owner, otpFragment.codeField);
                        FragmentNavigator.removeFragment(owner, EnterOtpFragment.class);
                        owner.dispatchState(currentState);
                      }
                    }, 3000L);
                    break;
                  }
                  IDnowActivity ownerActivity = (IDnowActivity)otpFragment.requireActivity();
                  IDnowCommonUtils.hideKeyboard(otpFragment.requireActivity(), otpFragment.codeField);
                  FragmentNavigator.removeFragment(ownerActivity, EnterOtpFragment.class);
                  ownerActivity.dispatchState(currentState);
                }
                break;
              case OTP_FAILED:
                otpFragment.setLoadingVisible(false);
                // Submit is re-enabled only when the code field holds exactly 6 characters.
                otpFragment.submitButton.setEnabled(otpFragment.codeField.getText().length() == 6);
                // wrongCode lets the mismatch popup appear once per screen instance.
                if(!otpFragment.wrongCode) {
                  otpFragment.wrongCode = true;
                  FragmentActivity hostActivity = otpFragment.requireActivity();
                  View rootView = otpFragment.requireView();
                  String message = LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.wrongOTP", "Verification code does not match.");
                  otpFragment.cancelPopup.showPopup(hostActivity, rootView, message);
                }
                break;
              case RESEND_DONE:
                otpFragment.setLoadingVisible(false);
                // The resend notice is shown once, guarded by otpFailed, and hidden again after
                // 5000 ms.
                if(!otpFragment.otpFailed) {
                  otpFragment.otpFailed = true;
                  otpFragment.resendDoneText.setVisibility(0);
                  otpFragment.resendDoneText.setText(LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.OTPwasResent", "A new verification code was sent to your number."));
                  new Handler(Looper.getMainLooper()).postDelayed(() -> otpFragment.resendDoneText.setVisibility(View.GONE), 5000L);
                }
                break;
              case OTP_MAX_TRIES:
                IDnowCommonUtils.hideKeyboard(otpFragment.requireActivity(), otpFragment.codeField);
                // abortSession tells the server when a client exists and cancels locally
                // otherwise.
                otpActivity.abortSession("APP_CANCELLATION_OTP_MATCH_LIMIT_REACHED");
                break;
              case RESEND_FAILED:
                otpFragment.setLoadingVisible(false);
                // The failure popup appears once, guarded by otpSent, but resetResendState runs on
                // every failure.
                if(!otpFragment.otpSent) {
                  otpFragment.otpSent = true;
                  otpFragment.resendHolder.setVisibility(0);
                  FragmentActivity hostActivity = otpFragment.requireActivity();
                  View rootView = otpFragment.requireView();
                  String message = LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.failureSendOTP", "We were not able to send a code. Please try again.");
                  otpFragment.errorPopup.showPopup(hostActivity, rootView, message);
                }
                otpFragment.resetResendState();
                break;
              case RESEND_MAX_TRIES:
                otpFragment.setLoadingVisible(false);
                otpFragment.resendDoneText.setVisibility(0);
                // The limit message reuses the resend text view in the error color and stays
                // visible.
                otpFragment.resendDoneText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.ERROR));
                otpFragment.resendDoneText.setText(LabelMapper.getLabelOrDefault("idnow.platform.numberVerification.maximumOTPRequestsReached", "You have exceeded the maximum number of verification code requests."));
                break;
              default:
                break;
            }
          }
          break;
        }
        FragmentNavigator.removeFragment(this, EnterOtpFragment.class);
        this.dispatchState(this.currentState);
        break;
      }
      case SHOW_FRONT_OCR_INSTRUCTION:
      case SHOW_BACK_OCR_INSTRUCTION:
      case FRONT_MANUAL_CLASSIFICATION: {
        this.dispatchState(this.currentState);
        break;
      }
      case FRONT_SEGMENTATION:
      case BACK_SEGMENTATION: {
        // With null, only a repeat of previousState makes the reply wait.
        if(!this.tryAdvanceState(null)) {
          this.dispatchState(this.currentState);
        }
        break;
      }
      case FRONT_CLASSIFICATION:
      case BACK_CLASSIFICATION: {
        SessionState classificationState = this.serverState;
        // Only a front classification reply has options and classifications read; back replies go
        // straight to the repeat check.
        if(classificationState != null && classificationState == SessionState.FRONT_CLASSIFICATION) {
          ClassificationResponse classificationResponse = (ClassificationResponse)response;
          ClassificationResponse.Data data = (ClassificationResponse.Data)classificationResponse.getData();
          this.documentOptions = data != null ? data.getDocumentOptions() : null;
          EidaToolkitManager.getInstance();
          // The first classification is read only when the list exists, is non-empty and its first
          // entry is non-null.
          if(data != null && data.getClassifications() != null && data.getClassifications().size() > 0 && data.getClassifications().get(0) != null) {
            String classification = ((ClassificationResult)data.getClassifications().get(0)).getClassification();
            // Documents classified with the "AE" prefix start the Emirates toolkit in the background
            if(classification != null && classification.startsWith("AE")) {
              EidaToolkitManager toolkitManager = EidaToolkitManager.getInstance();
              // The toolkit task is posted once: only when the toolkit is available, no callback
              // is registered and toolkitLoaded is still false, which is then set.
              if(toolkitManager.isToolkitAvailable() && toolkitManager.callbackRef == null) {
                AtomicBoolean initStarted = EidaToolkitManager.toolkitLoaded;
                if(!initStarted.get()) {
                  initStarted.set(true);
                  toolkitManager.workerHandler.post(new TaskRunnable(toolkitManager, this, 2));
                }
              }
            }
          }
          // A busy presenter switches to manual selection and skips the repeat check.
          if(this.captureViewPresenter.busy) {
            this.manualClassification = true;
            this.dispatchState(SessionState.FRONT_MANUAL_CLASSIFICATION);
            break;
          }
        }
        if(!this.tryAdvanceState(this.segmentationStates)) {
          this.dispatchState(this.currentState);
        }
        break;
      }
      case FRONT_DOCUMENT_IMAGE_CAPTURE:
      case BACK_DOCUMENT_IMAGE_CAPTURE: {
        if(!this.tryAdvanceState(this.classificationStates)) {
          this.dispatchState(this.currentState);
        }
        break;
      }
      case FRONT_OCR:
      case BACK_OCR: {
        // The torch goes off for every OCR reply.
        this.setTorch(false);
        if(this.isStateChanged()) {
          OcrResponse.Data data = (OcrResponse.Data)((OcrResponse)response).getData();
          // timeoutSeconds in AppConfig receives the reply's document number.
          this.ocrResults = data.getOcrResults();
          AppConfig.getInstance().timeoutSeconds = data.getDocumentNumber();
          // On success the card border is hidden and tracking stopped, and no state is dispatched:
          // with isDebugMode() true a type 12 instruction screen replaces the current one,
          // otherwise the existing screen is moved to the current state and fragmentType set to
          // 12.
          if(data.isOcrSuccess()) {
            this.idCardBorder.setVisibility(8);
            IDnowTrackerInterface tracker = this.orchestrator.tracker;
            if(tracker != null) {
              tracker.stopTracking();
            }
            if(AppConfig.getInstance().isDebugMode()) {
              this.showIdCardInstructionFragment(this.currentState, 12, this.documentType);
              break;
            }
            this.documentBorderHandler.updateSessionState(this.currentState);
            this.fragmentType = 12;
            break;
          }
          // On failure the tracking border is hidden, tracking stopped, and the next state
          // dispatched.
          this.updateTrackingUi(false);
          IDnowTrackerInterface tracker = this.orchestrator.tracker;
          if(tracker != null) {
            tracker.stopTracking();
          }
          this.dispatchState(this.currentState);
          break;
        }
        // A repeated OCR reply only dispatches.
        this.dispatchState(this.currentState);
        break;
      }
      case OCR_CONFIRMATION: {
        this.captureActive = false;
        FragmentNavigator.removeFragment(this, OcrResultFragment.class);
        this.dispatchState(this.currentState);
        break;
      }
      case START_EMIRATES_NFC_COMPONENT: {
        // Nothing happens when the reply does not change the state.
        if(this.isStateChanged()) {
          StartEmiratesNfcComponentResponse emiratesResponse = (StartEmiratesNfcComponentResponse)response;
          // Only non-null fields overwrite SessionData, so a partial reply keeps earlier values;
          // without data the state is still dispatched.
          if(emiratesResponse.getData() != null) {
            StartEmiratesNfcComponentResponse.Data data = (StartEmiratesNfcComponentResponse.Data)emiratesResponse.getData();
            String cardNumber = data.getCardNumber();
            if(cardNumber != null) {
              SessionData.getInstance().reasonCode = cardNumber;
            }
            String birthday = data.getBirthday();
            if(birthday != null) {
              SessionData.getInstance().reasonText = birthday;
            }
            String expiryDate = data.getExpiryDate();
            if(expiryDate != null) {
              SessionData.getInstance().reasonDetail = expiryDate;
            }
          }
          this.dispatchState(this.currentState);
        }
        break;
      }
      case SHOW_FRONT_SECURITY_INSTRUCTION: {
        if(!this.suppressNavigation) {
          // The timeout from the reply is stored before dispatch; the whole branch is skipped
          // while suppressNavigation is set.
          SessionData.getInstance().securityTimeoutSeconds = ((SecurityFeatureShowFrontInstructionResponse)response).getData().getTimeoutSeconds();
          this.dispatchState(this.currentState);
        }
        break;
      }
      case BACK_SECURITY_FEATURE:
      case FRONT_SECURITY_FEATURE: {
        if(this.isStateChanged()) {
          // On a new state, recording is marked started on the instruction screen, and the
          // security feature service, tracking and torch are all stopped before the result is
          // looked at.
          IdCardInstructionFragment idcard = IdCardInstructionFragment.find(this);
          if(idcard != null) {
            idcard.recordingStarted.set(true);
          }
          SessionDispatcher service = this.orchestrator.messageHandler;
          if(service != null) {
            service.securityFeatureService.abort();
          }
          this.updateTrackingUi(false);
          this.captureActive = false;
          IDnowTrackerInterface tracker = this.orchestrator.tracker;
          if(tracker != null) {
            tracker.stopTracking();
          }
          this.setTorch(false);
          this.awaitingResult = false;
          // A passed check clears suppressNavigation and updates the border without dispatching. A
          // failed check runs DelayedNavigation action 3 after 5000 ms.
          if(((SecurityFeatureResponse)response).getData().getSecurity()) {
            this.suppressNavigation = false;
            this.documentBorderHandler.updateSessionState(this.currentState);
            break;
          }
          this.rootLayout.postDelayed(new DelayedNavigation(this, 3), 5000L);
        }
        break;
      }
      case FACE_COMPARISON: {
        // Success on a new state holds the result until 3000 ms after captureStartTime. Example: a
        // reply 1200 ms after it posts FaceComparisonRunnable with an 1800 ms delay; a reply after
        // 3500 ms shows the result at once, passing lowLightMode to showResult.
        if(((FaceComparisonResponse)response).getData().getResult() && this.isStateChanged()) {
          long elapsedMillis = System.currentTimeMillis() - this.captureStartTime;
          if(elapsedMillis <= 3000L) {
            this.rootLayout.postDelayed(new FaceComparisonRunnable(this), 3000L - elapsedMillis);
            break;
          }
          this.faceComparisonHandler.showResult(this.currentState, LabelMapper.getDisplayName("idnow.platform.facecomparison.v2.finished"), true, this.lowLightMode);
          break;
        }
        // Failure or a repeated reply removes the visible selfie and instruction screens and
        // dispatches.
        SessionResultPresenter resultPresenter = this.faceComparisonHandler;
        Fragment selfieFragment = ManualSelfieFragment.find(resultPresenter.activity);
        BaseIDnowActivity activity = resultPresenter.activity;
        Fragment instructionFragment = FaceInstructionFragment.find(activity);
        if(selfieFragment != null && selfieFragment.isVisible()) {
          FragmentNavigator.removeFragment(activity, ManualSelfieFragment.class);
        }
        if(instructionFragment != null && instructionFragment.isVisible()) {
          FragmentNavigator.removeFragment(activity, FaceInstructionFragment.class);
        }
        this.dispatchState(this.currentState);
        break;
      }
      case FACE_LOOKLEFT_IMAGE_VERIFICATION:
      case FACE_LOOKRIGHT_IMAGE_VERIFICATION: {
        boolean result;
        // Only the two look reply types carry a result; any other reply dispatches.
        if(response instanceof LookLeftFaceImageVerificationResponse) {
          result = ((LookLeftFaceImageVerificationResponse)response).getData().getResult();
        }
        else {
          if(!(response instanceof LookRightFaceImageVerificationResponse)) {
            this.dispatchState(this.currentState);
            break;
          }
          result = ((LookRightFaceImageVerificationResponse)response).getData().getResult();
          // lookRight becomes true only for a look-right reply and is passed through as the third argument
          // of showResult.
          lookRight = true;
        }
        if(result) {
          SessionState state = this.currentState;
          // The text depends on currentState: FACE_LIVENESS gives the finished label, any other
          // state the picture-taken label.
          String resultText = LabelMapper.getDisplayName(state != null && state == SessionState.FACE_LIVENESS ? "idnow.platform.liveness.v2.finished" : "idnow.platform.liveness.v2.picture.taken");
          long elapsedMillis = System.currentTimeMillis() - this.captureStartTime;
          // Same 3000 ms hold as the face comparison branch; here showResult always gets true as
          // its last argument.
          if(elapsedMillis <= 3000L) {
            this.rootLayout.postDelayed(new ResultDisplayRunnable(this, resultText, lookRight), 3000L - elapsedMillis);
            break;
          }
          this.faceComparisonHandler.showResult(this.currentState, resultText, lookRight, true);
          break;
        }
        // A negative result dispatches without showing anything.
        this.dispatchState(this.currentState);
        break;
      }
      case FACE_LIVENESS: {
        SessionState state = this.currentState;
        // The loader stays when PROCESSING_DATA comes next, which then shows its own loader text.
        if(state != null && state != SessionState.PROCESSING_DATA) {
          this.loadingViews.hideLoading();
        }
        this.dispatchState(this.currentState);
        break;
      }
      case START_DOCUMENT_COMPONENT: {
        this.loadingViews.hideOverlay();
        StartDocumentComponentResponse.Data data = (StartDocumentComponentResponse.Data)((StartDocumentComponentResponse)response).getData();
        // documentTypeName feeds showDocumentCaptureFragment. userInputFields is cleared again when
        // SUBMIT_DOCUMENT_DATA_INPUT is answered.
        this.documentTypeName = data.getDocumentType();
        this.sessionData.userInputFields = data.getUserInputFields();
        this.dispatchState(this.currentState);
        break;
      }
      case SHOW_FACE_COMPARISON_INSTRUCTION:
      case SHOW_LIVENESS_INSTRUCTION:
      case SHOW_DOCUMENT_INSTRUCTION:
      case FACE_FRONTAL_IMAGE_VERIFICATION: {
        this.dispatchState(this.currentState);
        break;
      }
      case SUBMIT_DOCUMENT_DATA_INPUT: {
        this.sessionData.userInputFields = null;
        FragmentNavigator.removeFragment(this, UserInputFragment.class);
        this.hideCloseButton(false);
        this.dispatchState(this.currentState);
        break;
      }
      case ADDITIONAL_DOCUMENT_IMAGE_CAPTURE: {
        this.setTorch(false);
        // The capture step id is stored before dispatch; DOCUMENT_IMAGE_CONFIRMATION sends it back
        // in IntStateData.
        SessionData.getInstance().captureStep = ((AddDocumentImageCaptureResponse)response).getId();
        this.dispatchState(this.currentState);
        this.loadingViews.hideOverlay();
        break;
      }
      case DOCUMENT_IMAGE_CONFIRMATION: {
        this.dispatchState(this.currentState);
        break;
      }
      case FINISH_DOCUMENT_COMPONENT: {
        FragmentNavigator.removeFragment(this, DocumentCaptureFragment.class);
        this.dispatchState(this.currentState);
        break;
      }
      case FRONT_TRACKING_CONFIRMATION:
      case BACK_TRACKING_CONFIRMATION: {
        // Clears suppressNavigation; the instruction screen is removed only when fragmentType is
        // 3.
        this.suppressNavigation = false;
        if(this.fragmentType == 3) {
          FragmentNavigator.removeFragment(this, IdCardInstructionFragment.class);
        }
        this.dispatchState(this.currentState);
        break;
      }
      // The reply is stored in SessionData: nfcDocumentType gets the document type,
      // nfcDocumentNumber the document number, expiryFallback the expiry date, customerAddress
      // the birthday, and customerCity the OAuth token. startNfcScan and startMrzScan read these
      // values back under the same names, so renaming one side means renaming both.
      case START_NFC_COMPONENT: {
        StartNfcComponentResponse.Data data = (StartNfcComponentResponse.Data)((StartNfcComponentResponse)response).getData();
        SessionData.getInstance().nfcDocumentType = data.getDocumentType();
        SessionData.getInstance().nfcDocumentNumber = data.getDocumentNumber();
        SessionData.getInstance().expiryFallback = data.getExpiryDate();
        // Document code and issuing country are stored too; startNfcScan does not read them.
        SessionData.getInstance().documentCodeFallback = data.getDocumentCode();
        SessionData.getInstance().issuingCountryFallback = data.getIssuingCountry();
        SessionData.getInstance().customerAddress = data.getBirthday();
        SessionData.getInstance().customerCity = data.getOauthToken();
        this.dispatchState(this.currentState);
        break;
      }
      case DOCUMENT_SUPPORTS_NFC: {
        this.dispatchState(this.currentState);
        break;
      }
      case GENERATE_OAUTH_TOKEN: {
        // The token lands in customerZip, which startNfcScan uses to build its configuration.
        SessionData.getInstance().customerZip = ((GenerateOauthTokenResponse)response).getData().getToken();
        this.dispatchState(this.currentState);
        break;
      }
      case NFC_MRZ_SCANNING:
      case NFC_DATA_VERIFICATION:
      case EMIRATES_NFC_DATA_PROCESS: {
        NfcLandingFragment nfcFragment = NfcLandingFragment.findFragment(this);
        if(nfcFragment != null && nfcFragment.isVisible()) {
          SessionState lastServerState = this.serverState;
          // readIdSessionId holds the ReadID session id saved after a successful NFC read, and
          // retryReadId clears it when it gives up. Type 3 is therefore picked for NFC
          // verification that has no stored session id; every other case gets type 2. While the
          // landing screen is visible, no state is dispatched here.
          if(lastServerState != null && lastServerState == SessionState.NFC_DATA_VERIFICATION && SessionData.getInstance().readIdSessionId == null) {
            nfcFragment.fragmentType = 3;
            nfcFragment.sessionState = this.currentState;
            nfcFragment.updateViewForState();
            break;
          }
          nfcFragment.fragmentType = 2;
          nfcFragment.sessionState = this.currentState;
          nfcFragment.updateViewForState();
          break;
        }
        this.dispatchState(this.currentState);
        break;
      }
      case SHOW_FACETEC_INSTRUCTION: {
        if(response instanceof ShowFacetecInstructionResponse) {
          ShowFacetecInstructionResponse instructionResponse = (ShowFacetecInstructionResponse)response;
          if(instructionResponse.getData() != null) {
            // The session token is kept in statusMessage; startVideoSelfie passes it to the
            // FaceTec session.
            SessionData.getInstance().statusMessage = ((ShowFacetecInstructionResponse.Data)instructionResponse.getData()).getSessionToken();
          }
        }
        // Clearing the flag returns later FACETEC_LIVENESS dispatches to their retry check.
        this.faceTecInstructionPending = false;
        if(this.isStateChanged()) {
          FragmentNavigator.removeFragment(this, FaceTecInstructionFragment.class);
        }
        this.dispatchState(this.currentState);
        break;
      }
      case FACETEC_LIVENESS: {
        if(response instanceof FaceTecLivenessResponse) {
          FaceTecLivenessResponse.Data data = (FaceTecLivenessResponse.Data)((FaceTecLivenessResponse)response).getData();
          Boolean wasProcessed = data.getWasProcessed();
          String scanResultBlob = data.getScanResultBlob();
          // A processed scan with a blob is a usable result; anything else is treated as a failed
          // attempt.
          if(wasProcessed != null && wasProcessed && scanResultBlob != null) {
            FragmentNavigator.removeFragment(this, FaceTecInstructionFragment.class);
            // While the FaceTec session is still open, the blob is handed to its callback and
            // proceedToNextStep's return becomes the processor's active flag, which
            // onActivityResult checks on completion. Once the session has returned, the state is
            // dispatched instead.
            if(this.faceTecRetryAllowed) {
              FaceScanProcessor faceTecCallbackHolder = this.faceTecCallbackHolder;
              FaceTecFaceScanResultCallback resultCallback = faceTecCallbackHolder.resultCallback;
              if(resultCallback != null) {
                faceTecCallbackHolder.active = resultCallback.proceedToNextStep(scanResultBlob);
              }
              break;
            }
            this.dispatchState(this.currentState);
            break;
          }
          InsightsLogger.recordEvent("Video_selfie try again screen shown");
          // A failed attempt re-enables blob handling, stops liveness recording when it is on and
          // cancels the session callback.
          this.faceTecRetryAllowed = true;
          if(SessionData.getInstance().recording != null && SessionData.getInstance().recording.getLivenessEnabled()) {
            this.stopService(new Intent(this, RecorderService.class));
          }
          FaceTecFaceScanResultCallback resultCallback = this.faceTecCallbackHolder.resultCallback;
          if(resultCallback != null) {
            resultCallback.cancel();
          }
          break;
        }
        this.dispatchState(this.currentState);
        break;
      }
      case BANKTRANSFER_START: {
        BankTransferStartResponse bankTransferResponse = (BankTransferStartResponse)response;
        if(bankTransferResponse.getData() != null) {
          // A visible bank transfer screen ends the branch early, before the retry counter reset.
          Fragment bankFragment = (BankTransferFragment) this.getSupportFragmentManager().findFragmentByTag(BankTransferFragment.class.getSimpleName());
          if(bankFragment != null && bankFragment.isVisible()) {
            break;
          }
          String wizardKey = ((BankTransferStartResponse.Data)bankTransferResponse.getData()).getWizardKey();
          Bundle args = new Bundle();
          args.putString("session_kkey", wizardKey);
          FragmentNavigator.addFragment(this, R.id.activity_idnow_root, BankTransferFragment.class, args, true, 0, 0);
        }
        // Reached when the reply had no data or the screen was just added.
        this.approvalPhraseRetryCount = 0;
        break;
      }
      case BANKTRANSFER_END: {
        FragmentNavigator.removeFragment(this, BankTransferFragment.class);
        FragmentNavigator.removeFragment(this, BankTransferLandingFragment.class);
        this.dispatchState(this.currentState);
        break;
      }
      case ESIGNING_INPUT_MOBILE_NUMBER: {
        // An invalid number shows a dialog and dispatches nothing, so the phone screen stays.
        if(((EsigningInputMobileNumberResponse)response).getData().isValidNumber()) {
          this.dispatchState(this.currentState);
          break;
        }
        this.showMessageDialog(LabelMapper.getLabelOrDefault("idnow.platform.qes.contract.confirmNumber.alert.invalidPhoneNumber.message", "Phone number not valid!"));
        break;
      }
      case ESIGNING_GET_APPROVAL_PHRASES: {
        QesApprovalFragment approvalFragment = (QesApprovalFragment) this.getSupportFragmentManager().findFragmentByTag(QesApprovalFragment.class.getSimpleName());
        // The reply is ignored while the approval screen is visible.
        if(approvalFragment != null && approvalFragment.isVisible()) {
          break;
        }
        EsigningGetApprovalPhrasesResponse.Data data = (EsigningGetApprovalPhrasesResponse.Data)((EsigningGetApprovalPhrasesResponse)response).getData();
        // Non-empty phrases are processed at most once while approvalRequested stays set; later
        // replies end the branch without effect.
        if(data != null && !data.getApprovalPhrases().isEmpty()) {
          List<EsigningGetApprovalPhrasesResponse.Data.ApprovalPhrase> approvalPhrases = data.getApprovalPhrases();
          List<EsigningGetApprovalPhrasesResponse.Data.Document> documents = data.getDocuments();
          AtomicBoolean requested = IDnowActivity.approvalRequested;
          if(!requested.get()) {
            requested.set(true);
            CancellationCallback callback = new CancellationCallback(this);
            // Fewer than 2 phrases cancel through the callback; the QES_ONLY path below reads the
            // phrase at index 1.
            if(approvalPhrases.size() < 2) {
              callback.onApprovalCancelled();
              break;
            }
            // Every phrase's translated text is kept in SessionData as approval phrase objects, in
            // reply order.
            IDnowQesApprovalPhrase[] iDnowQesApprovalPhraseArray = new IDnowQesApprovalPhrase[approvalPhrases.size()];
            for(int i = 0; i < approvalPhrases.size(); ++i) {
              iDnowQesApprovalPhraseArray[i] = new IDnowQesApprovalPhrase(approvalPhrases.get(i).getTranslatedText());
            }
            SessionData.getInstance().qesApprovalPhrases = iDnowQesApprovalPhraseArray;
            // The first phrase is the consent text; its $(gtu) and $(privacy) placeholders are
            // replaced by links built from the matching entries.
            String text = approvalPhrases.get(0).getTranslatedText();
            Map<String, EsigningGetApprovalPhrasesResponse.Data.ApprovalLink> links = approvalPhrases.get(0).getLinks();
            EsigningGetApprovalPhrasesResponse.Data.ApprovalLink gtuLink = links.get("gtu");
            if(gtuLink != null) {
              text = text.replace("$(gtu)", IDnowCommonUtils.buildLink(gtuLink.getTranslatedText(), gtuLink.getLink()));
              // The gtu link is stored in SessionData.language.
              SessionData.getInstance().language = gtuLink.getLink();
            }
            else {
              // A missing link reports cancellation, but processing continues with the next link.
              callback.onApprovalCancelled();
            }
            EsigningGetApprovalPhrasesResponse.Data.ApprovalLink privacyLink = links.get("privacy");
            if(privacyLink != null) {
              text = text.replace("$(privacy)", IDnowCommonUtils.buildLink(privacyLink.getTranslatedText(), privacyLink.getLink()));
              // The privacy link is stored in SessionData.reference.
              SessionData.getInstance().reference = privacyLink.getLink();
            }
            else {
              callback.onApprovalCancelled();
            }
            EsigningGetApprovalPhrasesResponse.Data.ApprovalLink contractLink = links.get("signatureContract");
            if(contractLink != null) {
              // The contract is saved as qes_contract.pdf by a background task that receives the
              // built consent text and the same callback.
              new IDnowCommonUtils.SaveDocumentTask(contractLink.getBinaryBase64Content(), "qes_contract.pdf", text, contractLink.getTranslatedText(), callback).execute(new String[0]);
            }
            else {
              callback.onApprovalCancelled();
            }
            // With sessionToken QES_ONLY the second phrase's myData document is saved as well;
            // sessionToken has to be non-null here for equals to be called.
            if(SessionData.getInstance().sessionToken.equals("QES_ONLY")) {
              EsigningGetApprovalPhrasesResponse.Data.ApprovalPhrase approvalPhrase = approvalPhrases.get(1);
              String myDataText = approvalPhrase.getTranslatedText();
              EsigningGetApprovalPhrasesResponse.Data.ApprovalLink myDataLink = (EsigningGetApprovalPhrasesResponse.Data.ApprovalLink)approvalPhrase.getLinks().get("myData");
              if(myDataLink != null) {
                new IDnowCommonUtils.SaveDocumentTask(myDataLink.getBinaryBase64Content(), "qes_my_data_doc.pdf", myDataText, myDataLink.getTranslatedText(), callback).execute(new String[0]);
              }
              else {
                callback.onApprovalCancelled();
              }
            }
            if(!ValueUtils.isEmpty(documents)) {
              // Only the first signing document is saved, with empty texts.
              String binaryBase64Content = documents.get(0).getBinaryBase64Content();
              try {
                new IDnowCommonUtils.SaveDocumentTask(binaryBase64Content, "qes_sign_doc.pdf", "", "", callback).execute(new String[0]);
              }
              catch(Exception e) {
                e.getMessage();
                e.printStackTrace();
              }
            }
          }
          break;
        }
        SessionState currentState = this.currentState;
        // Empty data during the consent state aborts instead of retrying.
        if(currentState != null && currentState == SessionState.ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS) {
          this.abortSession("APP_CANCELLATION_APPROVAL_PHRASE_NO_CONTRACT");
          break;
        }
        int approvalPhraseRetryCount = this.approvalPhraseRetryCount;
        // With the counter at 0 the first empty reply raises it to 1 and asks again; after ten
        // repeats the counter is 10 and the next empty reply aborts.
        if(approvalPhraseRetryCount == 10) {
          this.abortSession("APP_CANCELLATION_APPROVAL_PHRASE_RETRY_LIMIT_REACHED");
          break;
        }
        this.approvalPhraseRetryCount = approvalPhraseRetryCount + 1;
        // Dispatching the state explicitly removes the phone screen, shows the loader and resends
        // the request.
        this.dispatchState(SessionState.ESIGNING_GET_APPROVAL_PHRASES);
        break;
      }
      case ESIGNING_CONSENT_SCREEN_AND_SEND_OTP_SMS: {
        this.loadingViews.hideLoading();
        // The SMS loader timing event started in handleStateRequest ends here.
        InsightsLogger.endEvent("TS_Sending SMS loader");
        this.dispatchState(this.currentState);
        break;
      }
      case ESIGNING_ENTER_OTP: {
        SessionState state = this.currentState;
        // The signing code screen is removed only when the next state is known and is not
        // ESIGNING_ENTER_OTP.
        if(state != null && state != SessionState.ESIGNING_ENTER_OTP) {
          FragmentNavigator.removeFragment(this, SignCodeFragment.class);
        }
        this.dispatchState(this.currentState);
        break;
      }
      case ESIGNING_SIGNING_SUBMITTED: {
        this.dispatchState(this.currentState);
        break;
      }
      case PROCESSING_DATA: {
        SessionState state = this.currentState;
        // The loader stays when FINISHED follows; any other known next state hides it.
        if(state != null && state != SessionState.FINISHED) {
          this.loadingViews.hideLoading();
        }
        this.dispatchState(this.currentState);
        break;
      }
      default:
        break;
    }
  }

  /**
   * Ends the session as cancelled on the device: records the state, stops the recording service
   * and hands a CANCELLED result with the reason to the orchestrator together with the root
   * container id.
   */
  public final void cancelIdent(String reason) {
    SessionState state = this.currentState;
    InsightsLogger.recordEvent("Cancel at " + (state == null ? "" : state));
    this.stopService(new Intent(this, RecorderService.class));
    IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, reason);
    IDnowOrchestrator.getInstance().handleResult(this, R.id.activity_idnow_root, reason, result);
  }

  /**
   * Asks the server for a capture, with forceRetry in a FlagStateData. In the OCR instruction
   * states the position hint is shown and the capture timestamp refreshed first.
   */
  public final void sendCaptureRequest(boolean forceRetry) {
    SessionState state = this.currentState;
    if(state != null && (state == SessionState.SHOW_FRONT_OCR_INSTRUCTION || state == SessionState.SHOW_BACK_OCR_INSTRUCTION)) {
      this.showPositionHint();
      this.cameraController.cameraCapture.updateCaptureTimestamp();
    }
    IDnowOrchestrator.getInstance().sendMessage(new FlagStateData(this.currentState, new FlagStateData.FlagData(forceRetry)));
  }

  /**
   * With a client, sends an abort request with the next request id, the client's session token and
   * the reason, then starts a QueueDrainTimer for the reason; without a client the cancel happens
   * on the device at once.
   */
  public final void abortSession(String reason) {
    NetworkClient client = this.networkClient;
    if(client != null) {
      WebSocketManager manager = (WebSocketManager)client;
      manager.sendRequest(RequestFactory.createAbortRequest(WebSocketManager.nextId(), manager.sessionToken, reason), null);
      this.approvalTimer = new QueueDrainTimer(this, reason);
      this.approvalTimer.start();
    }
    else {
      IDnowOrchestrator.getInstance().cancelIdent(reason);
      this.cancelIdent(reason);
    }
  }

  /**
   * Sets the close button to GONE.
   */
  public final void hideCloseButton(boolean stateChanged) {
    this.closeButton.setVisibility(8);
  }

  /**
   * Switches between the activity's card border and the instruction screen's own border on the UI
   * thread. Every call in this class passes false, which hides the activity border and shows the
   * screen's border; true shows the activity border only while the tracker is tracking.
   */
  public final void updateTrackingUi(final boolean frontSecurity) {
    this.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        IDnowActivity activity = IDnowActivity.this;
        if(frontSecurity && IDnowOrchestrator.getInstance().tracker != null && IDnowOrchestrator.getInstance().tracker.isTracking()) {
          if(activity.captureActive) {
            activity.captureActive = false;
          }
          activity.idCardBorder.setVisibility(0);
          if(!activity.suppressNavigation) {
            IdCardInstructionFragment instructionFragment = IdCardInstructionFragment.find(activity.documentBorderHandler.activity);
            if(instructionFragment != null && instructionFragment.isVisible()) {
              instructionFragment.setIdCardBorderVisible(false);
            }
          }
        }
        else {
          activity.idCardBorder.setVisibility(8);
          IdCardInstructionFragment instructionFragment = IdCardInstructionFragment.find(activity.documentBorderHandler.activity);
          if(instructionFragment != null && instructionFragment.isVisible()) {
            instructionFragment.setIdCardBorderVisible(true);
          }
        }
      }
    });
  }

  /**
   * Selects mode 1 and passes the flag on; the controller is updated only when hasSettingsChanged
   * reports a difference, so repeated calls with the same settings do nothing.
   */
  public final void setFrontCamera(boolean enableTorch) {
    CaptureManager captureManager = this.cameraController;
    if(captureManager.hasSettingsChanged(1, enableTorch, false)) {
      captureManager.settings.mode = 1;
      captureManager.updateCaptureMode(enableTorch, false);
    }
  }

  /**
   * Same as setFrontCamera for mode 0, and it clears captureActive on every call.
   */
  public final void setBackCamera(boolean enabled) {
    CaptureManager captureManager = this.cameraController;
    if(captureManager.hasSettingsChanged(0, enabled, false)) {
      captureManager.settings.mode = 0;
      captureManager.updateCaptureMode(enabled, false);
    }
    this.captureActive = false;
  }

  /**
   * Turning on requires a capture, a torch that is off and a bound camera; turning off only needs
   * a bound camera and does not check the current torch state.
   */
  public final void setTorch(boolean enabled) {
    if(enabled) {
      CaptureManager captureManager = this.cameraController;
      CameraCapture cameraCapture = captureManager.cameraCapture;
      if(cameraCapture != null && !cameraCapture.isTorchOn()) {
        Camera camera = captureManager.cameraCapture.camera;
        if(camera != null) {
          camera.getCameraControl().enableTorch(true);
        }
      }
    }
    else {
      CameraCapture cameraCapture = this.cameraController.cameraCapture;
      if(cameraCapture != null) {
        Camera camera = cameraCapture.camera;
        if(camera != null) {
          camera.getCameraControl().enableTorch(false);
        }
      }
    }
  }

  /**
   * True when the last finished dispatch was for a different state than currentState. Example:
   * previousState FRONT_OCR and currentState FRONT_OCR give false, so branches guarded by it do
   * not rebuild their screens.
   */
  public final boolean isStateChanged() {
    return this.previousState != this.currentState;
  }

  /**
   * When currentState is ADDITIONAL_DOCUMENT_IMAGE_CAPTURE the state is sent right away. Otherwise
   * a screen is shown on the UI thread: the manual selfie screen with type 2 during frontal
   * verification, the capture screen with type 1 for anything else.
   */
  public final void showAdditionalCapture() {
    SessionState state = this.currentState;
    if(state != null && state == SessionState.ADDITIONAL_DOCUMENT_IMAGE_CAPTURE) {
      IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(this.currentState, null));
      return;
    }
    this.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        IDnowActivity activity = IDnowActivity.this;
        SessionState state = activity.currentState;
        if(state != null && state == SessionState.FACE_FRONTAL_IMAGE_VERIFICATION) {
          activity.showManualSelfieFragment(state, 2);
        }
        else {
          activity.showDocumentCaptureFragment(state, 1);
        }
      }
    });
  }

  /**
   * Counts a failed ReadID attempt. Example with nfcRetryCount unset: the first failure gives 1,
   * below 2, and the landing flow is shown again; the second gives 2, so the stored session id is
   * cleared, a visible landing screen switches to type 1 and the current state is sent on to the
   * server.
   */
  public final void retryReadId() {
    int attempts = ++this.readIdRetryCount;
    Integer maxAttempts = AppConfig.getInstance().nfcRetryCount;
    if(attempts < (maxAttempts == null ? 2 : maxAttempts.intValue())) {
      this.showMrzFragment();
      return;
    }
    SessionData.getInstance().readIdSessionId = null;
    NfcLandingFragment nfcFragment = NfcLandingFragment.findFragment(this);
    if(nfcFragment != null && nfcFragment.isVisible()) {
      nfcFragment.fragmentType = 1;
      nfcFragment.sessionState = this.currentState;
      nfcFragment.updateViewForState();
    }
    IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(this.currentState, null));
  }

  /**
   * Calls setBackCamera(false) and adds the FaceTec instruction screen for FACETEC_LIVENESS unless
   * one is visible. Attaching that screen runs onAttachFragment, which initializes and styles the
   * FaceTec SDK.
   */
  public final void startFaceTecLiveness() {
    this.setBackCamera(false);
    Fragment instructionFragment = (FaceTecInstructionFragment) this.getSupportFragmentManager().findFragmentByTag(FaceTecInstructionFragment.class.getSimpleName());
    if(instructionFragment == null || !instructionFragment.isVisible()) {
      SessionState state = SessionState.FACETEC_LIVENESS;
      Bundle args = new Bundle();
      args.putInt("fragment_type", 0);
      args.putSerializable("session_state", state);
      FragmentNavigator.addFragment(this, R.id.activity_idnow_root, FaceTecInstructionFragment.class, args, true, 0, 0);
    }
  }

  /**
   * Called from onResume with true, which does nothing while the rating dialog is visible.
   * Otherwise a visible finish screen whose close is not yet enabled schedules its finish.
   */
  public final void refreshQuestionFragment(boolean forceRefresh) {
    if(forceRefresh) {
      RatingDialogFragment ratingDialog = (RatingDialogFragment) this.getSupportFragmentManager().findFragmentByTag(RatingDialogFragment.class.getSimpleName());
      if(ratingDialog != null && ratingDialog.isVisible()) {
        return;
      }
    }
    FinishFragment finishFragment = (FinishFragment) this.getSupportFragmentManager().findFragmentByTag(FinishFragment.class.getSimpleName());
    if(finishFragment != null && finishFragment.isVisible() && !finishFragment.closeEnabled) {
      finishFragment.scheduleFinish(true);
    }
  }

  /**
   * Shows the document position hint on a visible instruction screen only when the hint is not
   * already visible, and hides it again after delayBeforeAutoCapture, default 3000 ms.
   */
  public final void showPositionHint() {
    IdCardInstructionFragment instructionFragment = IdCardInstructionFragment.find(this);
    if(instructionFragment != null && instructionFragment.isVisible()) {
      View hint = instructionFragment.instructionPopup;
      if(hint != null && hint.getVisibility() != 0) {
        instructionFragment.instructionPopup.setText(LabelMapper.getLabelOrDefault("idnow.platform.waitingMessageBeforeAutoCapture", "Position document here"));
        instructionFragment.instructionPopup.setVisibility(0);
        Integer hintDelay = AppConfig.getInstance().delayBeforeAutoCapture;
        instructionFragment.instructionPopup.postDelayed(new AlertHideRunnable(instructionFragment), hintDelay == null ? 3000 : hintDelay.intValue());
      }
    }
  }

  /**
   * Continues after a dialog closes. A pending approval check takes precedence: queued presenter
   * messages are shown first, otherwise pendingResponse is replayed. Only without it is a deferred
   * dispatch retried, after 300 ms.
   */
  public final void resumeAfterDialog() {
    if(this.pendingApprovalCheck) {
      this.pendingApprovalCheck = false;
      if(this.captureViewPresenter.messageQueue.size() > 0) {
        this.captureViewPresenter.showNext(true);
      }
      else {
        this.handleServerResponse(this.pendingResponse);
      }
    }
    else if(this.pendingResume) {
      this.pendingResume = false;
      new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigation(this, 1), 300L);
    }
  }

  /**
   * Restores the border overlay, shows the hint again in segmentation states, removes the preview
   * feedback screen and replays pendingResponse. stateRetryPending is set just before the replay,
   * so tryAdvanceState clears it and returns false and the reply dispatches instead of waiting
   * again.
   */
  public final void onSegmentationDone() {
    this.idCardBorder.setElevation(1.0F);
    this.documentBorderHandler.setOverlayVisible(true);
    this.segmentationActive = false;
    SessionState sessionState = this.currentState;
    if(sessionState != null && (sessionState == SessionState.FRONT_SEGMENTATION || sessionState == SessionState.BACK_SEGMENTATION)) {
      this.showPositionHint();
      this.cameraController.cameraCapture.updateCaptureTimestamp();
    }
    this.manualClassification = false;
    FragmentNavigator.removeFragment(this, ImagePreviewFeedbackFragment.class);
    this.stateRetryPending = true;
    this.handleServerResponse(this.pendingResponse);
  }

  /**
   * Routes results by request code. ReadID results (100, 101) are only stored and handled in
   * onResume. 102 with RESULT_OK (-1) starts RecorderService in the foreground with the result
   * code and intent as extras and then the FaceTec session; any other result shows the recording
   * screen with type 1. Every other code is read as a FaceTec session result.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode != 100 && requestCode != 101) {
      if(requestCode == 102) {
        if(resultCode == -1) {
          Intent serviceIntent = new Intent(this, RecorderService.class);
          serviceIntent.putExtra("resultCode", resultCode);
          serviceIntent.putExtra("resultIntent", data);
          ContextCompat.startForegroundService(this, serviceIntent);
          FragmentNavigator.removeFragment(this, VideoRecordingFragment.class);
          this.startVideoSelfie();
        }
        else {
          this.faceTecRunning = false;
          VideoRecordingFragment.show(this, 1);
        }
      }
      else {
        this.faceTecRunning = false;
        this.loadingViews.hideLoading();
        if(data != null) {
          // From here on, processed liveness replies dispatch instead of feeding the closed
          // session.
          this.faceTecRetryAllowed = false;
          FaceTecSessionResult result = FaceTecSessionActivity.getSessionResultFromActivityResult(data);
          if(result != null) {
            // Cancelling by button or hardware key resets FaceTec, reopens the instruction screen
            // and calls launchIntoRoot; a timeout only resets and reopens.
            if(result.getStatus() != FaceTecSessionStatus.USER_CANCELLED && result.getStatus() != FaceTecSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON) {
              if(result.getStatus() == FaceTecSessionStatus.TIMEOUT) {
                FaceTecSessionHelper.reset();
                this.startFaceTecLiveness();
              }
              else {
                // Completion counts only when the processor's active flag, set from
                // proceedToNextStep, is true; any other status reopens the instruction screen
                // without a reset.
                if(result.getStatus() == FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
                  FaceScanProcessor processor = this.faceTecCallbackHolder;
                  if(processor != null && processor.active) {
                    this.faceTecRetryAllowed = true;
                    InsightsLogger.endEvent("TS_Video_selfie");
                    InsightsLogger.recordEvent("Video_selfie finished with success");
                    // With liveness recording the service is stopped and an upload loader shown,
                    // and nothing is dispatched here; without it the next state is dispatched.
                    if(SessionData.getInstance().recording != null && SessionData.getInstance().recording.getLivenessEnabled()) {
                      this.stopService(new Intent(this, RecorderService.class));
                      this.loadingViews.showTexts("idnow.platform.recording.upload.loader.title", "Uploading...", "idnow.platform.recording.upload.loader.message", "Please wait while uploading video...");
                      return;
                    }
                    this.dispatchState(this.currentState);
                    return;
                  }
                }
                this.startFaceTecLiveness();
              }
            }
            else {
              FaceTecSessionHelper.reset();
              this.startFaceTecLiveness();
              this.launchIntoRoot(this, 0);
              InsightsLogger.recordEvent("Video_selfie canceled");
            }
          }
        }
      }
    }
    else {
      // The result is kept for onResume, and externalActivityLaunched is cleared so onPause
      // manages the connection again.
      this.externalActivityLaunched = false;
      this.activityRequestCode = requestCode;
      this.activityResultCode = resultCode;
      this.activityResultData = data;
      this.pendingActivityResult = true;
    }
  }

  /**
   * Wires callbacks into fragments as they attach, so each new instance, including one restored by
   * the system, gets its listener. Attaching FaceTecInstructionFragment initializes the FaceTec
   * SDK and sets its normal, low-light and dynamic dimming customizations.
   */
  @Override
  public final void onAttachFragment(Fragment fragment) {
    if(fragment instanceof UserInputFragment) {
      ((UserInputFragment)fragment).activityOwner = new ActivityOwner(this);
    }
    else if(fragment instanceof CountryPickerFragment) {
      ((CountryPickerFragment)fragment).resultHandler = new ActivityResultHandler(this);
    }
    else if(fragment instanceof AbortPopupFragment) {
      ((AbortPopupFragment)fragment).listener = new ActivityResultHandler(this);
    }
    else if(fragment instanceof QuitPopupFragment) {
      ((QuitPopupFragment)fragment).listener = new QuitPopupFragment.QuitPopupListener() {
        @Override
        public void onQuit() {
          IDnowActivity.this.abortSession("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD");
        }

        @Override
        public void onTryOtherMethod() {
          IDnowActivity activity = IDnowActivity.this;
          FragmentNavigator.removeFragment(activity, QuitPopupFragment.class);
          // In FACETEC_LIVENESS the instruction screen is reopened; any other state continues
          // through resumeAfterDialog.
          if(activity.currentState == SessionState.FACETEC_LIVENESS) {
            activity.startFaceTecLiveness();
          }
          else {
            activity.resumeAfterDialog();
          }
        }
      };
    }
    else if(fragment instanceof AbortReasonFragment) {
      ((AbortReasonFragment)fragment).listener = new AbortReasonFragment.AbortReasonListener() {
        @Override
        public void onAbortWithReason(String reason) {
          IDnowActivity.this.abortSession(reason);
        }

        @Override
        public void onAbort() {
          IDnowActivity.this.resumeAfterDialog();
        }
      };
    }
    else if(fragment instanceof FaceTecInstructionFragment) {
      VideoSelfieInitCallback initializationCallback0 = new VideoSelfieInitCallback(this);
      // An empty productionKey selects development mode with only the device key; otherwise
      // production mode also gets the production key. Both use the same public key and callback.
      if(TextUtils.isEmpty(FaceTecSettings.productionKey)) {
        FaceTecSDK.initializeInDevelopmentMode(this, FaceTecSettings.deviceKeyIdentifier, PublicKeyConstants.publicKeyPem, initializationCallback0);
      }
      else {
        FaceTecSDK.initializeInProductionMode(this, FaceTecSettings.productionKey, FaceTecSettings.deviceKeyIdentifier, PublicKeyConstants.publicKeyPem, initializationCallback0);
      }
      // Voice guidance is off in all three customizations.
      FaceTecVocalGuidanceCustomization vocalGuidanceCustomization = new FaceTecVocalGuidanceCustomization();
      vocalGuidanceCustomization.mode = FaceTecVocalGuidanceCustomization.VocalGuidanceMode.NO_VOCAL_GUIDANCE;
      FaceTecCustomization customization = new FaceTecCustomization();
      customization.vocalGuidanceCustomization = vocalGuidanceCustomization;
      Typeface regularFont = FontCache.loadTypeface(this, "regular");
      Typeface mediumFont = FontCache.loadTypeface(this, "medium");
      Typeface boldFont = FontCache.loadTypeface(this, "bold");
      // The normal theme uses a white foreground on the FaceTec background color, with button
      // colors taken from ThemeColors.
      int primaryBgColor = ContextCompat.getColor(this, R.color.idnow_facetec_background);
      int primaryColor = ContextCompat.getColor(this, R.color.idnow_white);
      customization.getOverlayCustomization().backgroundColor = primaryBgColor;
      customization.getOverlayCustomization().showBrandingImage = false;
      customization.getOverlayCustomization().brandingImage = 0;
      customization.getGuidanceCustomization().backgroundColors = primaryBgColor;
      customization.getGuidanceCustomization().foregroundColor = primaryColor;
      customization.getGuidanceCustomization().buttonTextNormalColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      customization.getGuidanceCustomization().buttonBackgroundNormalColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON);
      customization.getGuidanceCustomization().buttonTextHighlightColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      customization.getGuidanceCustomization().buttonBackgroundHighlightColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_PRESSED);
      customization.getGuidanceCustomization().buttonTextDisabledColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      customization.getGuidanceCustomization().buttonBackgroundDisabledColor = ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED);
      customization.getGuidanceCustomization().buttonBorderColor = 0;
      customization.getGuidanceCustomization().buttonBorderWidth = 0;
      // Button corners follow the app-wide corner radius.
      customization.getGuidanceCustomization().buttonCornerRadius = AppConfig.getInstance().getCornerRadius();
      customization.getGuidanceCustomization().readyScreenOvalFillColor = 0;
      customization.getGuidanceCustomization().readyScreenTextBackgroundColor = primaryColor;
      customization.getGuidanceCustomization().readyScreenTextBackgroundCornerRadius = 5;
      customization.getGuidanceCustomization().retryScreenImageBorderColor = 0;
      customization.getGuidanceCustomization().retryScreenImageBorderWidth = 2;
      customization.getGuidanceCustomization().retryScreenImageCornerRadius = 10;
      customization.getGuidanceCustomization().retryScreenOvalStrokeColor = primaryColor;
      customization.getGuidanceCustomization().retryScreenSlideshowInterval = 2000;
      customization.getGuidanceCustomization().enableRetryScreenSlideshowShuffle = true;
      customization.getGuidanceCustomization().headerFont = regularFont;
      customization.getGuidanceCustomization().subtextFont = regularFont;
      customization.getGuidanceCustomization().buttonFont = boldFont;
      customization.getGuidanceCustomization().readyScreenHeaderFont = mediumFont;
      customization.getGuidanceCustomization().readyScreenSubtextFont = regularFont;
      customization.getGuidanceCustomization().retryScreenHeaderFont = boldFont;
      customization.getGuidanceCustomization().retryScreenSubtextFont = regularFont;
      customization.getResultScreenCustomization().backgroundColors = primaryBgColor;
      customization.getResultScreenCustomization().foregroundColor = primaryColor;
      customization.getResultScreenCustomization().activityIndicatorColor = primaryColor;
      customization.getResultScreenCustomization().customActivityIndicatorRotationInterval = 800;
      customization.getResultScreenCustomization().resultAnimationBackgroundColor = ThemeColors.getColor(ThemeColors.ThemeColor.SUCCESS_COLOR);
      customization.getResultScreenCustomization().resultAnimationForegroundColor = ThemeColors.getColor(ThemeColors.ThemeColor.WHITE);
      customization.getResultScreenCustomization().showUploadProgressBar = true;
      customization.getResultScreenCustomization().uploadProgressTrackColor = ContextCompat.getColor(this, R.color.idnow_light_gray);
      customization.getResultScreenCustomization().uploadProgressFillColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      customization.getResultScreenCustomization().messageFont = regularFont;
      customization.getFeedbackCustomization().backgroundColors = ContextCompat.getColor(this, R.color.idnow_facetec_semi_transparent);
      customization.getFeedbackCustomization().textColor = primaryColor;
      customization.getFeedbackCustomization().cornerRadius = 5;
      customization.getFeedbackCustomization().elevation = 10;
      customization.getFeedbackCustomization().textFont = regularFont;
      customization.getFrameCustomization().backgroundColor = primaryBgColor;
      customization.getFrameCustomization().borderColor = 0;
      customization.getFrameCustomization().borderWidth = 0;
      customization.getFrameCustomization().cornerRadius = 0;
      customization.getFrameCustomization().elevation = 0;
      customization.getOvalCustomization().strokeColor = primaryColor;
      customization.getOvalCustomization().progressColor1 = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      customization.getOvalCustomization().progressColor2 = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      customization.getCancelButtonCustomization().customImage = R.drawable.idnow_ic_close;
      customization.getCancelButtonCustomization().setLocation(FaceTecCancelButtonCustomization.ButtonLocation.CUSTOM);
      customization.getCancelButtonCustomization().setCustomLocation(new Rect(12, 12, 28, 28));
      // Applies the normal theme before the low-light and dynamic dimming variants below.
      FaceTecSDK.setCustomization(customization);
      // The low-light variant repeats the normal settings but with a black foreground, a black
      // result animation foreground and the generic semi-transparent feedback background with
      // white text.
      FaceTecVocalGuidanceCustomization lowLightVocalGuidanceCustomization = new FaceTecVocalGuidanceCustomization();
      lowLightVocalGuidanceCustomization.mode = FaceTecVocalGuidanceCustomization.VocalGuidanceMode.NO_VOCAL_GUIDANCE;
      FaceTecCustomization lowLightCustomization = new FaceTecCustomization();
      lowLightCustomization.vocalGuidanceCustomization = lowLightVocalGuidanceCustomization;
      Typeface lowLightRegularFont = FontCache.loadTypeface(this, "regular");
      Typeface lowLightMediumFont = FontCache.loadTypeface(this, "medium");
      Typeface lowLightBoldFont = FontCache.loadTypeface(this, "bold");
      int lowLightPrimaryBgColor = ContextCompat.getColor(this, R.color.idnow_facetec_background);
      int lowLightPrimaryColor = ContextCompat.getColor(this, R.color.idnow_black);
      lowLightCustomization.getOverlayCustomization().backgroundColor = lowLightPrimaryBgColor;
      lowLightCustomization.getOverlayCustomization().showBrandingImage = false;
      lowLightCustomization.getOverlayCustomization().brandingImage = 0;
      lowLightCustomization.getGuidanceCustomization().backgroundColors = lowLightPrimaryBgColor;
      lowLightCustomization.getGuidanceCustomization().foregroundColor = lowLightPrimaryColor;
      lowLightCustomization.getGuidanceCustomization().buttonTextNormalColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      lowLightCustomization.getGuidanceCustomization().buttonBackgroundNormalColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON);
      lowLightCustomization.getGuidanceCustomization().buttonTextHighlightColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      lowLightCustomization.getGuidanceCustomization().buttonBackgroundHighlightColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_PRESSED);
      lowLightCustomization.getGuidanceCustomization().buttonTextDisabledColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      lowLightCustomization.getGuidanceCustomization().buttonBackgroundDisabledColor = ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED);
      lowLightCustomization.getGuidanceCustomization().buttonBorderColor = 0;
      lowLightCustomization.getGuidanceCustomization().buttonBorderWidth = 0;
      lowLightCustomization.getGuidanceCustomization().buttonCornerRadius = AppConfig.getInstance().getCornerRadius();
      lowLightCustomization.getGuidanceCustomization().readyScreenOvalFillColor = 0;
      lowLightCustomization.getGuidanceCustomization().readyScreenTextBackgroundColor = lowLightPrimaryColor;
      lowLightCustomization.getGuidanceCustomization().readyScreenTextBackgroundCornerRadius = 5;
      lowLightCustomization.getGuidanceCustomization().retryScreenImageBorderColor = 0;
      lowLightCustomization.getGuidanceCustomization().retryScreenImageBorderWidth = 2;
      lowLightCustomization.getGuidanceCustomization().retryScreenImageCornerRadius = 10;
      lowLightCustomization.getGuidanceCustomization().retryScreenOvalStrokeColor = lowLightPrimaryColor;
      lowLightCustomization.getGuidanceCustomization().retryScreenSlideshowInterval = 2000;
      lowLightCustomization.getGuidanceCustomization().enableRetryScreenSlideshowShuffle = true;
      lowLightCustomization.getGuidanceCustomization().headerFont = lowLightRegularFont;
      lowLightCustomization.getGuidanceCustomization().subtextFont = lowLightRegularFont;
      lowLightCustomization.getGuidanceCustomization().buttonFont = lowLightBoldFont;
      lowLightCustomization.getGuidanceCustomization().readyScreenHeaderFont = lowLightMediumFont;
      lowLightCustomization.getGuidanceCustomization().readyScreenSubtextFont = lowLightRegularFont;
      lowLightCustomization.getGuidanceCustomization().retryScreenHeaderFont = lowLightBoldFont;
      lowLightCustomization.getGuidanceCustomization().retryScreenSubtextFont = lowLightRegularFont;
      lowLightCustomization.getResultScreenCustomization().backgroundColors = lowLightPrimaryBgColor;
      lowLightCustomization.getResultScreenCustomization().foregroundColor = lowLightPrimaryColor;
      lowLightCustomization.getResultScreenCustomization().activityIndicatorColor = lowLightPrimaryColor;
      lowLightCustomization.getResultScreenCustomization().customActivityIndicatorRotationInterval = 800;
      lowLightCustomization.getResultScreenCustomization().resultAnimationBackgroundColor = ThemeColors.getColor(ThemeColors.ThemeColor.SUCCESS_COLOR);
      lowLightCustomization.getResultScreenCustomization().resultAnimationForegroundColor = ThemeColors.getColor(ThemeColors.ThemeColor.BLACK);
      lowLightCustomization.getResultScreenCustomization().showUploadProgressBar = true;
      lowLightCustomization.getResultScreenCustomization().uploadProgressTrackColor = ContextCompat.getColor(this, R.color.idnow_light_gray);
      lowLightCustomization.getResultScreenCustomization().uploadProgressFillColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      lowLightCustomization.getResultScreenCustomization().messageFont = lowLightRegularFont;
      lowLightCustomization.getFeedbackCustomization().backgroundColors = ContextCompat.getColor(this, R.color.idnow_semi_transparent);
      lowLightCustomization.getFeedbackCustomization().textColor = ContextCompat.getColor(this, R.color.idnow_white);
      lowLightCustomization.getFeedbackCustomization().cornerRadius = 5;
      lowLightCustomization.getFeedbackCustomization().elevation = 10;
      lowLightCustomization.getFeedbackCustomization().textFont = lowLightRegularFont;
      lowLightCustomization.getFrameCustomization().backgroundColor = lowLightPrimaryBgColor;
      lowLightCustomization.getFrameCustomization().borderColor = 0;
      lowLightCustomization.getFrameCustomization().borderWidth = 0;
      lowLightCustomization.getFrameCustomization().cornerRadius = 0;
      lowLightCustomization.getFrameCustomization().elevation = 0;
      lowLightCustomization.getOvalCustomization().strokeColor = lowLightPrimaryColor;
      lowLightCustomization.getOvalCustomization().progressColor1 = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      lowLightCustomization.getOvalCustomization().progressColor2 = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      lowLightCustomization.getCancelButtonCustomization().customImage = R.drawable.idnow_ic_close;
      lowLightCustomization.getCancelButtonCustomization().setLocation(FaceTecCancelButtonCustomization.ButtonLocation.CUSTOM);
      lowLightCustomization.getCancelButtonCustomization().setCustomLocation(new Rect(12, 12, 28, 28));
      FaceTecSDK.setLowLightCustomization(lowLightCustomization);
      // The dynamic dimming variant matches the normal one except that its feedback background
      // uses the generic semi-transparent color.
      FaceTecVocalGuidanceCustomization dynamicDimmingVocalGuidanceCustomization = new FaceTecVocalGuidanceCustomization();
      dynamicDimmingVocalGuidanceCustomization.mode = FaceTecVocalGuidanceCustomization.VocalGuidanceMode.NO_VOCAL_GUIDANCE;
      FaceTecCustomization dynamicDimmingCustomization = new FaceTecCustomization();
      dynamicDimmingCustomization.vocalGuidanceCustomization = dynamicDimmingVocalGuidanceCustomization;
      Typeface dynamicDimmingRegularFont = FontCache.loadTypeface(this, "regular");
      Typeface dynamicDimmingMediumFont = FontCache.loadTypeface(this, "medium");
      Typeface dynamicDimmingBoldFont = FontCache.loadTypeface(this, "bold");
      int dynamicDimmingPrimaryBgColor = ContextCompat.getColor(this, R.color.idnow_facetec_background);
      int dynamicDimmingPrimaryColor = ContextCompat.getColor(this, R.color.idnow_white);
      dynamicDimmingCustomization.getOverlayCustomization().backgroundColor = dynamicDimmingPrimaryBgColor;
      dynamicDimmingCustomization.getOverlayCustomization().showBrandingImage = false;
      dynamicDimmingCustomization.getOverlayCustomization().brandingImage = 0;
      dynamicDimmingCustomization.getGuidanceCustomization().backgroundColors = dynamicDimmingPrimaryBgColor;
      dynamicDimmingCustomization.getGuidanceCustomization().foregroundColor = dynamicDimmingPrimaryColor;
      dynamicDimmingCustomization.getGuidanceCustomization().buttonTextNormalColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      dynamicDimmingCustomization.getGuidanceCustomization().buttonBackgroundNormalColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON);
      dynamicDimmingCustomization.getGuidanceCustomization().buttonTextHighlightColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      dynamicDimmingCustomization.getGuidanceCustomization().buttonBackgroundHighlightColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_PRESSED);
      dynamicDimmingCustomization.getGuidanceCustomization().buttonTextDisabledColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_TEXT);
      dynamicDimmingCustomization.getGuidanceCustomization().buttonBackgroundDisabledColor = ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED);
      dynamicDimmingCustomization.getGuidanceCustomization().buttonBorderColor = 0;
      dynamicDimmingCustomization.getGuidanceCustomization().buttonBorderWidth = 0;
      dynamicDimmingCustomization.getGuidanceCustomization().buttonCornerRadius = AppConfig.getInstance().getCornerRadius();
      dynamicDimmingCustomization.getGuidanceCustomization().readyScreenOvalFillColor = 0;
      dynamicDimmingCustomization.getGuidanceCustomization().readyScreenTextBackgroundColor = dynamicDimmingPrimaryColor;
      dynamicDimmingCustomization.getGuidanceCustomization().readyScreenTextBackgroundCornerRadius = 5;
      dynamicDimmingCustomization.getGuidanceCustomization().retryScreenImageBorderColor = 0;
      dynamicDimmingCustomization.getGuidanceCustomization().retryScreenImageBorderWidth = 2;
      dynamicDimmingCustomization.getGuidanceCustomization().retryScreenImageCornerRadius = 10;
      dynamicDimmingCustomization.getGuidanceCustomization().retryScreenOvalStrokeColor = dynamicDimmingPrimaryColor;
      dynamicDimmingCustomization.getGuidanceCustomization().retryScreenSlideshowInterval = 2000;
      dynamicDimmingCustomization.getGuidanceCustomization().enableRetryScreenSlideshowShuffle = true;
      dynamicDimmingCustomization.getGuidanceCustomization().headerFont = dynamicDimmingRegularFont;
      dynamicDimmingCustomization.getGuidanceCustomization().subtextFont = dynamicDimmingRegularFont;
      dynamicDimmingCustomization.getGuidanceCustomization().buttonFont = dynamicDimmingBoldFont;
      dynamicDimmingCustomization.getGuidanceCustomization().readyScreenHeaderFont = dynamicDimmingMediumFont;
      dynamicDimmingCustomization.getGuidanceCustomization().readyScreenSubtextFont = dynamicDimmingRegularFont;
      dynamicDimmingCustomization.getGuidanceCustomization().retryScreenHeaderFont = dynamicDimmingBoldFont;
      dynamicDimmingCustomization.getGuidanceCustomization().retryScreenSubtextFont = dynamicDimmingRegularFont;
      dynamicDimmingCustomization.getResultScreenCustomization().backgroundColors = dynamicDimmingPrimaryBgColor;
      dynamicDimmingCustomization.getResultScreenCustomization().foregroundColor = dynamicDimmingPrimaryColor;
      dynamicDimmingCustomization.getResultScreenCustomization().activityIndicatorColor = dynamicDimmingPrimaryColor;
      dynamicDimmingCustomization.getResultScreenCustomization().customActivityIndicatorRotationInterval = 800;
      dynamicDimmingCustomization.getResultScreenCustomization().resultAnimationBackgroundColor = ThemeColors.getColor(ThemeColors.ThemeColor.SUCCESS_COLOR);
      dynamicDimmingCustomization.getResultScreenCustomization().resultAnimationForegroundColor = ThemeColors.getColor(ThemeColors.ThemeColor.WHITE);
      dynamicDimmingCustomization.getResultScreenCustomization().showUploadProgressBar = true;
      dynamicDimmingCustomization.getResultScreenCustomization().uploadProgressTrackColor = ContextCompat.getColor(this, R.color.idnow_light_gray);
      dynamicDimmingCustomization.getResultScreenCustomization().uploadProgressFillColor = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      dynamicDimmingCustomization.getResultScreenCustomization().messageFont = dynamicDimmingRegularFont;
      dynamicDimmingCustomization.getFeedbackCustomization().backgroundColors = ContextCompat.getColor(this, R.color.idnow_semi_transparent);
      dynamicDimmingCustomization.getFeedbackCustomization().textColor = dynamicDimmingPrimaryColor;
      dynamicDimmingCustomization.getFeedbackCustomization().cornerRadius = 5;
      dynamicDimmingCustomization.getFeedbackCustomization().elevation = 10;
      dynamicDimmingCustomization.getFeedbackCustomization().textFont = dynamicDimmingRegularFont;
      dynamicDimmingCustomization.getFrameCustomization().backgroundColor = dynamicDimmingPrimaryBgColor;
      dynamicDimmingCustomization.getFrameCustomization().borderColor = 0;
      dynamicDimmingCustomization.getFrameCustomization().borderWidth = 0;
      dynamicDimmingCustomization.getFrameCustomization().cornerRadius = 0;
      dynamicDimmingCustomization.getFrameCustomization().elevation = 0;
      dynamicDimmingCustomization.getOvalCustomization().strokeColor = dynamicDimmingPrimaryColor;
      dynamicDimmingCustomization.getOvalCustomization().progressColor1 = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      dynamicDimmingCustomization.getOvalCustomization().progressColor2 = ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY);
      dynamicDimmingCustomization.getCancelButtonCustomization().customImage = R.drawable.idnow_ic_close;
      dynamicDimmingCustomization.getCancelButtonCustomization().setLocation(FaceTecCancelButtonCustomization.ButtonLocation.CUSTOM);
      dynamicDimmingCustomization.getCancelButtonCustomization().setCustomLocation(new Rect(12, 12, 28, 28));
      FaceTecSDK.setDynamicDimmingCustomization(dynamicDimmingCustomization);
    }
  }

  /**
   * Back never runs the default handling. It is ignored in FINISHED and while the aborted screen
   * is visible; a visible abort reason screen is closed and the flow resumed only when
   * isEnabledO() is false; a visible web view is closed; otherwise launchIntoRoot runs, as for the
   * close button.
   */
  @Override
  public final void onBackPressed() {
    SessionState sessionState = this.currentState;
    if(sessionState != null && sessionState == SessionState.FINISHED) {
      return;
    }
    Fragment abortFragment = AbortReasonFragment.findFragment(this);
    if(abortFragment != null && abortFragment.isVisible()) {
      if(!AppConfig.getInstance().isEnabledO()) {
        FragmentNavigator.removeFragment(this, AbortReasonFragment.class);
        this.resumeAfterDialog();
      }
      return;
    }
    Fragment webFragment = (WebViewFragment) this.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName());
    if(webFragment != null && webFragment.isVisible()) {
      FragmentNavigator.removeFragment(this, WebViewFragment.class);
      return;
    }
    Fragment abortedFragment = IdentAbortedFragment.find(this);
    if(abortedFragment != null && abortedFragment.isVisible()) {
      return;
    }
    this.launchIntoRoot(this, 0);
  }

  /**
   * Forwards configuration changes to Insights while logging is enabled; an IllegalStateException
   * from it is ignored.
   */
  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if(InsightsLogger.insightsEnabled.get()) {
      try {
        Insights.sharedInstance().onConfigurationChanged(newConfig);
      }
      catch(IllegalStateException unused_ex) {
      }
    }
  }

  /**
   * Views are built at once only when camera permission is granted and, from API level 33,
   * notifications are enabled; otherwise permissions are requested and onRequestPermissionsResult
   * builds them.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int sdkVersion = Build.VERSION.SDK_INT;
    if(this.checkSelfPermission("android.permission.CAMERA") == 0 && (sdkVersion < 33 || NotificationManagerCompat.from(this).areNotificationsEnabled())) {
      this.initViews();
    }
    else {
      PermissionRequester.requestPermissions(this);
    }
    ThemeColors.initialize(this);
    this.fragmentSwitchFlag = new AtomicBoolean();
    this.mainHandler = new IDnowActivityHandler(this, Looper.getMainLooper());
    this.presenter = new PresenterMarker();
  }

  /**
   * Clears the host's socketClient when it is still the given screen's listener, so a screen that
   * is gone is not called when the connection changes.
   */
  public static void releaseSocketClient(FragmentActivity host, ConnectionListener listener) {
    if (host instanceof IDnowActivity && ((IDnowActivity) host).socketClient == listener) {
      ((IDnowActivity) host).socketClient = null;
    }
  }

  /**
   * Tears down in order: cached fonts, the abort timer, the camera when its capture is active
   * (torch off, activity reference dropped, executor stopped, display listener removed, recording
   * stopped), the socket and the FaceTec processor, with super last.
   */
  @Override
  public final void onDestroy() {
    FontCache.deleteCachedFonts();
    CountDownTimer timer = this.approvalTimer;
    if(timer != null) {
      timer.cancel();
    }
    CaptureManager manager = this.cameraController;
    if(manager != null) {
      CameraCapture activeCapture = manager.cameraCapture;
      if(activeCapture != null && activeCapture.active.get()) {
        this.setTorch(false);
        CameraCapture cameraCapture = this.cameraController.cameraCapture;
        cameraCapture.activity = null;
        cameraCapture.executor.shutdown();
        DisplayManager.DisplayListener displayListener = cameraCapture.displayListener;
        cameraCapture.displayManager.unregisterDisplayListener(displayListener);
        Recording recording = cameraCapture.recording;
        if(recording != null) {
          recording.stop();
          cameraCapture.recording = null;
        }
      }
    }
    NetworkClient client = this.networkClient;
    if(client != null) {
      ((WebSocketManager)client).disconnect();
      this.networkClient = null;
    }
    this.faceTecCallbackHolder = null;
    super.onDestroy();
  }

  /**
   * Unregisters network callbacks every time, but drops the session (dispatcher reset, tracker
   * thread released, socket disconnected) only when no upload is pending, no external scanner or
   * FaceTec session is running and the toolkit is not busy. onResume reconnects.
   */
  @Override
  public final void onPause() {
    super.onPause();
    this.unregisterNetworkCallback();
    DocumentCaptureFragment captureFragment = DocumentCaptureFragment.fromActivity(this);
    if((captureFragment == null || !captureFragment.pendingUpload) && !this.externalActivityLaunched && !this.faceTecRunning) {
      EidaToolkitManager.getInstance();
      if(!EidaToolkitManager.toolkitBusy.get()) {
        WebSocketManager clientService = IDnowOrchestrator.getInstance().networkCall;
        SessionDispatcher service = IDnowOrchestrator.getInstance().messageHandler;
        if(service != null) {
          service.reset();
        }
        IDnowTrackerInterface tracker = IDnowOrchestrator.getInstance().tracker;
        if(tracker != null) {
          tracker.releaseLockedThread();
        }
        if(clientService != null) {
          clientService.disconnect();
        }
      }
    }
  }

  /**
   * Handles request code 1 only and passes other codes to super. When every entry is granted,
   * acceptance is recorded and the views are built.
   */
  @Override
  public final void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
    if(requestCode == 1) {
      // Any denied entry (-1) shows the abort popup. An empty grantResults array counts as
      // denied.
      for(int grantResult: grantResults.length == 0 ? new int[] {-1} : grantResults) {
        if(grantResult == -1) {
          InsightsLogger.recordEvent("Camera Access - Cancel Button");
          // The layout is set before the popup because this path ran without initViews.
          this.setContentView(R.layout.idnow_activity);
          AbortPopupFragment.showAbortPopup(this, "USER_CANCELLATION_CAMERA_ACCESS_DENIED");
          return;
        }
      }
      InsightsLogger.recordEvent("Camera Access - OK");
      this.initViews();
      return;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Re-registers network callbacks, syncs the flashlight icon with the torch, reconnects and warns
   * when offline. Then one deferred result is handled: a finished toolkit run, else a stored
   * ReadID result. Finally a visible finish screen may schedule its finish.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void onResume() {
    super.onResume();
    this.registerNetworkCallback();
    CaptureManager manager = this.cameraController;
    if(manager != null) {
      CameraCapture cameraCapture = manager.cameraCapture;
      // A torch that is on shows the on state on a visible instruction screen's flashlight;
      // otherwise the off state.
      if(cameraCapture != null && cameraCapture.isTorchOn()) {
        IdCardInstructionFragment instructionFragment = IdCardInstructionFragment.find(this.documentBorderHandler.activity);
        if(instructionFragment != null && instructionFragment.isVisible()) {
          IDnowLottieFlashLight flashLight = instructionFragment.flashLight;
          if(flashLight != null) {
            flashLight.applyOnState();
          }
        }
      }
      else {
        IdCardInstructionFragment instructionFragment = IdCardInstructionFragment.find(this.documentBorderHandler.activity);
        if(instructionFragment != null && instructionFragment.isVisible()) {
          IDnowLottieFlashLight flashLight = instructionFragment.flashLight;
          if(flashLight != null) {
            flashLight.applyOffState();
          }
        }
      }
    }
    WebSocketManager clientService = IDnowOrchestrator.getInstance().networkCall;
    if(clientService != null) {
      clientService.connect();
    }
    // Being offline only shows the no-connection dialog; the rest of onResume still runs.
    if(!IDnowCommonUtils.isNetworkAvailable(this)) {
      this.showMessageDialog(this.getResources().getString(R.string.idnow_platform_error_noConnection));
    }
    EidaToolkitManager.getInstance();
    AtomicBoolean isReadIDFlowActive = EidaToolkitManager.toolkitBusy;
    if(isReadIDFlowActive.get()) {
      EidaToolkitManager.getInstance();
      // The busy flag is cleared first; only a non-empty result path updates the landing screen
      // and sends the path with the current state, and an empty path sends nothing.
      isReadIDFlowActive.set(false);
      String path = EidaToolkitManager.getInstance().currentPath;
      if(!(path == null ? "" : path).isEmpty()) {
        NfcLandingFragment nfcFragment = NfcLandingFragment.findFragment(this);
        if(nfcFragment != null && nfcFragment.isVisible()) {
          nfcFragment.fragmentType = 1;
          nfcFragment.sessionState = this.currentState;
          nfcFragment.updateViewForState();
        }
        SessionState state = this.currentState;
        String currentPath = EidaToolkitManager.getInstance().currentPath;
        String value = currentPath != null ? currentPath : "";
        IDnowOrchestrator.getInstance().sendMessage(new StringStateData(state, new StringStateData.StringData(value)));
      }
    }
    else if(this.pendingActivityResult) {
      this.pendingActivityResult = false;
      int requestCode = this.activityRequestCode;
      // MRZ result. RESULT_OK resets the retry count; a result with an access key stores it in
      // extraData for startNfcScan, and chip support SUPPORTED sets isVerified.
      if(requestCode == 100) {
        try {
          Class<?> readIdClass = Class.forName("com.readid.core.ReadID");
          if(this.activityResultCode == -1) {
            this.readIdRetryCount = 0;
            Method getResult = readIdClass.getMethod("getResult", Class.forName("java.lang.Class"), Intent.class);
            Class<?> mrzResultClass = Class.forName("com.readid.mrz.results.MRZResult");
            Object readIdResult = getResult.invoke(null, mrzResultClass, this.activityResultData);
            if(readIdResult != null) {
              Object nfcAccessKey = mrzResultClass.getMethod("getNfcAccessKey").invoke(readIdResult);
              if(nfcAccessKey != null) {
                SessionData.getInstance().extraData = nfcAccessKey;
              }
              Enum nfcChipSupport = (Enum)mrzResultClass.getMethod("getNFCChipSupport").invoke(readIdResult);
              Enum supported = Enum.valueOf((Class)Class.forName("com.readid.core.results.NFCChipSupport"), "SUPPORTED");
              if(nfcChipSupport != null && nfcChipSupport == supported) {
                SessionData.getInstance().isVerified = true;
              }
              Object mrzData = mrzResultClass.getMethod("getMRZData").invoke(readIdResult);
              String fullMrz = mrzData == null ? null : (String)Class.forName("nl.innovalor.ocr.engine.mrz.MRZData").getMethod("toString").invoke(mrzData);
              if(nfcChipSupport != null && mrzData != null) {
                HashMap<String, Object> documentInformation = new HashMap<>();
                documentInformation.put("FullMRZ", fullMrz);
                documentInformation.put("NFCChipSupported", ReadIdNfcHelper.describeNfcSupport(nfcChipSupport));
                InsightsLogger.recordEvent("ReadID MRZ Document Info");
              }
              // A visible landing screen moves to type 1 and the current state is sent on.
              NfcLandingFragment nfcFragment = NfcLandingFragment.findFragment(this);
              if(nfcFragment != null && nfcFragment.isVisible()) {
                nfcFragment.fragmentType = 1;
                nfcFragment.sessionState = this.currentState;
                nfcFragment.updateViewForState();
              }
              IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(this.currentState, null));
            }
            else {
              this.retryReadId();
            }
          }
          else if(((Map)readIdClass.getMethod("getErrors").invoke(null)).isEmpty()) {
            // Not OK with no ReadID errors recorded relaunches the scanner; with errors the MRZ
            // flow flag is cleared and the attempt counted as a failure.
            this.startMrzScan();
          }
          else {
            this.mrzFlowActive = false;
            this.retryReadId();
          }
          // ReadID data is cleared after each handled branch; an exception skips this and counts
          // as a failed attempt.
          readIdClass.getMethod("clearAllData").invoke(null);
        }
        catch(Exception e) {
          e.printStackTrace();
          e.getMessage();
          this.retryReadId();
        }
      }
      else if(requestCode == 101) {
        try {
          Class<?> readIdClass = Class.forName("com.readid.core.ReadID");
          if(this.activityResultCode == -1) {
            // NFC result. RESULT_OK resets the retry count; only a result with a ReadID session
            // moves on, anything else counts as a failed attempt.
            this.readIdRetryCount = 0;
            Method getResult = readIdClass.getMethod("getResult", Class.forName("java.lang.Class"), Intent.class);
            Class<?> nfcResultClass = Class.forName("com.readid.nfc.results.NFCResult");
            Object nfcResult = getResult.invoke(null, nfcResultClass, this.activityResultData);
            if(nfcResult != null) {
              Object readIDSession = nfcResultClass.getMethod("getReadIDSession").invoke(nfcResult);
              if(readIDSession != null) {
                String sessionId = (String)Class.forName("nl.innovalor.mrtd.model.ReadIDSession").getMethod("getSessionId").invoke(readIDSession);
                // The ReadID session id is kept in readIdSessionId. The NFC_DATA_VERIFICATION
                // reply handler reads it to choose the landing screen type.
                SessionData.getInstance().readIdSessionId = sessionId;
                NfcLandingFragment nfcFragment = NfcLandingFragment.findFragment(this);
                if(nfcFragment != null && nfcFragment.isVisible()) {
                  nfcFragment.fragmentType = 1;
                  nfcFragment.sessionState = this.currentState;
                  nfcFragment.updateViewForState();
                }
                IDnowOrchestrator.getInstance().sendMessage(new SessionStateData<>(this.currentState, null));
              }
              else {
                this.retryReadId();
              }
            }
            else {
              this.retryReadId();
            }
          }
          else if(((Map)readIdClass.getMethod("getErrors").invoke(null)).isEmpty()) {
            // A non-OK result is handled as in the MRZ branch, relaunching the NFC reader when no
            // errors are recorded.
            this.startNfcScan();
          }
          else {
            this.mrzFlowActive = false;
            this.retryReadId();
          }
          readIdClass.getMethod("clearAllData").invoke(null);
        }
        catch(Exception e) {
          e.printStackTrace();
          e.getMessage();
          this.retryReadId();
        }
      }
    }
    this.refreshQuestionFragment(true);
  }

  /**
   * Insights starts before super.onStart and stops after super.onStop.
   */
  @Override
  public final void onStart() {
    InsightsLogger.startInsights(this);
    super.onStart();
  }

  @Override
  public final void onStop() {
    super.onStop();
    InsightsLogger.stopInsights();
  }

  /**
   * Chooses how NFC states continue. NFC_MRZ_SCANNING sets mrzFlowActive, and
   * NFC_DATA_VERIFICATION after that flow launches the NFC reader directly. Otherwise the landing
   * screen is added with type 0 unless one is visible.
   */
  public final void showMrzFragment() {
    SessionState sessionState = this.currentState;
    if(sessionState != null && sessionState == SessionState.NFC_MRZ_SCANNING) {
      this.mrzFlowActive = true;
    }
    if(sessionState != null && sessionState == SessionState.NFC_DATA_VERIFICATION && this.mrzFlowActive) {
      this.startNfcScan();
      return;
    }
    if(NfcLandingFragment.findFragment(this) != null && NfcLandingFragment.findFragment(this).isVisible()) {
      return;
    }
    SessionState state = this.currentState;
    Bundle args = new Bundle();
    args.putInt("fragment_type", 0);
    args.putSerializable("session_state", state);
    FragmentNavigator.addFragment(this, R.id.activity_idnow_root, NfcLandingFragment.class, args, true, 0, 0);
  }

  /**
   * Builds the views and helpers once permissions are in place. With the intro enabled and pending
   * items present the intro screen is shown; otherwise startSession runs at once. The camera
   * controller is created after that choice, and its settings are shared with the orchestrator.
   */
  public final void initViews() {
    this.setContentView(R.layout.idnow_activity);
    // networkCallback is registered in onResume and unregistered in onPause and on FINISHED.
    this.networkCallback = new NetworkStateCallback(this);
    this.sessionListener = new TrackingDispatcher(this, 2);
    this.sessionData = SessionData.getInstance();
    this.sessionData.isVerified = false;
    this.orchestrator = IDnowOrchestrator.getInstance();
    this.rootLayout = (RelativeLayout)this.findViewById(R.id.activity_idnow_root);
    this.idCardBorder = (IDnowIDCardBorder)this.findViewById(R.id.idcard_border);
    this.idCardBorder.setOnClickListener(null);
    this.closeButton = (LottieAnimationView)this.findViewById(R.id.idnow_close_button);
    this.loadingLayout = (ConstraintLayout)this.findViewById(R.id.idnow_loading_layout);
    this.loadingLayout.setBackgroundColor(this.getResources().getColor(R.color.idnow_loading_background));
    this.loadingAnimation = (LottieAnimationView)this.findViewById(R.id.image_loading);
    this.complexLoadingLayout = (ConstraintLayout)this.findViewById(R.id.idnow_complex_loading_layout);
    this.complexLoadingTitle = (TextView)this.findViewById(R.id.complex_loading_title);
    IDnowCommonUtils.applyFont(this, this.complexLoadingTitle, "bold");
    this.complexLoadingDescription = (TextView)this.findViewById(R.id.complex_loading_description);
    LottieAnimationView complexLoadingImage = (LottieAnimationView)this.findViewById(R.id.complex_loading_image);
    // The overlay wrapper gets both loading layouts and their views; loadingViews uses them from
    // here on.
    LoadingOverlayViews overlayViews = new LoadingOverlayViews();
    overlayViews.loadingRoot = this.loadingLayout;
    overlayViews.loadingAnimation = this.loadingAnimation;
    overlayViews.checkmarkAnimation = complexLoadingImage;
    overlayViews.overlayRoot = this.complexLoadingLayout;
    overlayViews.titleText = this.complexLoadingTitle;
    overlayViews.subtitleText = this.complexLoadingDescription;
    this.loadingViews = overlayViews;
    this.faceComparisonHandler = new SessionResultPresenter();
    this.faceComparisonHandler.activity = this;
    this.documentBorderHandler = new IdentViewHelper();
    this.documentBorderHandler.activity = this;
    this.closeButton.setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.close"));
    LottieAnimations.loadAnimation(this.closeButton, "animation_close.json", R.raw.idnow_animation_close_button);
    LottieAnimations.applyColorFilter(this.closeButton, "disabledState", ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
    // Close goes through launchIntoRoot, the same call a plain back press ends in.
    this.closeButton.setOnClickListener(v -> this.launchIntoRoot(this, 0));
    Boolean showIntro = AppConfig.getInstance().enableIntroScreen;
    if(showIntro != null && showIntro && !ValueUtils.isEmpty(SessionData.getInstance().pendingItems)) {
      FragmentNavigator.addFragment(this, R.id.activity_idnow_root, IntroFragment.class, null, true, 0, 0);
    }
    else {
      this.startSession();
    }
    this.cameraPreview = (PreviewView)this.findViewById(R.id.view_finder);
    CameraDataSource cameraDataSource = IDnowOrchestrator.getInstance().dataStore;
    boolean debugMode = AppConfig.getInstance().isDebugMode();
    this.cameraController = new CaptureManager(this, this, this.cameraPreview, cameraDataSource, debugMode);
    this.cameraController.activity = this;
    // The controller's settings object is shared with the orchestrator under captureManager.
    IDnowOrchestrator.getInstance().captureManager = this.cameraController.settings;
    this.captureViewPresenter = new MessagePresenter(new PresenterView(this));
    IDnowCommonUtils.applyFont(this, this.complexLoadingDescription, "regular");
  }

  /**
   * Starts a FaceTec session with a new inactive processor and the token stored in statusMessage.
   * The processor is stored after the launch call, and the session result comes back through
   * onActivityResult.
   */
  public final void startVideoSelfie() {
    InsightsLogger.recordEvent("Video_selfie get ready screen shown");
    InsightsLogger.startEvent("TS_Video_selfie");
    this.faceTecRunning = true;
    this.faceTecRetryAllowed = true;
    FaceScanProcessor faceScanProcessor = new FaceScanProcessor();
    faceScanProcessor.active = false;
    FaceTecSessionActivity.createAndLaunchSession(this, faceScanProcessor, SessionData.getInstance().statusMessage);
    this.faceTecCallbackHolder = faceScanProcessor;
    faceScanProcessor.activity = this;
  }

  /**
   * Prepares and starts the session. The shared WebSocketManager is created when absent and
   * re-initialized when its token differs from the orchestrator's identifier; buffered frames are
   * cleared; tracker and image processor are created once; a new SessionDispatcher thread starts
   * and the socket connects. The client is then kept, given a no-connection fallback, and the
   * tracking listener added.
   */
  public final void startSession() {
    FragmentNavigator.removeFragment(this, IntroFragment.class);
    this.loadingViews.showLoading(this);
    IDnowOrchestrator instance = IDnowOrchestrator.getInstance();
    // An existing networkCall is kept as it is.
    if(instance.networkCall == null) {
      String identifier = instance.identifier;
      WebSocketManager existing = WebSocketManager.instance;
      if(existing == null) {
        WebSocketManager.instance = new WebSocketManager(identifier);
      }
      else if(!Objects.equals(identifier, existing.sessionToken)) {
        WebSocketManager.instance.initialize(identifier);
      }
      instance.networkCall = WebSocketManager.instance;
    }
    CameraDataSource store = instance.dataStore;
    // Both frame buffers are cleared under their own locks.
    synchronized(store.frontLock) {
      store.frontBuffer.frames.clear();
    }
    synchronized(store.backLock) {
      store.backBuffer.frames.clear();
    }
    if(instance.tracker == null) {
      instance.tracker = new IDnowTracker(instance.dataStore);
    }
    if(instance.userData == null) {
      instance.userData = new ImageProcessor(IDnowOrchestrator.appContext);
    }
    CameraDataSource dataStore = instance.dataStore;
    IDnowTracker tracker = instance.tracker;
    dataStore.tracker = tracker;
    // The tracker is attached to the data store and registered for callbacks with id 2.
    dataStore.registerCallback(2, tracker);
    WebSocketManager clientService = instance.networkCall;
    CameraDataSource cameraDataSource = instance.dataStore;
    IDnowTracker tracker1 = instance.tracker;
    ImageProcessor imageProcessor = instance.userData;
    instance.messageHandler = new SessionDispatcher(cameraDataSource, imageProcessor, clientService, tracker1);
    Thread serviceThread = new Thread(instance.messageHandler, "SERVICE_CONTROLLER_THREAD");
    // Priority 10 is Thread.MAX_PRIORITY.
    serviceThread.setPriority(10);
    serviceThread.start();
    instance.networkCall.connect();
    WebSocketManager webSocketClient = IDnowOrchestrator.getInstance().networkCall;
    this.networkClient = webSocketClient;
    if(webSocketClient != null) {
      // The fallback posts to the UI thread before showing the no-connection dialog.
      webSocketClient.fallbackCallback = new Runnable() {
        @Override
        public void run() {
          IDnowActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              IDnowActivity activity = IDnowActivity.this;
              activity.showMessageDialog(activity.getResources().getString(R.string.idnow_platform_error_noConnection));
            }
          });
        }
      };
    }
    else {
      // A null client is only logged; the session continues without a fallback.
      InsightsLogger.recordEventWithMessage("Ident Start Failure", "could not get webSocketClient instance");
    }
    // The orchestrator gets this activity as mainActivity.
    IDnowOrchestrator.getInstance().mainActivity = this;
    IDnowOrchestrator instance1 = IDnowOrchestrator.getInstance();
    TrackingDispatcher listener = this.sessionListener;
    IDnowTrackerInterface trackerInterface = instance1.tracker;
    if(trackerInterface != null) {
      trackerInterface.addOnTrackingListener(listener);
    }
  }
}
