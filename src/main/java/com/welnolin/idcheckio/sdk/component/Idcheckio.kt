/*
 * Holds the SDK's process-wide lifecycle state and drives activation. A license token is parsed
 * and checked, the native library is loaded, and ActivationService is run. Its completion lambda
 * then joins the preload path: preload runs earlyInit, which marks preload done and starts the
 * native SdkApi if activation asked for it. startSdkApi sets up tracing and crash dumps, then
 * startOrRestartSdkApi registers six component pipes and reports the outcome through the stored
 * callback on the main thread. stop() parks the SDK in WAITING_FOR_RESTART, and analyze and
 * startIps hand their work to UploadManager and IpsManager.
 */
package com.welnolin.idcheckio.sdk.component

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.android.sdkapi.ComponentType
import com.welnolin.android.sdkapi.SdkApi
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.idcheckio.di.DaggerSdkAppComponent
import com.welnolin.idcheckio.di.SdkAppComponent
import com.welnolin.idcheckio.di.SdkAppModule
import com.welnolin.idcheckio.gateway.network.interceptor.BaseUrlInterceptor
import com.welnolin.idcheckio.sdk.bean.CISContext
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.EnumInternalError
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.Framework
import com.welnolin.idcheckio.sdk.bean.IpsCustomization
import com.welnolin.idcheckio.sdk.bean.License
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.handler.MsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioCallback
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.interfaces.PreloadStatus
import com.welnolin.idcheckio.sdk.interfaces.result.ips.IpsResultCallback
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.manager.UploadManager
import com.welnolin.idcheckio.sdk.manager.ips.IpsManager
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.activation.ActivationService
import com.welnolin.idcheckio.sdk.service.activation.TokenParsingFailed
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.ConfigUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Idcheckio {

    private const val TAG: String = "Idcheckio"
    /**
     * Built once by initDagger; checkDagger tests isInitialized so later activations never rebuild
     * it.
     */
    internal lateinit var sdkAppComponent: SdkAppComponent
    /**
     * Replaced by a new instance on each activation that gets past the status checks;
     * getSdkVersion, checkIfLicenseHaveChanged and getClientId test isInitialized before reading
     * it.
     */
    internal lateinit var activationService: ActivationService
    /**
     * Set by the activation lambda when preload has not finished, so that earlyInit knows to start
     * the SdkApi once preload completes.
     */
    private var startOnPreloadDone = false
    /**
     * Written by setCredentials and cleared together with realm by resetExternalCredentials.
     */
    internal var accessToken: String? = null
    internal var realm: String? = null
    /**
     * Recorded by preload and passed to SdkApi.earlyInit; later preload calls cannot change it
     * because the guard skips them.
     */
    internal var isExtractDataNeeded = false
    /**
     * Readable by anyone, written only inside the module; moves through PENDING, SUCCESS,
     * STOPPING, WAITING_FOR_RESTART and back to NOT_STARTED on failures.
     */
    @JvmStatic
    var initStatus = InitStatus.NOT_STARTED
        internal set
    private var callback: IdcheckioCallback? = null
    /**
     * Goes NOT_DONE to IN_PROGRESS to DONE, set only in preload and earlyInit; nothing here sets
     * it back.
     */
    private var preloadStatus = PreloadStatus.NOT_DONE

    /**
     * Filled by startOrRestartSdkApi and handed to the message handler by startMsgHandler; they
     * stay null until the first start.
     */
    private var cameraPipe: SdkPipe? = null
    private var devicePipe: SdkPipe? = null
    private var sensorPipe: SdkPipe? = null
    private var uiPipe: SdkPipe? = null
    private var networkPipe: SdkPipe? = null
    private var nfcPipe: SdkPipe? = null

    var framework: Framework? = null
    internal var msgHandler: IMsgHandler = MsgHandler()
    internal var environment = SdkEnvironmentInternal.PROD
    internal val ipsManager = IpsManager()

    @JvmStatic
    fun activate(
        idToken: String,
        context: Context,
        callback: IdcheckioCallback,
        extractData: Boolean = true
    ) {

        // The token is parsed before any status check, so a bad token sets initStatus to
        // NOT_STARTED whatever it was and reports failure on the main thread.
        val parsedLicenseToken = try {
            ActivationService.getLicenseFromToken(idToken)
        } catch (ex: TokenParsingFailed) {
            initStatus = InitStatus.NOT_STARTED
            CoroutineScope(Dispatchers.Main).launch {
                callback.onInitEnd(
                    false,
                    IdcheckioError.PARSING_TOKEN_FAILED.toErrorMsg(
                        "Your license seems to not be configured correctly, please " +
                                "contact the CSM team at csm@support.example."
                    )
                )
            }
            return
        }

        // Early environment check before lib loading
        if (parsedLicenseToken.environment == null) {
            initStatus = InitStatus.NOT_STARTED
            CoroutineScope(Dispatchers.Main).launch {
                callback.onInitEnd(
                    false,
                    IdcheckioError.PARSING_ENVIRONMENT_FAILED.toErrorMsg(
                        "Your license seems to not be configured with a good environment, please " +
                                "contact the CSM team at csm@support.example."
                    )
                )
            }
            return
        }

        // PENDING returns without calling the callback at all. A running or stopped SDK with an
        // unchanged license reports success at once. NOT_STARTED, or a changed license, falls
        // through to a full activation.
        when (initStatus) {
            // If activation task already pending
            InitStatus.PENDING -> return
            InitStatus.SUCCESS,
            InitStatus.WAITING_FOR_RESTART,
            InitStatus.STOPPING -> {
                // If license haven't changed, report success without activating again
                if (checkIfLicenseHaveChanged(parsedLicenseToken).not()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onInitEnd(true)
                    }
                    return
                }
            }
            else -> { /* No-op */
            }
        }

        // Maps the license environment to the internal enum by name; valueOf throws
        // IllegalArgumentException if no constant has that name.
        this.environment = SdkEnvironmentInternal.valueOf(parsedLicenseToken.environment.name)

        // Kept so initEnd can reach the caller from the later asynchronous steps.
        this.callback = callback
        initStatus = InitStatus.PENDING
        // The component is built only on the first activation; later activations call
        // BaseUrlInterceptor.updateBaseUrl instead.
        if(!checkDagger()) {
            initDagger(context.applicationContext as Application)
        } else {
            BaseUrlInterceptor.updateBaseUrl()
        }

        // System.loadLibrary only if preload has not done it yet
        if (preloadStatus == PreloadStatus.NOT_DONE) {
            System.loadLibrary("idcheckiosdk")
        }
        activationService = ActivationService()
        // The lambda picks the next step by preload state. Example: if the app called preload
        // earlier, status is DONE and the SDK starts directly. Otherwise the flag is set and
        // preload runs, or will run, earlyInit, which starts it.
        activationService.activate(parsedLicenseToken, callback, context) {
            when (preloadStatus) {
                PreloadStatus.NOT_DONE -> {
                    startOnPreloadDone = true
                    preload(context, extractData)
                }
                PreloadStatus.IN_PROGRESS -> {
                    startOnPreloadDone = true
                }
                PreloadStatus.DONE -> {
                    startSdkApi(context)
                }
            }.exhaustive
        }
    }

    /**
     * Runs synchronously inside preload. Marking DONE before checking the flag means a later
     * activation lambda takes the DONE branch instead of waiting.
     */
    private fun earlyInit(context: Context) {
        SdkApi.earlyInit(ResourcesUtilsKt.getResourcesPath(context), isExtractDataNeeded)
        preloadStatus = PreloadStatus.DONE

        if (startOnPreloadDone) {
            startSdkApi(context)
        }
    }

    @JvmStatic
    fun getSdkVersion(): String {
        // The core version is appended only once an activation has created the service, since
        // ConfigUtils is read only after that.
        val coreVersion = if (Idcheckio::activationService.isInitialized) {
            " (Core ${ConfigUtils.coreVersion()})"
        } else {
            ""
        }
        return "7.1.8$coreVersion"
    }

    /**
     * Posts to the main thread; if no activation has stored a callback, nothing is reported.
     */
    private fun initEnd(success: Boolean, error: ErrorMsg? = null) {
        LoggingService.writeLog(TAG,"initEnd(initStatus=$initStatus, success=$success)", EnumLogLevel.DEBUG)
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onInitEnd(success, error)
        }
    }

    /**
     * Method to start preloading the native library
     */
    @JvmStatic
    fun preload(context: Context, extractData: Boolean = true) {
        // The guard makes repeated calls no-ops, so only the first call's extractData takes
        // effect.
        if (preloadStatus == PreloadStatus.NOT_DONE) {
            preloadStatus = PreloadStatus.IN_PROGRESS

            System.loadLibrary("idcheckiosdk")
            this.isExtractDataNeeded = extractData
            earlyInit(context)
        }
    }

    /**
     * Method to reset credentials for external usage
     */
    @JvmStatic
    internal fun resetExternalCredentials() {
        this.accessToken = null
        this.realm = null
    }

    /**
     * Method to set credentials for external usage
     */
    @JvmStatic
    fun setExternalCredentials(accessToken: String, realm: String = "") {
        setCredentials(accessToken, realm)
    }

    /**
     * Method to start Ips with external token or not
     */
    @JvmStatic
    fun startIps(
        context: Context,
        folderUid: String,
        resultCallback: IpsResultCallback,
        ipsCustomization: IpsCustomization? = null,
        externalToken: String? = null
    ) {
        // The token value is replaced with a placeholder so it never reaches the log.
        LoggingService.writeLog(
            TAG,
            "startIps(folderUid=$folderUid, externalToken=${if (externalToken != null) "<hidden>" else null})",
            EnumLogLevel.DEBUG
        )

        this.ipsManager.startIps(
            context,
            folderUid,
            externalToken,
            resultCallback,
            ipsCustomization
        )
    }

    /**
     * Sets up tracing and crash dumps unless the status is WAITING_FOR_RESTART. Any exception here
     * aborts the start with NOT_STARTED and a NATIVE_ERROR to the caller.
     */
    private fun startSdkApi(context: Context) {
        LoggingService.writeLog(TAG,"startSdkApi(initStatus=$initStatus)", EnumLogLevel.DEBUG)

        try {
            if(initStatus != InitStatus.WAITING_FOR_RESTART) {
                RemoteTrace().apply {
                    setTraceLevel(RemoteTrace.TracePointType.Text, 4)

                    // Disable verbose on those files
                    setTraceSelector(
                        RemoteTrace.TracePointType.Text,
                        "^((?!(Quadrilateral.cpp|SensorManager.cpp|Sample.h)).)*\$"
                    )
                }

                // Check dump from previous SDK use
                val dumpDir = File(context.cacheDir.absolutePath, "crashdump")
                // Lines left in the crash dump location from a previous run are copied into the
                // log at ERROR level before dumping is enabled again.
                if (dumpDir.exists()) {
                    dumpDir.readLines().forEach {
                        LoggingService.writeLog(TAG, it, EnumLogLevel.ERROR)
                    }
                }

                SdkApi.enableCrashDump(dumpDir.path, "")
            }
        } catch (e: Exception) {
            LoggingService.writeLog(TAG, "Failed to initialize zmqtrace", EnumLogLevel.DEBUG, e)
            initStatus = InitStatus.NOT_STARTED
            initEnd(
                false,
                IdcheckioError.NATIVE_ERROR.toErrorMsg(
                    "An unexpected error occurred while initializing the native library during the activation process."
                )
            )
            return
        }

        // The temp folder is deleted and then recreated, so each start begins with an empty
        // idcheckio_temp.
        clearVideoDir(context)

        // Create temp folder
        File(context.filesDir.absolutePath, "idcheckio_temp").mkdir()

        // false marks a first start, so the result is reported through initEnd.
        startOrRestartSdkApi(false)
    }

    @JvmStatic
    fun stop() {
        // Only a running SDK is stopped. STOPPING covers the SdkApi.stop call, and
        // WAITING_FOR_RESTART afterwards lets activate with the same license report success
        // without activating again.
        if (initStatus == InitStatus.SUCCESS) {
            initStatus = InitStatus.STOPPING
            SdkApi.stop()
            initStatus = InitStatus.WAITING_FOR_RESTART
        }
    }

    internal fun checkAndInitDagger(activity: Activity) {
        if(!checkDagger()) {
            initDagger(activity.application)
        }
    }

    internal fun checkDagger() = Idcheckio::sdkAppComponent.isInitialized

    @VisibleForTesting
    internal fun checkIfLicenseHaveChanged(license: License): Boolean {
        return if (Idcheckio::activationService.isInitialized.not()) {
            true
        } else {
            // Check differences on environment, CLIENT_ID and CLIENT_SECRET
            environment != SdkEnvironmentInternal.valueOf(license.environment.name)
                    || activationService.licenceFeatures["CLIENT_ID"] != license.clientId
                    || activationService.licenceFeatures["CLIENT_SECRET"] != license.clientSecret
        }
    }

    internal fun clearVideoDir(context: Context) {
        File(context.filesDir.absolutePath, "idcheckio_temp").apply {
            if (this.exists()) deleteRecursively()
        }
    }

    internal fun getClientId(): String {
        // Returns an empty string both before activation and when the feature map holds no
        // CLIENT_ID.
        if (!Idcheckio::activationService.isInitialized) return ""
        return activationService.licenceFeatures["CLIENT_ID"] as String? ?: ""
    }

    internal fun initDagger(app: Application){
        LoggingService.writeLog(TAG,"initDagger(env=$environment)", EnumLogLevel.DEBUG)

        sdkAppComponent = DaggerSdkAppComponent.builder()
                .sdkAppModule(SdkAppModule(app)).build()
    }

    internal fun isMsgHandlerStarted() = msgHandler.isStarted()

    /**
     * Example: setCredentials("t", "") keeps the current realm, while setCredentials("t", "r")
     * replaces it with "r".
     */
    internal fun setCredentials(accessToken: String, realm: String = "") {
        this.accessToken = accessToken
        // An empty realm keeps the current one
        realm.takeIf { it.isNotEmpty() }?.let { this.realm = it }
    }

    internal fun startMsgHandler() {
        // Starting twice is a no-op. The pipes are null if no SdkApi start has registered them
        // yet.
        if (isMsgHandlerStarted()) return

        // Associate pipes to handler
        msgHandler.start(
            mapOf(
                EnumModule.CAMERA.seqModule to cameraPipe,
                EnumModule.DEVICE.seqModule to devicePipe,
                EnumModule.SENSOR.seqModule to sensorPipe,
                EnumModule.UI.seqModule to uiPipe,
                EnumModule.NETWORK.seqModule to networkPipe,
                EnumModule.NFC.seqModule to nfcPipe
            )
        )
    }
    
    /**
     * Every call registers all six components again and replaces the previous pipe references. On
     * a restart the status is still updated, but no callback is made.
     */
    internal fun startOrRestartSdkApi(isRestart: Boolean = true) {
        // Register components and create pipes
        LoggingService.writeLog(TAG,"startOrRestartSdkApi(initStatus=$initStatus, restart=$isRestart) > Register modules",
            EnumLogLevel.DEBUG)
        devicePipe = SdkApi.registerLocalComponent(ComponentType.DEVICE)
        uiPipe = SdkApi.registerLocalComponent(ComponentType.UI)
        cameraPipe = SdkApi.registerLocalComponentWithImage(ComponentType.CAMERA)
        sensorPipe = SdkApi.registerLocalComponent(ComponentType.SENSOR)
        networkPipe = SdkApi.registerLocalComponent(ComponentType.NETWORK)
        nfcPipe = SdkApi.registerLocalComponent(ComponentType.NFC)

        if (SdkApi.start(0)) {
            LoggingService.writeLog(TAG,"Idcheckiosdk start with success", EnumLogLevel.INFO)

            initStatus = InitStatus.SUCCESS
            if (!isRestart) {
                initEnd(true)
            }
        } else {
            LoggingService.writeLog(TAG,"Idcheckiosdk failed to start", EnumLogLevel.INFO)
            initStatus = InitStatus.NOT_STARTED
            if (!isRestart) {
                initEnd(
                    false,
                    IdcheckioError.INTERNAL_ERROR.toErrorMsg(
                        "Failed to start native api.", EnumInternalError.SEQUENCER_START_FAILED.name
                    )
                )
            }
        }
    }

    /**
     * Reorders the arguments for the newer overload and wraps the optional CISContext in an
     * OnlineContext, using a default CISContext when none is given.
     */
    @Deprecated("analyze signature was modified")
    @JvmStatic
    public fun analyze(
        context: Context,
        captureParams: CaptureParams,
        side1ToUpload: Uri,
        side2ToUpload: Uri? = null,
        callback: IdcheckioInteractionInterface,
        isOnline: Boolean? = null,
        cisContext: CISContext? = null
    ) {
        analyze(
            context,
            callback,
            captureParams,
            side1ToUpload,
            side2ToUpload,
            isOnline,
            OnlineContext(cisContext ?: CISContext())
        )
    }

    /**
     * Method to analyse ID document
     */
    @JvmStatic
    public fun analyze(
        context: Context,
        callback: IdcheckioInteractionInterface,
        captureParams: CaptureParams,
        side1ToUpload: Uri,
        side2ToUpload: Uri? = null,
        isOnline: Boolean? = null,
        onlineContext: OnlineContext? = null
    ) {
        // A new UploadManager is made per call; a null isOnline becomes false and a null
        // onlineContext becomes a default OnlineContext.
        UploadManager().analyze(
            context,
            captureParams,
            side1ToUpload,
            side2ToUpload,
            isOnline ?: false,
            onlineContext ?: OnlineContext(),
            callback
        )
    }
}
