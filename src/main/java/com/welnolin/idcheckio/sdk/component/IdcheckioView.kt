package com.welnolin.idcheckio.sdk.component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CISContext
import com.welnolin.idcheckio.sdk.bean.CaptureMode
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.ConfirmationType
import com.welnolin.idcheckio.sdk.bean.DayNightTheme
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.FeedbackLevel
import com.welnolin.idcheckio.sdk.bean.FileSize
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.Language
import com.welnolin.idcheckio.sdk.bean.OnboardingType
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.Orientation.AUTOMATIC
import com.welnolin.idcheckio.sdk.bean.Orientation.LANDSCAPE
import com.welnolin.idcheckio.sdk.bean.Orientation.PORTRAIT
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.service.event.EventCaptureType
import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.PermissionsUtils
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import java.util.Locale
import java.util.concurrent.Executors

/**
 * IdcheckioView is a Fragment containing the UI of the capture.
 */
class IdcheckioView : Fragment() {

  companion object {
    private const val CAPTURE_PARAMS = "CAPTURE_PARAMS"
    private const val THEME = "THEME"
    private const val DAY_NIGHT_THEME = "DAY_NIGHT_THEME"

    private const val TAG = "IdcheckioView"
  }

  private val executor = Executors.newCachedThreadPool()

  private var captureParams = CaptureParams()

  @VisibleForTesting
  internal var cisManager: CisManager? = null

  private var isStopped = false
  private var sdkManager: SdkManager? = null
  private var sdkTheme: Theme? = null
  private var dayNightTheme = DayNightTheme()
  private var idcheckioInteractionInterface: IdcheckioInteractionInterface? =
    null
  private var defaultLocale: Locale? = null
  private var tempDeprecatedCisContext: CISContext? = null

  private var isInitialized = false
  private var startRequested = false
  private var startOnlineRequested = false
  private var onlineContext: OnlineContext? = null
  private var isViewReady = false
  private var uiModeNightMask: Int? = null

  internal val currentOrientation: Orientation
    get() {
      // Any requested orientation other than landscape, including sensor or unspecified, is
      // reported as PORTRAIT.
      val activity = this.activity ?: return PORTRAIT
      return if (activity.requestedOrientation ==
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      ) {
        LANDSCAPE
      } else {
        PORTRAIT
      }
    }

  private var initialOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
  private var onOrientationChangeDone: (() -> Unit)? = null
  private var orientationRequestCode: Int? = null

  // Fragment Lifecycle Methods

  /**
   * OnCreate Method:
   * @param savedInstanceState The savedInstanceState Bundle
   */
  @SuppressLint("SourceLockedOrientationActivity")
  override fun onCreate(savedInstanceState: Bundle?) {

    val baseActivity = requireActivity()
    LoggingService.writeLog(
      tag = TAG,
      message = "onCreate()",
      level = EnumLogLevel.VERBOSE
    )
    super.onCreate(savedInstanceState)

    // Check if app was not killed (restored by Android, or System killed it)
    if (savedInstanceState != null && Idcheckio.initStatus == InitStatus.NOT_STARTED) {
      // The activity was recreated while the SDK is not initialised, for example after the process
      // was killed. The capture cannot resume, so the fragment backs out.
      requireActivity().onBackPressed()
    }

    // Check and init Dagger DI
    Idcheckio.checkAndInitDagger(baseActivity)

    // Create SdkManager instance
    sdkManager = SdkManager(baseActivity, this)

    // Get arguments
    arguments?.run {
      (getSerializable(CAPTURE_PARAMS) as? CaptureParams)?.let { captureParams = it }
      getParcelable<Theme>(THEME)?.let { sdkTheme = it }
      getParcelable<DayNightTheme>(DAY_NIGHT_THEME)?.let {
        dayNightTheme = it
      }
    }

    // Set listener
    idcheckioInteractionInterface?.let { setInteractionListenerInternal(it) }

    // reset listener
    idcheckioInteractionInterface = null

    // Handle orientation - LANDSCAPE or PORTRAIT depends on the requested orientation
    initialOrientation = baseActivity.requestedOrientation

    // initialOrientation is read before this override so that stop() can give it back to the
    // activity.
    val screenOrientation =
      captureParams.getParameterOrDefault(EnumParameters.ORIENTATION)
    // orientation change requested on creation
    orientationRequestCode = 952
    // The cast throws if ORIENTATION holds anything other than an Orientation. AUTOMATIC keeps the
    // host's own requested orientation. When the host left it unspecified, the screen is locked to
    // the orientation ViewUtils reports, so it cannot rotate during capture.
    baseActivity.requestedOrientation = when(screenOrientation as Orientation) {
      PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      AUTOMATIC ->
        if (initialOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
          ViewUtils.getScreenOrientationNative(baseActivity)
        else initialOrientation

    }
    uiModeNightMask = nightMask()
  }
  /**
   * OnCreate View Method:
   * @param inflater The layoutInflater
   * @param container The parent view
   * @param savedInstanceState The saved instance
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    LoggingService.writeLog(
      tag = TAG,
      message = "onCreateView()",
      level = EnumLogLevel.VERBOSE
    )
    return inflater.inflate(
      R.layout.idcheckio_sdk_root_view,
      container,
      false
    )
  }

  /**
   * This method is called once the onCreateView has returned.
   * The view is made ready at once if the orientation already matches the requested one,
   * otherwise once the configuration has changed.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    LoggingService.writeLog(
      tag = TAG,
      message = "onViewCreated",
      level = EnumLogLevel.VERBOSE
    )

    context?.apply {
      // If the activity already has the orientation requested in onCreate, the view is initialised
      // now. Otherwise isViewReady marks that the view exists, and onConfigurationChanged calls
      // onViewReady once the rotation has happened.
      if (checkConfig(resources.configuration.orientation)) {
        onViewReady()
      } else {
        isViewReady = true
      }
    }
  }

  /**
   * Called when the Fragment is visible to the user.  This is generally
   * tied to [android.app.Activity.onStart] of the containing
   * Activity's lifecycle.
   */
  override fun onResume() {
    super.onResume()
    LoggingService.writeLog(TAG, "onResume()", EnumLogLevel.VERBOSE)

    // Check if context is active
    val isContextStillActive = sdkManager?.run {
      // A manager that should be running but is not means the session was lost while paused. A
      // null manager is treated the same way.
      if (shouldSdkManagerBeStarted) {
        return@run isStarted
      }
      return@run true
    } ?: false

    // clean sdk if context is not active
    LoggingService.writeLog(TAG, "isContextStillActive = $isContextStillActive", EnumLogLevel.DEBUG)
    // isStopped prevents a second teardown when onResume runs again. The view is stopped first so
    // orientation and locale are restored. Idcheckio.stop runs on the executor, off the main
    // thread, before the fragment backs out.
    if (!isContextStillActive) {
      if (!isStopped) {
        this.stop()
        Idcheckio.msgHandler.stop()
        Idcheckio.clearVideoDir(requireContext())
        executor.execute { Idcheckio.stop() }
        requireActivity().onBackPressed()
      }
    }
  }

  /**
   * Restore the state of the Fragment from the given bundle.
   * @param savedInstanceState If the Fragment is being re-created from
   * a previous saved state, this is the state.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    // Any restored state leaves the capture. A session is never resumed from a saved bundle.
    if (null != savedInstanceState) {
      requireActivity().onBackPressed()
    }
    super.onViewStateRestored(savedInstanceState)
  }

  /**
   * Called with the result of the permissions request: starts the pending capture
   * if they were granted, otherwise sends an error.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    if (PermissionsUtils.verifyPermissions(
        requestCode,
        permissions,
        grantResults
      )
    ) {
      checkStart()
    } else {
      sendError(IdcheckioError.MISSING_PERMISSIONS,
        "Some permissions have not been accepted.")
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // This entry ensures the saved state carries content. A recreation then shows up as restored
    // state in onCreate and onViewStateRestored.
    outState.putBoolean("SAVED", true)
    super.onSaveInstanceState(outState)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // result of the document picker
    if (requestCode == 1364) {
      // Cancelling the document picker, or any other non-OK result, ends the capture instead of
      // leaving it waiting for a document.
      if (resultCode == Activity.RESULT_OK) {
        val result = data?.data
        sdkManager?.onUploadDone(result)
      } else {
        stop()
        requireActivity().onBackPressed()
      }
    }
  }

  override fun onDetach() {
    LoggingService.writeLog(
      tag = TAG,
      message = "onDetach()",
      level = EnumLogLevel.VERBOSE
    )

    LoggingService.writeLog(
      tag = TAG,
      message = "Stopping SDK",
      level = EnumLogLevel.INFO
    )

    if (!isStopped) {
      stop()
    }
    super.onDetach()
  }

  /**
   * On Configuration changed method to change layout
   * @param newConfig the new configuration object
   */
  override fun onConfigurationChanged(newConfig: Configuration) {

    LoggingService.writeLog(
      tag = TAG,
      message = "onConfigurationChanged",
      level = EnumLogLevel.VERBOSE
    )
    LoggingService.writeLog(
      tag = TAG,
      message = "${newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK} : ${requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK} ",
      level = EnumLogLevel.DEBUG
    )
    super.onConfigurationChanged(newConfig)

    // The request code tells which orientation change this configuration change answers: 952 is
    // the lock set in onCreate, 953 comes from requestOrientationChange. Any other value,
    // including null, skips straight to the day/night check below.
    when (orientationRequestCode) {
        // orientation change requested on creation
        952 -> {
          // Both conditions are needed. A configuration change can arrive before onViewCreated has
          // run, and isViewReady is only true once the view exists but its orientation did not
          // match. Clearing the code first means onViewReady runs once for this request.
          if (checkConfig(newConfig.orientation) && isViewReady) {
            orientationRequestCode = null
            onViewReady()
          }
        }

        // orientation change requested through requestOrientationChange
        953 -> {
          // A non-matching configuration is ignored, so the callback waits for the change that
          // really reaches the requested orientation.
          if (checkConfig(newConfig.orientation))
            // The callback runs once and is then cleared together with the request code, so later
            // configuration changes skip this branch.
            onOrientationChangeDone?.let {
              orientationRequestCode = null
              it()
              onOrientationChangeDone = null
            } ?: throw IllegalArgumentException(
              "The orientation callback is null! Abnormal."
            )
        }
    }

    // The night mask is compared with the one recorded in onCreate. The UI is redrawn only when
    // day/night mode has actually switched.
    val currentUiMask = nightMask()
    if (uiModeNightMask == null || currentUiMask != uiModeNightMask)
    {
      uiModeNightMask = currentUiMask
      sdkManager?.redraw()
    }

  }

  // APIs

  /**
   * Sets the [IdcheckioInteractionInterface] implemented in your activity.<br></br>
   * The listener will be notified back from the SDK when a specific step has been reached.
   * @param listener the implementation of [IdcheckioInteractionInterface]
   */
  fun setInteractionListener(listener: IdcheckioInteractionInterface) {
    setInteractionListenerInternal(listener)
  }

  /**
   * Sets the document type, only before the sdk is started.
   * @param documentType the type of document to capture
   */
  fun setDocumentType(documentType: DocumentType) {
    // Changes are accepted only after onCreate has created the manager and before it is started.
    // Before onCreate there is no manager to report to, so the rejection is only logged.
    if (sdkManager == null || sdkManager?.isStarted != false) {
      sdkManager?.onIdcheckioInteraction(
        IdcheckioInteraction.ERROR,
        IdcheckioError.ALREADY_RUNNING.toErrorMsg(
          "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method."
        )
      )
      LoggingService.writeLog(
        tag = TAG,
        message = "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method.",
        level = EnumLogLevel.WARN
      )
    } else {
      captureParams.documentType = documentType
    }
  }

  /**
   * Start the recognition process in offline mode
   */
  fun start() {
    // A start requested before the view is initialised is remembered. It is replayed by checkStart
    // once the first global layout has completed.
    if (!isInitialized) {
      startRequested = true
      return
    }

    EventLogService.useScope {
      val service = it.captureType(EventCaptureType.SCAN_OFFLINE)
        .documentType(captureParams.documentType)
        .deviceModel()
      // The client id is added only when the licence provides it. A non-String value makes the
      // cast throw.
      val clientId = Idcheckio.activationService
        .licenceFeatures["CLIENT_ID"] as String?
      clientId?.let { clientId -> service.clientId(clientId) }
    }

    // A system dialog asking the user to grant or deny the permission.
    if (!isReadyToStart(false)) return

    checkLanguage()
    when (Idcheckio.initStatus) {
      InitStatus.SUCCESS -> {
        sdkManager?.start(captureParams)
      }
      InitStatus.WAITING_FOR_RESTART -> {
        Idcheckio.startOrRestartSdkApi(true)
        sdkManager?.start(captureParams)
      }
      else -> {
        LoggingService.writeLog(
          tag = TAG,
          message = "IdcheckioView is not initialized. Please take a look at Idcheckio.",
          level = EnumLogLevel.WARN
        )
        sendError(IdcheckioError.NOT_ACTIVATED,
          "The idcheckiosdk is not activated. Look at Idcheckio.activate(...)"
        )
      }
    }
  }

  /**
   * [Deprecated] Use #startOnline([OnlineContext]) instead.
   * Start the recognition process in online mode.
   * @param cisContext CISContext parameters associated to the Storage service.
   */
  @Deprecated("Use startOnline(onlineContext)")
  fun startOnline(cisContext: CISContext) {
    val onlineContext = OnlineContext(cisContext)
    this.tempDeprecatedCisContext = cisContext
    startOnline(onlineContext)
  }

  /**
   * Start the recognition process in online mode.
   * @param onlineContext Include metadata for the user, and for the order
   * which will be associated to the scan.
   */
  @JvmOverloads
  fun startOnline(onlineContext: OnlineContext? = null) {
    val context = copyOnlineContext(onlineContext)
    startOnlineInternal(context)
  }

  /**
   * Stop the capture and restore the initial orientation and locale
   * @param userAborted optional parameter. It allows to specify if the user aborted the session
   */
  fun stop(userAborted: Boolean = false) {

    // reset requested orientation to initial one
    this.activity?.requestedOrientation = initialOrientation

    this.defaultLocale?.let { setLocale(it) }
    this.cisManager?.stop(userAborted)
    // The store is cleared on every stop, whether or not the SDK was started, so view models never
    // outlive a session.
    this.viewModelStore.clear()

    isStopped = true

    // Runs when the manager is started and also when it is null. Resetting captureParams and
    // isInitialized means parameters set through the Builder are dropped, and a later start() is
    // only queued until the view is laid out again.
    if (sdkManager?.isStarted != false) {
      if (userAborted) {
        RemoteTrace.trace("[ABORT] User aborted the session")
      }
      captureParams = CaptureParams()
      isInitialized = false
      sdkManager?.stop()
    }
  }

  // Parameters

  private fun copyOnlineContext(onlineContext: OnlineContext?): OnlineContext {
    // Copy onlineContext without its document and task uids
    val context = onlineContext?.copy() ?: OnlineContext()
    // The uids are cleared on the copy. Later changes, such as the folderUid assignment in
    // doStartOnline, are made on this copy rather than on the argument.
    context.documentUid = null
    context.taskUid = null
    return context
  }

  @VisibleForTesting
  internal fun addParameters(
    params: EnumParameters,
    value: Any
  ) {
    // Same rule as setDocumentType: only after onCreate and before the SDK is started.
    if (sdkManager == null || sdkManager?.isStarted != false) {
      sendError(
        IdcheckioError.ALREADY_RUNNING,
        "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method."
      )
      LoggingService.writeLog(
        tag = TAG,
        message = "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method.",
        level = EnumLogLevel.WARN
      )
    } else {
      captureParams.addParameter(
        params,
        value
      )
    }
  }

  @VisibleForTesting
  internal fun addExtraParameters(
    key: EnumExtraParameters,
    value: Any
  ) {
      // Same rule as addParameters, applied to the extra parameters.
      if (sdkManager == null || sdkManager?.isStarted != false)
      {
        sendError(
          IdcheckioError.ALREADY_RUNNING,
          "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method."
        )
        LoggingService.writeLog(
          tag = TAG,
          message = "You can't change parameters when the sdk is started. Change them before calling the IdcheckioView.start() method.",
          level = EnumLogLevel.WARN
        )
      }
      else captureParams.addExtraParameter(key, value)
  }

  /** Function called when capture view is ready */
  @SuppressLint("ResourceType")
  private fun onViewReady() {
    LoggingService.writeLog(
      tag = TAG,
      message = "onViewReady()",
      level = EnumLogLevel.VERBOSE
    )
    context ?: return

    // in case the theme is null, we set it with empty values
    if (sdkTheme == null) {
      sdkTheme = Theme()
    }

    view?.keepScreenOn = true

    // The root of idcheckio_sdk_root_view must be a FrameLayout, or this cast throws. A null theme
    // is replaced above, so the !! cannot fail here.
    sdkManager?.init(
      view as FrameLayout, sdkTheme!!, dayNightTheme
    )
    isViewReady = false
    view?.viewTreeObserver
      ?.addOnGlobalLayoutListener(
        GlobalMainLayoutListener(
          this
        )
      )
  }

  private fun checkLanguage() {
    // The current default locale is saved before it is overridden so that stop() can restore it.
    // No LANGUAGE value leaves the locale untouched.
    captureParams.getExtraParameterOrDefault(EnumExtraParameters.LANGUAGE)?.let { language ->
      defaultLocale = Locale.getDefault()
      setLocale(
        Locale(
          language.toString()
        )
      )
    }
  }

  /**
   * When permissions are missing, the request is remembered as offline or online.
   * onRequestPermissionsResult then replays it through checkStart. An SDK that is already running
   * is reported as an error rather than restarted.
   */
  private fun isReadyToStart(online: Boolean): Boolean {
    // A system dialog asking the user to grant or deny the permission.
    if (!PermissionsUtils.checkAndRequestPermissions(this)) {
      if (online) {
        startOnlineRequested = true
      } else {
        startRequested = true
      }
      return false
    } else if (sdkManager?.isStarted == true) {
      sendError(IdcheckioError.ALREADY_RUNNING,
          "The idcheckiosdk is already running")
      return false
    }
    return true
  }

  private fun setLocale(locale: Locale) {

    // Both the process default and this context's resources are changed. The layout direction
    // follows the locale so that right-to-left languages mirror the view.
    Locale.setDefault(locale)

    val config = Configuration()
    config.setLocale(locale)

    context?.let {
      it.resources.updateConfiguration(
        config,
        it.resources.displayMetrics
      )
    }

    view?.layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
  }

  private fun startOnlineInternal(
    onlineContext: OnlineContext,
    ipsSession: Boolean? = null,
    onboardingType: OnboardingType? = null
  ) {
    // The context is stored before the initialisation check so that checkStart can replay it. The
    // ipsSession and onboardingType values override the context only when they are given.
    this.onlineContext = onlineContext.apply {
      ipsSession?.let { this.ipsSession = it }
      onboardingType?.let { this.onboardingType = it }
    }

    if (!isInitialized) {
      startOnlineRequested = true
      return
    }

    // IPS sessions are logged with their own capture type. Every other online start is logged as
    // SCAN_ONLINE.
    if (this@IdcheckioView.onlineContext?.ipsSession == true) {
      EventLogService.useScope { it.captureType(EventCaptureType.IPS) }
    } else {
      EventLogService.useScope { it.captureType(EventCaptureType.SCAN_ONLINE) }
    }

    EventLogService.useScope {
      val service = it.documentType(captureParams.documentType)
        .deviceModel()
        .onlineContext(onlineContext)
      val clientId = Idcheckio.activationService
        .licenceFeatures["CLIENT_ID"] as String?
      clientId?.let { clientId -> service.clientId(clientId) }
    }

    // A system dialog asking the user to grant or deny the permission.
    if (!isReadyToStart(true)) return

    checkLanguage()

    when (Idcheckio.initStatus) {
      InitStatus.SUCCESS -> {
        doStartOnline(onlineContext)
      }
      InitStatus.WAITING_FOR_RESTART -> {
        Idcheckio.startOrRestartSdkApi(true)
        doStartOnline(onlineContext)
      }
      else -> {
          LoggingService.writeLog(
            tag = TAG,
            message = "IdcheckioView is not initialized. Please take a look at Idcheckio.",
            level = EnumLogLevel.WARN
          )
          sendError(IdcheckioError.NOT_ACTIVATED,
            "The idcheckiosdk is not activated. Look at Idcheckio.activate(...)"
          )
      }
    }
  }

  private fun doStartOnline(onlineContext: OnlineContext) {
    // Throws if onCreate has not created the manager yet.
    val sdkManager = requireNotNull(sdkManager)
    val tempCisContext = tempDeprecatedCisContext

    // An OnlineConfig and a CISContext cannot be used at the same time.
    if (tempCisContext != null &&
        captureParams.isParameterPresent(EnumParameters.ONLINE_CONFIG)) {
        // The check relies on tempDeprecatedCisContext, which only the deprecated
        // startOnline(CISContext) sets.
        return sendError(IdcheckioError.INCOMPATIBLE_PARAMETERS,
          "Either use the new API using the OnlineConfig, or use the CIS Context, but not"
            + " both at the same time.")
    }

    // Get the OnlineConfig parameter, or create it if it does not exist.
    val onlineConfigParam = captureParams.getOrCreateOnlineConfig()

    // Apply the biometric consent of the deprecated CISContext.
    tempCisContext?.let { isBiometricEnabled ->
        onlineConfigParam.biometricConsent = isBiometricEnabled.biometricConsent
    }

    // The folderUID of the OnlineConfig and the one of the OnlineContext
    // must be the same when both are defined.
    val onlineConfigFolderUid = onlineConfigParam.folderUid
    val onlineContextFolderUid = onlineContext.folderUid

    // The rule is applied as follows. With config "A" and context "B" the start fails. With config
    // "A" and context null, the context receives "A". With config null and context "B", the
    // context keeps "B".
    if (onlineConfigFolderUid != null && onlineContextFolderUid != null &&
      onlineConfigFolderUid != onlineContextFolderUid) {

        return sendError(IdcheckioError.INCOMPATIBLE_PARAMETERS,
          "The folderUID cannot be different in the Online Config and the Online Context.")
    }

    // At this point, they are "same" or one of the two fields is null.
    // The one defined in the OnlineConfig is set on the Context.
    if (onlineConfigFolderUid != null) onlineContext.folderUid = onlineConfigFolderUid

    tempCisContext?.let { cisContext -> onlineConfigParam.cisType = cisContext.cisType }

    // Copy event log onlineContext
    EventLogService.useScope { eventLog ->
      eventLog.onlineContext(onlineContext)
      onlineContext.folderUid?.let { eventLog.cisFolderUid(it) }
    }
    // The manager is attached to sdkManager, and its listener is set, before activate. This lets
    // callbacks raised during activation reach sdkManager.
    cisManager = CisManager(
      requireContext(), onlineContext, (sdkManager.viewModel())
    )
    sdkManager.cisManager = cisManager
    cisManager?.setInteractionListener(sdkManager)
    cisManager?.activate(captureParams, sdkManager)
  }

  /*
   * Sends an error
   */
  private fun sendError(idcheckioError: IdcheckioError, message: String) {
      val msg = idcheckioError.toErrorMsg(message)
      EventLogService.useScope { it.fatalError(msg) }
      sdkManager?.onIdcheckioInteraction(
          IdcheckioInteraction.ERROR,
          msg
      )
  }

  /*
   * Returns whether the new orientation matches the requested one
   */
  private fun checkConfig(newOrientation: Int): Boolean {
    LoggingService.writeLog(
      tag = TAG,
      message = "checkConfig()",
      level = EnumLogLevel.VERBOSE
    )
    activity?.let {
      // Only a strict mismatch counts: landscape requested with a portrait configuration, or the
      // reverse. Sensor or unspecified requests, square or undefined configurations, and a
      // detached fragment all match.
      if ((it.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && newOrientation == Configuration.ORIENTATION_PORTRAIT) ||
        (it.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && newOrientation == Configuration.ORIENTATION_LANDSCAPE)
      ) {
        return false
      }
    }
    return true
  }

  /**
   * Check for start request
   */
  private fun checkStart() {
    LoggingService.writeLog(
      tag = TAG,
      message = "checkStart()",
      level = EnumLogLevel.VERBOSE
    )
    // If both flags are set, only the offline start is replayed and the online flag stays set.
    if (startRequested) {
      startRequested = false
      start()
    } else if (startOnlineRequested) {
      startOnlineRequested = false
      val requestedContext = requireNotNull(this.onlineContext)
      // An IPS session is replayed through startOnlineInternal so that the stored context keeps
      // its ipsSession and onboardingType. Otherwise startOnline copies it again, which clears
      // documentUid and taskUid once more.
      if (requestedContext.ipsSession) {
        startOnlineInternal(requestedContext) }
      else startOnline(requestedContext)
    }
  }

  private fun setInteractionListenerInternal(
    listener: IdcheckioInteractionInterface
  ) {
    // Before onCreate there is no manager, so the listener is kept until onCreate sets it.
    sdkManager?.setInteractionListener(listener) ?: run { idcheckioInteractionInterface = listener }
  }

  private fun nightMask() :Int
  {
    return requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
  }

  // Layout listener finishing the view initialization once the layout is done
  class GlobalMainLayoutListener internal constructor(
    val idcheckioView: IdcheckioView
  ) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

      // The listener removes itself so that initView and the pending start run only after the
      // first layout pass.
      idcheckioView.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
      idcheckioView.sdkManager?.initView()
      // A start asked before the UI module exists was queued; it is replayed now, and not queued again.
      idcheckioView.isInitialized = true
      idcheckioView.checkStart()
    }
  }

  @SuppressLint("SourceLockedOrientationActivity")
  internal fun requestOrientationChange(
    portrait: Boolean,
    onOrientationChangeDone: (() -> Unit)
  ) {
    // The callback is stored before the request so that onConfigurationChanged finds it under code
    // 953.
    this.onOrientationChangeDone = onOrientationChangeDone
    // orientation change requested manually
    orientationRequestCode = 953

    activity?.requestedOrientation =
      if (portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
  }

  internal fun startOnlineIps(
    onlineContext: OnlineContext? = null,
    onboardingType: OnboardingType
  ) {
    val context = copyOnlineContext(onlineContext)
    startOnlineInternal(context, true, onboardingType)
  }

  override val viewModelStore: ViewModelStore = ViewModelStore()

  @Suppress("UNCHECKED_CAST")
  class Builder {

    private var captureParams = CaptureParams()
    private var theme: Theme? = null
    private var dayNightTheme: DayNightTheme? = null
    private val arguments = Bundle()
    private var listener: IdcheckioInteractionInterface? = null


    /**
     * Change the value for the parameter
     * EnumParameter.INTEGRITY_CHECK
     * @param integrityCheck An IntegrityCheck info class
     */
    fun integrityCheck(integrityCheck: IntegrityCheck) =
      apply {
        captureParams.addParameter(
          EnumParameters.INTEGRITY_CHECK,
          integrityCheck
        )
      }

    /**
     * Change the docLiveness value of the parameter
     * EnumParameter.INTEGRITY_CHECK
     * @param docLiveness
     */
    fun docLiveness(docLiveness: Boolean) =
      apply {
        // Copying the current value keeps readEmrtd when only docLiveness changes. The cast throws
        // if INTEGRITY_CHECK holds another type.
        val previousIntegrityCheck =
          captureParams.getParameterOrDefault(
            EnumParameters.INTEGRITY_CHECK
          ) as IntegrityCheck
        val newIntegrityCheck =
          previousIntegrityCheck.copy(docLiveness = docLiveness)
        captureParams.addParameter(
          EnumParameters.INTEGRITY_CHECK,
          newIntegrityCheck
        )
      }

    /**
     * Change the readEmrtd value of the parameter
     * EnumParameter.INTEGRITY_CHECK
     * @param readEmrtd
     */
    fun readEmrtd(readEmrtd: Boolean) =
      apply {
        // Copying the current value keeps docLiveness when only readEmrtd changes.
        val previousIntegrityCheck =
          captureParams.getParameterOrDefault(
            EnumParameters.INTEGRITY_CHECK
          ) as IntegrityCheck
        val newIntegrityCheck =
          previousIntegrityCheck.copy(readEmrtd = readEmrtd)
        captureParams.addParameter(
          EnumParameters.INTEGRITY_CHECK,
          newIntegrityCheck
        )
      }

    /**
     * Change the value for the parameter
     * EnumParameter.SCAN_BOTH_SIDES
     * @param scanBothSides
     */
    fun scanBothSides(scanBothSides: Forceable) =
      apply {
        captureParams.addParameter(
          EnumParameters.SCAN_BOTH_SIDES,
          scanBothSides
        )
      }

    /**
     * Change the value for the parameter
     * EnumParameter.USE_HD
     * @param useHd
     */
    fun useHd(useHd: Boolean) =
      apply { captureParams.addParameter(EnumParameters.USE_HD, useHd) }

    /**
     * Change the value for the parameter
     * EnumParameter.ORIENTATION
     * @param orientation
     */
    fun orientation(orientation: Orientation) =
      apply {
        captureParams.addParameter(
          EnumParameters.ORIENTATION,
          orientation
        )
      }

    /**
     * Change the value for the parameter
     * EnumParameter.CONFIRM_TYPE
     * @param confirmationType
     */
    fun confirmType(confirmationType: ConfirmationType) =
      apply {
        captureParams.addParameter(
          EnumParameters.CONFIRM_TYPE, confirmationType
        )
      }

    /**
     * Change the value for the parameter
     * EnumParameter.SIDE_1_EXTRACTION
     * @param sideOneExtraction
     */
    fun sideOneExtraction(sideOneExtraction: Extraction) =
      apply {
        captureParams.addParameter(
          EnumParameters.SIDE_1_EXTRACTION, sideOneExtraction
        )
      }

    /**
     * Change the value for the parameter
     * EnumParameter.SIDE_2_EXTRACTION
     * @param sideTwoExtraction
     */
    fun sideTwoExtraction(sideTwoExtraction: Extraction) =
      apply {
        captureParams.addParameter(
          EnumParameters.SIDE_2_EXTRACTION, sideTwoExtraction
        )
      }

    /**
     * Change the value for the parameter
     * EnumParameter.ONLINE_CONFIG
     * @param onlineConfig The config
     */
    fun onlineConfig(onlineConfig: OnlineConfig) =
      apply {
        captureParams.addParameter(
          EnumParameters.ONLINE_CONFIG,
          onlineConfig
        )
      }

    /**
     * Change the value for the extra parameter
     * EnumExtraParameter.CAPTURE_MODE
     * @param captureMode
     */
    fun captureMode(captureMode: CaptureMode) =
      apply {
        captureParams.addExtraParameter(
          EnumExtraParameters.CAPTURE_MODE, captureMode
        )
      }

    /**
     * Change the value for the extra parameter
     * EnumExtraParameter.CONFIRM_ABORT
     * @param confirmAbort
     */
    fun confirmAbort(confirmAbort: Boolean) =
      apply {
        captureParams.addExtraParameter(
          EnumExtraParameters.CONFIRM_ABORT, confirmAbort
        )
      }

    /**
     * Change the value for the extra parameter
     * EnumExtraParameter.LANGUAGE
     * @param language
     */
    fun language(language: Language) =
      apply {
        captureParams.addExtraParameter(
          EnumExtraParameters.LANGUAGE, language
        )
      }

    /**
     * Change the value for the extra parameter
     * EnumExtraParameter.MAX_PICTURE_FILESIZE
     * @param fileSize
     */
    fun maxPictureFilesize(fileSize: FileSize) =
      apply {
        captureParams.addExtraParameter(
          EnumExtraParameters.MAX_PICTURE_FILESIZE, fileSize
        )
      }

    /**
     * Define the display mode of the capture feedback
     * @param feedbackLevel
     */
    fun feedbackLevel(feedbackLevel: FeedbackLevel) =
      apply {
        captureParams.addExtraParameter(
          EnumExtraParameters.FEEDBACK_LEVEL, feedbackLevel
        )
      }

    /**
     * Change the value for the extra parameter
     * EnumExtraParameter.ADJUST_CROP
     * @param adjustCrop
     */
    fun adjustCrop(adjustCrop: Boolean) =
      apply {
        captureParams.addExtraParameter(
          EnumExtraParameters.ADJUST_CROP, adjustCrop
        )
      }

    /**
     * Change the value for the extra parameter
     * EnumExtraParameter.MANUAL_BUTTON_TIMER
     * @param timer
     */
    fun manualButtonTimer(timer: Int) =
      apply {
        captureParams.addExtraParameter(
          EnumExtraParameters.MANUAL_BUTTON_TIMER, timer
        )
      }

    /**
     * Add an extra parameter on the capture
     * @param key EnumExtraParameter
     * @param value Object
     */
    fun extraParameter(key: EnumExtraParameters, value: Any) =
      apply {
        captureParams.addExtraParameter(key, value)
      }

    /**
     * Change the values of the parameters.
     * Erase the previous value for the modified parameter.
     * See EnumParameter for more details on the valid values.
     * @param key EnumParameter
     * @param value Object
     */
    fun parameter(key: EnumParameters, value: Any) =
      apply { captureParams.addParameter(key, value) }

    /**
     * Sets the document type
     * @param documentType
     */
    fun docType(documentType: DocumentType) =
      apply { captureParams.documentType = documentType }

    /**
     * Getter for all the already set capture parameters
     * @return the [CaptureParams] containing all the parameters
     */
    fun captureParams() = captureParams

    /**
     * Sets the theme of the fragment
     * @param theme
     */
    fun theme(theme: Theme) = apply { this.theme = theme }

    /**
     * Sets only the primary color of the theme.
     * @param primaryColor
     */
    fun primaryColor(primaryColor: Int) =
      apply { theme = Theme(primaryColor = primaryColor) }

    /**
     * Sets the night mode and day mode primary colors of the fragment.
     * @param dayNightTheme
     */
    fun dayNightTheme(dayNightTheme: DayNightTheme) = apply { this.dayNightTheme = dayNightTheme }

    /**
     * Sets the [IdcheckioInteractionInterface] implemented in your activity.
     * @param listener the implementation of [IdcheckioInteractionInterface]
     */
    fun listener(listener: IdcheckioInteractionInterface) =
      apply { this.listener = listener }

    /**
     * Build the IdcheckioView.
     * @return the built [IdcheckioView] instance
     */
    fun build(): IdcheckioView {

      arguments.putSerializable(
        CAPTURE_PARAMS, captureParams
      )
      // Theme and day/night theme are written only when set. onCreate then keeps its defaults.
      this.theme?.let { arguments.putParcelable(THEME, it) }
      this.dayNightTheme?.let { arguments.putParcelable(DAY_NIGHT_THEME, it) }

      val idcheckioView = IdcheckioView()
      // The listener is not stored in the arguments. It is handed to the fragment directly, and
      // onCreate passes it to the manager, so it is lost if the fragment is recreated from its
      // arguments alone.
      idcheckioView.idcheckioInteractionInterface = listener
      idcheckioView.arguments = arguments
      return idcheckioView
    }
  }
}
