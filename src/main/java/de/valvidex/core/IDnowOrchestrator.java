/*
 * Runs one identification session as a process-wide singleton. initialize stores the host activity
 * and configuration. requestCustomizations loads server resources and copies them into shared
 * static stores: app settings, theme colors, cancel reasons, labels, fonts and toolkit files.
 * Control then passes through font downloads, downloadConfigFiles and fetchQesOrStart until
 * showMainScreen or startNextStep opens the first screen. Session endings go through handleResult,
 * handleError and finishWithResult, which tear down toolkit state, notify the result listener and
 * finish activities via finishSession. Most state sits in public fields and statics shared with
 * other classes, and initialize must run first because activity, config and appContext are read
 * everywhere afterwards.
 */
package de.valvidex.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;


import de.valvidex.core.data.AnimationCache;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.data.CameraDataSource;
import de.valvidex.core.data.rest.IDnowCancelRequest;
import de.valvidex.core.data.rest.IDnowClientInfo;
import de.valvidex.core.data.rest.IDnowCustomizations;
import de.valvidex.core.data.rest.IDnowEmiratesNfcResources;
import de.valvidex.core.data.rest.IDnowResources;
import de.valvidex.core.data.rest.IDnowResourcesRequest;
import de.valvidex.core.data.rest.StartBodyClientInfo;
import de.valvidex.core.data.rest.StartBodyRequest;
import de.valvidex.core.capture.CaptureController;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.facetec.FaceTecSettings;
import de.valvidex.core.nfc.NfcSupportState;
import de.valvidex.core.network.NetworkCallHelper;
import de.valvidex.core.network.NetworkConfig;
import de.valvidex.core.network.RestClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.processing.IDnowTracker;
import de.valvidex.core.processing.IDnowTrackerInterface;
import de.valvidex.core.services.SessionDispatcher;
import de.valvidex.core.store.FontCache;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.ThemeColors.ThemeColor;
import de.valvidex.core.ui.consent.IDnowPrivacyActivity;
import de.valvidex.core.ui.main.IdentAbortedFragment;
import de.valvidex.core.ui.qes.IDnowQesNameConfirmingActivity;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.BrowserUtils;
import de.valvidex.core.util.CancelReasons;
import de.valvidex.core.util.EidaToolkitManager;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.ValueUtils;
import de.valvidex.insights.Insights;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

public class IDnowOrchestrator {
    /**
     * Language attempt in progress: 0 uses the configured language, 1 the device language and 2
     * English. The resource callback reads it to decide whether to retry with the next mode or to
     * end with E130.
     */
    public int languageMode;
    /**
     * Static so static helpers such as requestCustomizationsForLocale can read the configured
     * language. It is set by initialize and supplies the transaction number to buildStartBody and
     * cancelIdent.
     */
    public static IDnowConfig config;
    public Activity activity;
    public String  sessionId;
    public boolean finished;
    public int     retryCount = 0;
    /**
     * Passed as the first argument to the font, config-file and original-data downloads; this
     * class never assigns it.
     */
    public String    identifier;
    /**
     * Guards downloadConfigFiles so its clear-and-download work runs at most once per
     * orchestrator.
     */
    public boolean   filesDownloaded;
    public WebSocketManager networkCall;
    public SessionDispatcher messageHandler;
    public IDnowTracker     tracker;
    public IDnowClientInfo  clientInfo;
    public CaptureController      captureManager;
    public ImageProcessor         userData;
    public IDnowActivity          mainActivity;
    @NonNull
    public final CameraDataSource dataStore = new CameraDataSource();
    /**
     * Counts config files saved successfully; the download callback compares it with the number of
     * file names to detect the last one.
     */
    public final AtomicInteger   downloadCount     = new AtomicInteger(0);
    public final CrashHandlerHolder                        crashReporter   = new CrashHandlerHolder();
    /**
     * Makes fetchQesOrStart act only on its first call, even if several completions reach it.
     */
    public final AtomicBoolean   qesRequested  = new AtomicBoolean(false);
    /**
     * Keeps E160 to a single report even when several config downloads or writes fail.
     */
    public final AtomicBoolean   errorReported     = new AtomicBoolean(false);
    public       IDnowSDK.IDnowResultListener resultListener;
    /**
     * Volatile so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile IDnowOrchestrator instance;
    /**
     * Application context captured in initialize; getAppContext reports E180 while it is still
     * null.
     */
    public static Context         appContext;
    /**
     * Set on the first initialize call so the crash handler and lifecycle callbacks are installed
     * only once per orchestrator.
     */
    public final AtomicBoolean   initialized        = new AtomicBoolean(false);

    /**
     * Throws once a singleton exists, so getInstance is the way to obtain the orchestrator.
     */
    public IDnowOrchestrator() {
        if (ValueUtils.isNotNull(instance)) {
            throw new RuntimeException(
                    "Use the getInstance method to get the instance of Orchestrator");
        }
    }

    /**
     * Picks the first screen after setup. An explicit false for nameConfirmScreen goes straight to
     * showMainScreen. Null or true lets the session token decide: "CONTRACT" and "QES_ONLY" both
     * record an event and open the name-confirming activity with request code 0, and any other
     * token opens the main screen. Example: token "QES_ONLY" with nameConfirmScreen true starts
     * the name-confirming activity.
     */
    public static void startNextStep(IDnowOrchestrator orchestrator) {
        String sessionToken = SessionData.getInstance().sessionToken;
        Boolean nameConfirmScreen    = AppConfig.getInstance().nameConfirmScreen;
        if (nameConfirmScreen != null && !nameConfirmScreen) {
            orchestrator.showMainScreen();
        } else {
            switch (sessionToken) {
                case "CONTRACT":
                    InsightsLogger.recordEvent("QES contract flow started");
                    Intent contractIntent = new Intent(orchestrator.activity,
                                                          IDnowQesNameConfirmingActivity.class);
                    orchestrator.activity.startActivityForResult(contractIntent, 0);
                    break;
                case "QES_ONLY":
                    InsightsLogger.recordEvent("QES only flow started");
                    Intent qesIntent = new Intent(orchestrator.activity,
                                                      IDnowQesNameConfirmingActivity.class);
                    orchestrator.activity.startActivityForResult(qesIntent, 0);
                    break;
                default:
                    orchestrator.showMainScreen();
                    break;
            }
        }
    }

    /**
     * The mode is stored before the request so the shared callback in requestCustomizations knows
     * which attempt answered. Mode 0 uses config.language, 1 the default locale's language code,
     * and anything else "en".
     */
    public static void requestCustomizationsForLocale(IDnowOrchestrator orchestrator, int mode, String sessionKey) {
        orchestrator.languageMode = mode;
        switch (mode) {
            case 0:
                orchestrator.requestCustomizations(config.language, sessionKey);
                return;
            case 1:
                Locale.getDefault().getLanguage();
                orchestrator.requestCustomizations(Locale.getDefault().getLanguage(), sessionKey);
                return;
            default:
                orchestrator.requestCustomizations("en", sessionKey);
                return;
        }
    }

    /**
     * Turns an error code into an ERROR result and ends the session through handleError with no
     * activity. When initialize never ran, the check does nothing further here, but getAppContext
     * itself then reports E180 if an instance exists.
     */
    public static void reportErrorCode(IDnowOrchestrator orchestrator, String errorCode) {
        if (getAppContext() != null) {
            orchestrator.handleError(null,
                                     new IDnowResult(IDnowResult.ResultType.ERROR, errorCode));
        }
    }

    /**
     * Creates the singleton lazily with double-checked locking. The outer null check skips the
     * lock on the common path. The inner check, made under the class lock, stops two threads that
     * both saw null from each constructing an instance.
     */
    @Keep
    public static IDnowOrchestrator getInstance() {
        if (instance == null) {
            synchronized (IDnowOrchestrator.class) {
                if (instance == null) {
                    instance = new IDnowOrchestrator();
                }
            }
        }
        return instance;
    }

    @Keep
    public void initialize(@NonNull Activity activity, @NonNull IDnowConfig config) {
        // The NonNull annotations are not enforced at runtime, so null arguments are rejected here
        // explicitly.
        if (config == null || activity == null) {
            throw new RuntimeException("config/activity is NOT optional!!");
        }
        this.activity = activity;
        IDnowOrchestrator.config = config;
        appContext    = activity.getApplicationContext();
        IDnowOrchestrator.config = config;
        // Everything below registers process-wide hooks, so running it again would stack handlers
        // and callbacks.
        if (initialized.get()) return;
        initialized.set(true);
        Application application = activity.getApplication();
        // Keep the previous handler so the SDK handler can delegate to it
        crashReporter.uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The holder receives the previous handler first, so it is in place before the new handler
        // can ever be invoked.
        Thread.setDefaultUncaughtExceptionHandler(new CrashToastHandler(crashReporter, application));
        application.registerActivityLifecycleCallbacks(
                new SecureFlagClearingCallbacks());
    }

    /**
     * Returns the application context stored by initialize. When it is null and a singleton
     * exists, the session is ended with E180 before null is returned, so callers must still cope
     * with a null result.
     */
    public static Context getAppContext() {
        if (appContext == null && instance != null) {
            instance.handleError(null, new IDnowResult(
                    IDnowResult.ResultType.ERROR, "E180"));
        }
        return appContext;
    }

    /**
     * Builds the start request body from the configured transaction number and a snapshot of the
     * device: language, locale, display size, flash support, connection type, platform API level
     * and model. It requires initialize to have set activity and config. Routing is requested only
     * when autoIdent is set, and the binding key is attached only when it is non-empty.
     */
    public final StartBodyRequest buildStartBody() {
        StartBodyRequest request = new StartBodyRequest();
        request.setToken(config.transactionNumber);
        Activity                          activity            = this.activity;
        // Only the language code is taken here, for example "de", while the next line sends the
        // full locale such as "de_DE".
        String                                                                      deviceLanguage      = activity.getResources().getConfiguration().locale.getLanguage();
        String                                                                      deviceLocale        = activity.getResources().getConfiguration().locale.toString();
        Display                                                                     display             = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // Display.getSize fills x with the width and y with the height in pixels, and both are
        // sent as strings.
        display.getSize(point);
        String screenWidth  = String.valueOf(point.x);
        String screenHeight = String.valueOf(point.y);
        boolean hasFlash =
                activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        // This default stays when no network is connected, when the connection is neither Wi-Fi
        // nor mobile, or when the mobile subtype is above 15.
        String networkType   = "TelephonyManager.NETWORK_TYPE_UNKNOWN";
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo         activeNetworkInfo   = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (!(activeNetworkInfo == null || !activeNetworkInfo.isConnected())) {
            int connectionType = activeNetworkInfo.getType();
            int subtype         = activeNetworkInfo.getSubtype();
            // 1 and 0 are the values of ConnectivityManager.TYPE_WIFI and TYPE_MOBILE.
            if (connectionType == 1) {
                networkType = "ConnectivityManager.TYPE_WIFI";
            } else if (connectionType == 0) {
                // Subtypes 0 to 15 are the TelephonyManager network-type constants with the names
                // written below. Example: subtype 13 on a mobile connection yields
                // "TelephonyManager.NETWORK_TYPE_LTE", while a higher subtype such as 20 leaves
                // the unknown default.
                switch (subtype) {
                    case 0:
                        networkType = "TelephonyManager.NETWORK_TYPE_UNKNOWN";
                        break;
                    case 1:
                        networkType = "TelephonyManager.NETWORK_TYPE_GPRS";
                        break;
                    case 2:
                        networkType = "TelephonyManager.NETWORK_TYPE_EDGE";
                        break;
                    case 3:
                        networkType = "TelephonyManager.NETWORK_TYPE_UMTS";
                        break;
                    case 4:
                        networkType = "TelephonyManager.NETWORK_TYPE_CDMA";
                        break;
                    case 5:
                        networkType = "TelephonyManager.NETWORK_TYPE_EVDO_0";
                        break;
                    case 6:
                        networkType = "TelephonyManager.NETWORK_TYPE_EVDO_A";
                        break;
                    case 7:
                        networkType = "TelephonyManager.NETWORK_TYPE_1xRTT";
                        break;
                    case 8:
                        networkType = "TelephonyManager.NETWORK_TYPE_HSDPA";
                        break;
                    case 9:
                        networkType = "TelephonyManager.NETWORK_TYPE_HSUPA";
                        break;
                    case 10:
                        networkType = "TelephonyManager.NETWORK_TYPE_HSPA";
                        break;
                    case 11:
                        networkType = "TelephonyManager.NETWORK_TYPE_IDEN";
                        break;
                    case 12:
                        networkType = "TelephonyManager.NETWORK_TYPE_EVDO_B";
                        break;
                    case 13:
                        networkType = "TelephonyManager.NETWORK_TYPE_LTE";
                        break;
                    case 14:
                        networkType = "TelephonyManager.NETWORK_TYPE_EHRPD";
                        break;
                    case 15:
                        networkType = "TelephonyManager.NETWORK_TYPE_HSPAP";
                        break;
                }
            }
        }
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String deviceModel   = Build.MODEL;
        // The constructor takes its arguments by position, so their order must match
        // StartBodyClientInfo; the four empty strings fill slots this method does not populate.
        request.setClientInfo(new StartBodyClientInfo(deviceLanguage,
                                                      deviceLocale,
                                                      screenWidth, screenHeight,
                                                      "ANDROIDSDK,5.4.0",
                                                      "",
                                                      "",
                                                      "",
                                                      "",
                                                      hasFlash,
                                                      networkType,
                                                      sdkVersion,
                                                      deviceModel));
        if (config.autoIdent) {
            request.setRoutedSession(Boolean.TRUE);
        }
        // TextUtils.isEmpty treats null and an empty key alike, so in both cases the request
        // carries no binding key.
        if (!TextUtils.isEmpty(IDnowSDK.getBindingKey())) {
            request.setBindingKey(IDnowSDK.getBindingKey());
        }
        return request;
    }

    /**
     * Requests resources for a language and applies them to shared static stores when they contain
     * messages. A null language falls back to the device language. If messages are missing, the
     * callback retries through requestCustomizationsForLocale: mode 0 moves to mode 1, mode 1 to
     * mode 2, and mode 2 ends with E130. The retry decision reads the languageMode field, so
     * calling this directly leaves the previous mode in effect. After a successful application the
     * flow continues with font downloads or downloadConfigFiles.
     */
    public final void requestCustomizations(String language, String sessionKey) {
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        IDnowResourcesRequest request = new IDnowResourcesRequest(sessionKey, language);
        NetworkCallHelper.NetworkCallback resourcesCallback =
                new NetworkCallHelper.NetworkCallback() {
                    @Override
                    public final void onHttpError(int code) {
                        // Any HTTP error status ends the session with E130 without trying another
                        // language.
                        IDnowOrchestrator.reportErrorCode(IDnowOrchestrator.this, "E130");
                    }

                    @Override
                    public final void onSuccess(Object response) {
                        IDnowResources resources = (IDnowResources) response;
                        SessionData sessionData;
                        // A null body counts as a failure, not as a cue to retry in another
                        // language.
                        if (!ValueUtils.isNotNull(resources)) {
                            IDnowOrchestrator.reportErrorCode(IDnowOrchestrator.this, "E130");
                        } else if (languageMode == 2 && resources.getMessages() == null) {
                            handleError(null,
                                        new IDnowResult(IDnowResult.ResultType.ERROR, "E130"));
                        } else if (ValueUtils.isNotNull(resources.getMessages())) {
                            // From here to the end of this branch, resources are copied into
                            // static stores in a fixed order. Font downloading comes last because
                            // it hands control to the next step.
                            sessionData = SessionData.getInstance();
                            AppConfig appConfig = AppConfig.getInstance();
                            Map<String, String> hashMap     = resources.getCustomizations().getStringMap();
                            // These defaults are reset before the server map is applied, so the
                            // listed fields never keep a value from an earlier load when their key
                            // is absent.
                            appConfig.ratingAfterSuccess = Boolean.FALSE;
                            appConfig.showConsentScreen = Boolean.FALSE;
                            appConfig.showFinishScreen = Boolean.TRUE;
                            appConfig.enableIntroScreen = Boolean.TRUE;
                            appConfig.fullFrameForSecurityFeature = Boolean.FALSE;
                            appConfig.selfieSelectByUser = Boolean.FALSE;
                            appConfig.debugMode = Boolean.FALSE;
                            appConfig.userAbortReasonsVisible = Boolean.TRUE;
                            appConfig.userAbortReasonsMandatory = Boolean.TRUE;
                            appConfig.disableFlashlight = Boolean.FALSE;
                            appConfig.timeoutSeconds = 0;
                            appConfig.redirectLink = null;
                            appConfig.successUrl = null;
                            appConfig.failureUrl = null;
                            appConfig.enabledRatingMode = null;
                            appConfig.serviceRatingUrl = null;
                            appConfig.autoHideInstruction = Boolean.FALSE;
                            appConfig.nameConfirmScreen = Boolean.FALSE;
                            appConfig.finishScreenButtonVisible = Boolean.FALSE;
                            // Boolean.valueOf returns true only for "true" in any letter case, so
                            // "yes" or "1" become false. The generic key is used instead of the
                            // android-specific one when both are present.
                            if (hashMap.get("public.idnow.platform.ratingAfterSuccess") != null) {
                                appConfig.ratingAfterSuccess =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.ratingAfterSuccess"));
                            } else if (hashMap.get("public.idnow.platform.android.ratingAfterSuccess") != null) {
                                appConfig.ratingAfterSuccess =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.android.ratingAfterSuccess"));
                            }
                            if (hashMap.get("public.idnow.platform.consentScreen") != null) {
                                appConfig.showConsentScreen =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.consentScreen"));
                            }
                            // Integer.valueOf throws NumberFormatException for non-numeric text
                            // such as "5s", and no handler surrounds these parses inside this
                            // callback.
                            if (hashMap.get("public.idnow.platform.rating.waitingtime") != null) {
                                appConfig.ratingWaitingTime =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.rating.waitingtime"));
                            }
                            if (hashMap.get("public.idnow.platform.liveness.turningface.waitingtime") != null) {
                                appConfig.turningFaceWaitingTime =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.liveness.turningface.waitingtime"));
                            }
                            if (hashMap.get("public.idnow.platform.showFinishScreen") != null) {
                                appConfig.showFinishScreen =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.showFinishScreen"));
                            }
                            // Example: "85" stores 85 as jpegQuality; the range is not checked
                            // here.
                            if (hashMap.get("public.idnow.platform.imageQuality") != null) {
                                appConfig.jpegQuality =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.imageQuality"));
                            }
                            if (hashMap.get("public.idnow.platform.session.timeout") != null) {
                                // parsed but not stored
                                Integer.valueOf((String) hashMap.get("public.idnow.platform.session.timeout"));
                            }
                            if (hashMap.get("public.idnow.platform.button.corner.radius") != null) {
                                appConfig.cornerRadius =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.button.corner.radius"));
                            }
                            if (hashMap.get("public.idnow.platform.enableIntroScreen") != null) {
                                appConfig.enableIntroScreen =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.enableIntroScreen"));
                            }
                            if (hashMap.get("public.idnow.platform.isFullFrameForSecurityFeature") != null) {
                                appConfig.fullFrameForSecurityFeature =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.isFullFrameForSecurityFeature"));
                            }
                            if (hashMap.get("public.idnow.platform.facecomparison.first.image.delay") != null) {
                                appConfig.faceComparisonFirstImageDelay =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.facecomparison.first.image.delay"));
                            }
                            if (hashMap.get("public.idnow.platform.shouldSelfieSelectByUser") != null) {
                                appConfig.selfieSelectByUser =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.shouldSelfieSelectByUser"));
                            }
                            if (hashMap.get("public.idnow.platform.enableManualCaptureApp") != null) {
                                appConfig.debugMode =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.enableManualCaptureApp"));
                            }
                            if (hashMap.get("public.idnow.platform.userAbort.reasons.visible") != null) {
                                appConfig.userAbortReasonsVisible =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.userAbort.reasons.visible"));
                            }
                            if (hashMap.get("public.idnow.platform.userAbort.reasons.mandatory") != null) {
                                appConfig.userAbortReasonsMandatory =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.userAbort.reasons.mandatory"));
                            }
                            if (hashMap.get("public.idnow.platform.security.feature.disable.flashlight") != null) {
                                appConfig.disableFlashlight =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.security.feature.disable.flashlight"));
                            }
                            if (hashMap.get("public.idnow.platform.android.enabledRatingApp") != null) {
                                AppConfig.cachedTransactionNumber =
                                        (String) hashMap.get("public.idnow.platform.android.enabledRatingApp");
                            }
                            if (hashMap.get("public.idnow.platform.delayBeforeAutoCaptureApp") != null) {
                                appConfig.delayBeforeAutoCapture =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.delayBeforeAutoCaptureApp"));
                            }
                            // URL values are stored unmodified; handleResult later passes
                            // redirectLink through AppConfig.replaceTransactionNumber before
                            // opening it.
                            if (hashMap.get("public.idnow.platform.redirectLink") != null) {
                                appConfig.redirectLink =
                                        (String) hashMap.get("public.idnow.platform.redirectLink");
                            }
                            if (hashMap.get("public.idnow.platform.app.finishScreenButtonvisible") != null) {
                                appConfig.finishScreenButtonVisible =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.app.finishScreenButtonvisible"));
                            }
                            if (hashMap.get("public.android.successURL") != null) {
                                appConfig.successUrl =
                                        (String) hashMap.get("public.android.successURL");
                            }
                            if (hashMap.get("public.android.failureURL") != null) {
                                appConfig.failureUrl =
                                        (String) hashMap.get("public.android.failureURL");
                            }
                            if (hashMap.get("public.idnow.platform.app.delayBeforeUrlAutoRedirect") != null) {
                                appConfig.delayBeforeUrlAutoRedirect =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.app.delayBeforeUrlAutoRedirect"));
                            }
                            if (hashMap.get("public.idnow.platform.app.reconnectTimeout") != null) {
                                appConfig.reconnectTimeout =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.app.reconnectTimeout"));
                            }
                            if (hashMap.get("public.idnow.platform.app.nfcRetryCount") != null) {
                                appConfig.nfcRetryCount =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.app.nfcRetryCount"));
                            }
                            // startNextStep reads this flag. After the reset above, an absent key
                            // means false, which sends startNextStep straight to the main screen.
                            if (hashMap.get("public.idnow.platform.app.NameConfirmScreen") != null) {
                                appConfig.nameConfirmScreen =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.app.NameConfirmScreen"));
                            }
                            if (hashMap.get("public.idnow.platform.app.autoHideInstruction") != null) {
                                appConfig.autoHideInstruction =
                                        Boolean.valueOf((String) hashMap.get("public.idnow.platform.app.autoHideInstruction"));
                            }
                            if (hashMap.get("public.idnow.platform.app.instructionShowTime") != null) {
                                appConfig.instructionShowTime =
                                        Integer.valueOf((String) hashMap.get("public.idnow.platform.app.instructionShowTime"));
                            }
                            if (hashMap.get("public.idnow.platform.android.enabledRatingMode") != null) {
                                appConfig.enabledRatingMode =
                                        (String) hashMap.get("public.idnow.platform.android.enabledRatingMode");
                            }
                            if (hashMap.get("public.idnow.platform.android.serviceRatingURL") != null) {
                                appConfig.serviceRatingUrl =
                                        (String) hashMap.get("public.idnow.platform.android.serviceRatingURL");
                            }
                            // This is the same customization map again, now scanned for color
                            // entries.
                            Map<String, String> stringMap = resources.getCustomizations().getStringMap();
                            (ThemeColors.colors = new HashMap<>()).putAll(ThemeColors.defaultColors);
                            // Colors restart from a fresh copy of the defaults, and every enum
                            // value starts out unset. Each color parsed successfully below is
                            // removed from the unset list.
                            ThemeColors.unsetColors = new ArrayList<>(EnumSet.allOf(ThemeColor.class));
                            // Keys that match no ThemeColor key are ignored. When two keys differ
                            // only in letter case, the one iterated later wins.
                            for (String colorKey : stringMap.keySet()) {
                                // customization keys are matched case-insensitively against the color keys
                                ThemeColor themeColorKey = null;
                                for (ThemeColor candidate : ThemeColor.values()) {
                                    if (candidate.key.equalsIgnoreCase(colorKey)) {
                                        themeColorKey = candidate;
                                        break;
                                    }
                                }
                                if (themeColorKey != null) {
                                    String colorValue = stringMap.get(colorKey);
                                    if (colorValue != null) {
                                        try {
                                            // Color.parseColor accepts forms such as "#RRGGBB" and
                                            // "#AARRGGBB" and throws IllegalArgumentException
                                            // otherwise. A bad value keeps the default color and
                                            // stays unset, so it can still take a fallback below.
                                            // Trimming lets " #FF0000 " parse.
                                            Integer parsedColor = Color.parseColor(colorValue.trim());
                                            if (parsedColor != null) {
                                                ThemeColors.colors.put(themeColorKey, parsedColor);
                                            }
                                            ThemeColors.unsetColors.remove(themeColorKey);
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // PRIMARY_DARK is PRIMARY darkened to 80 %
                            ThemeColor PRIMARY_DARK = ThemeColor.PRIMARY_DARK;
                            // Example: a PRIMARY of 0xFF3366CC keeps alpha 0xFF, and red 51, green
                            // 102 and blue 204 become 40, 81 and 163, because each channel is
                            // multiplied by 0.8 and truncated. This runs after the parse loop, so
                            // it uses the server's PRIMARY when one was given.
                            ThemeColor themeColor  = ThemeColor.PRIMARY;
                            Integer    darkColor;
                            int        primaryColor    = ThemeColors.getColor(themeColor);
                            float      alpha = 0.8F;
                            int        alphaChannel    = Color.alpha(primaryColor);
                            int        red   = Color.red(primaryColor);
                            int        green = Color.green(primaryColor);
                            int        blue  = Color.blue(primaryColor);
                            darkColor = Color.argb(alphaChannel, Math.max((int) (red * alpha), 0), Math.max(
                                    (int) (green * alpha), 0), Math.max((int) (blue * alpha), 0));
                            if (darkColor != null) {
                                ThemeColors.colors.put(PRIMARY_DARK, darkColor);
                            }
                            // Each color still unset copies the current color of its fallback
                            // entry, which may be a server value set above. Because this runs
                            // after the darkened value is written, an unset PRIMARY_DARK that has
                            // a fallback entry ends up with the fallback color.
                            Iterator it = ThemeColors.unsetColors.iterator();
                            while (it.hasNext()) {
                                ThemeColor unsetColor = (ThemeColor) it.next();
                                if (ThemeColors.fallbackColors.containsKey(unsetColor)) {
                                    ThemeColor fallbackThemeColor =
                                            (ThemeColor) ThemeColors.fallbackColors.get(unsetColor);
                                    if (fallbackThemeColor != null) {
                                        Integer fallbackColor = ThemeColors.getColor(fallbackThemeColor);
                                        if (fallbackColor != null) {
                                            ThemeColors.colors.put(unsetColor, fallbackColor);
                                        }
                                    }
                                }
                            }
                            ThemeColors.unsetColors.clear();
                            IDnowCustomizations customizations = resources.getCustomizations();
                            // All ten cancel-reason lists are replaced with this session's server
                            // lists. Getter names and field names differ, so adding a category
                            // means pairing a getter with a field by hand.
                            CancelReasons.identityReasons = new ArrayList();
                            CancelReasons.documentReasons = new ArrayList();
                            CancelReasons.signingReasons = new ArrayList();
                            CancelReasons.selfieReasons = new ArrayList();
                            CancelReasons.videoReasons = new ArrayList();
                            CancelReasons.paymentReasons = new ArrayList();
                            CancelReasons.generalReasons = new ArrayList();
                            CancelReasons.timeoutReasons = new ArrayList();
                            CancelReasons.technicalReasons = new ArrayList();
                            CancelReasons.fraudReasons = new ArrayList();
                            CancelReasons.identityReasons = customizations.getGenericCancelReasons();
                            CancelReasons.documentReasons = customizations.getOcrCancelReasons();
                            CancelReasons.signingReasons = customizations.getSecurityCancelReasons();
                            CancelReasons.selfieReasons = customizations.getLivenessCancelReasons();
                            CancelReasons.videoReasons = customizations.getUtilitybillCancelReasons();
                            CancelReasons.paymentReasons = customizations.getNfcCancelReasons();
                            CancelReasons.generalReasons = customizations.getEsigningCancelReasons();
                            CancelReasons.timeoutReasons = customizations.getBanktransferCancelReasons();
                            CancelReasons.technicalReasons = customizations.getOtpauthCancelReasons();
                            CancelReasons.fraudReasons = customizations.getContextualCancelReasons();
                            // Server messages become the label overrides; this branch is reached
                            // only when they are non-null.
                            LabelMapper.labelOverrides = resources.getMessages();
                            // Both license strings are read from fixed keys, and a missing key
                            // stores null.
                            Map facetecLicense = resources.getFacetecLicense();
                            if (facetecLicense != null) {
                                FaceTecSettings.deviceKeyIdentifier =
                                        (String) facetecLicense.get("device.license.identifier");
                                FaceTecSettings.productionKey =
                                        (String) facetecLicense.get("license.txt");
                            }
                            Map readidNfc = resources.getReadidNfc();
                            if (readidNfc != null) {
                                NfcSupportState.lastNfcStatus =
                                        (String) readidNfc.get("readid_base_url");
                            }
                            // The toolkit is marked ready only when the resources carry config
                            // file names. Otherwise it is switched off and its file list is left
                            // as it was.
                            EidaToolkitManager toolkit = EidaToolkitManager.getInstance();
                            IDnowEmiratesNfcResources emiratesNfcResources =
                                    resources.getEmiratesNfcResources();
                            if (emiratesNfcResources != null && emiratesNfcResources.getConfigFileNames() != null) {
                                toolkit.isReady = emiratesNfcResources.isEnabled();
                                toolkit.availableFiles = emiratesNfcResources.getConfigFileNames();
                            } else {
                                toolkit.isReady = false;
                            }
                            if (resources.getVersions() !=
                                    null) {
                                sessionData.errorMessage =
                                        (String) resources.getVersions().get("server.websocket.version");
                            }
                            sessionData.pendingItems =
                                    resources.getIntroItemDatas();
                            AnimationCache.animations =
                                    resources.getAnimations();
                            List fonts = resources.getFonts();
                            ArrayList assetFonts = FontCache.assetFonts;
                            assetFonts.add("bold");
                            assetFonts.add("regular");
                            assetFonts.add("thin");
                            assetFonts.add("light");
                            assetFonts.add("medium");
                            if (!ValueUtils.isEmpty(fonts)) {
                                FontCache.fontKeys = fonts;
                                // Each font file is assigned to the first style word it contains,
                                // checked case-sensitively in the order bold, thin, regular,
                                // light, medium. Example: "x_semibold.ttf" maps to bold and
                                // "x-light.otf" to light. "x-Bold.ttf" matches none and only sets
                                // "default" to "".
                                Iterator fontIterator = fonts.iterator();
                                while (fontIterator.hasNext()) {
                                    String fontFile = (String) fontIterator.next();
                                    if (fontFile.contains("bold")) {
                                        FontCache.fontFileNames.put("bold", fontFile);
                                    } else if (fontFile.contains("thin")) {
                                        FontCache.fontFileNames.put("thin", fontFile);
                                    } else if (fontFile.contains("regular")) {
                                        FontCache.fontFileNames.put("regular", fontFile);
                                    } else if (fontFile.contains("light")) {
                                        FontCache.fontFileNames.put("light", fontFile);
                                    } else if (fontFile.contains("medium")) {
                                        FontCache.fontFileNames.put("medium", fontFile);
                                    } else {
                                        FontCache.fontFileNames.put("default", "");
                                    }
                                }
                            }
                            sessionData.recording =
                                    resources.getRecording();
                            // The font list is read again to choose the next step. With no fonts,
                            // the config-file step starts here. Otherwise one download is queued
                            // per font, and DocumentDownloadCallback receives the font name and
                            // the full list.
                            List<String> fontNames = resources.getFonts();
                            if (ValueUtils.isEmpty(fontNames)) {
                                downloadConfigFiles();
                                return;
                            }
                            for (String fontName : fontNames) {
                                NetworkCallHelper.enqueue(new RestClient(
                                        NetworkConfig.Endpoint.CUSTOMIZATION).api.getFont(
                                        identifier, fontName), new DocumentDownloadCallback(
                                        IDnowOrchestrator.this, fontName, fontNames));
                            }
                        } else if (languageMode == 0) {
                            // Messages were missing on the configured-language attempt, so the
                            // request is repeated with the device language.
                            IDnowOrchestrator orchestrator = IDnowOrchestrator.this;
                            IDnowOrchestrator.requestCustomizationsForLocale(orchestrator, 1, sessionKey);
                        } else {
                            // Messages were missing on the device-language attempt, so the request
                            // moves on to English.
                            IDnowOrchestrator orchestrator = IDnowOrchestrator.this;
                            IDnowOrchestrator.requestCustomizationsForLocale(orchestrator, 2, sessionKey);
                        }
                    }

                    @Override
                    public final void onNetworkError() {
                        // Network failures use E131, separate from the E130 used for HTTP and
                        // content problems.
                        IDnowOrchestrator.reportErrorCode(IDnowOrchestrator.this, "E131");
                    }
                };
        // The request goes to NetworkCallHelper.enqueue, and every later step of the flow happens
        // in the callback above.
        NetworkCallHelper.enqueue(new RestClient(
                NetworkConfig.Endpoint.CUSTOMIZATION).api.getResources(request), resourcesCallback);
    }

    /**
     * Runs the original-data step once. A non-empty session token queues the original-data request
     * with OriginalDataCallback, and an empty or null token opens the main screen directly. The
     * flag is set after either branch, so any later call does nothing.
     */
    public final void fetchQesOrStart() {
        if (!qesRequested.get()) {
            if (!TextUtils.isEmpty(SessionData.getInstance().sessionToken)) {
                NetworkCallHelper.enqueue(new RestClient(
                        NetworkConfig.Endpoint.CUSTOMIZATION).api.getQesOriginalData(identifier),
                                          new OriginalDataCallback(this));
            } else {
                showMainScreen();
            }
            qesRequested.set(true);
        }
    }

    /**
     * Wraps the state in a Message with what set to 2 and posts it to the dispatcher's handler.
     * With no dispatcher or no handler the message is dropped silently. Message.obtain takes a
     * message from the platform's pool.
     */
    public final void sendMessage(SessionStateData sessionStateData) {
        SessionDispatcher sessionDispatcher = messageHandler;
        if (sessionDispatcher != null) {
            Message obtain = Message.obtain();
            obtain.what = 2;
            obtain.obj = sessionStateData;
            Handler handler = sessionDispatcher.handler;
            if (handler != null) {
                handler.sendMessage(obtain);
            }
        }
    }

    /**
     * Ends the visible session. It deletes cached fonts, ends analytics logging, finishes the
     * given activity and, when it differs, the stored main activity. The logging flags are turned
     * off before the analytics session ends, so a repeated call skips that block. An
     * IllegalStateException from the analytics library is swallowed so finishing still goes ahead.
     */
    public final void finishSession(Activity activity) {
        FontCache.deleteCachedFonts();
        if (InsightsLogger.loggingEnabled) {
            InsightsLogger.loggingEnabled = false;
            InsightsLogger.insightsEnabled.set(false);
            try {
                Insights.sharedInstance().sessions().endSession();
                Insights.sharedInstance().sessions().updateSession();
            } catch (IllegalStateException ignored) {
            }
        }
        if (activity != null) {
            activity.finish();
        }
        // Classes are compared by simple name. Called from another activity, such as the privacy
        // screen, this also finishes the main activity and clears the field. Called with the main
        // activity itself or with null, it keeps the field.
        if (!(mainActivity == null || activity == null || activity.getClass().getSimpleName().equals(
                mainActivity.getClass().getSimpleName()))) {
            mainActivity.finish();
            mainActivity = null;
        }
    }

    /**
     * Single exit for an ended session. An alternative-method cancellation sets result code 7 with
     * a matching "response_code" extra. The toolkit session and its shared state are then torn
     * down, and the result listener is notified before finishSession finishes any activity.
     */
    public final void finishWithResult(Activity activity, IDnowResult result) {
        if (result.getStatusCode().equals(
                "USER_CANCELLATION_TRY_ALTERNATIVE_METHOD") && activity != null) {
            Intent intent = new Intent();
            intent.putExtra("response_code", 7);
            activity.setResult(7, intent);
        }
        EidaToolkitManager manager = EidaToolkitManager.getInstance();
        // The toolkit objects are only reachable through reflection
        if (manager.sessionRef != null) {
            // The session is disconnected only if isConnected returns true. Any exception,
            // including a missing method, is printed and teardown continues.
            try {
                Method method  = manager.sessionRef.getClass().getMethod("isConnected");
                boolean connected =
                        (Boolean) method.invoke(manager.sessionRef);
                if (connected) {
                    Method disconnectMethod = manager.sessionRef.getClass().getMethod("disconnect");
                    disconnectMethod.invoke(manager.sessionRef);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (manager.callbackRef != null) {
            // cleanup is invoked the same way, and failures are printed rather than rethrown.
            try {
                Method method = manager.callbackRef.getClass().getMethod("cleanup");
                method.invoke(manager.callbackRef);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fields, static flags and the static instance reference are cleared whether or not the
        // reflective calls above succeeded.
        manager.sessionRef = null;
        manager.workerHandler = null;
        manager.workerThread = null;
        manager.callbackRef = null;
        manager.currentPath = null;
        EidaToolkitManager.toolkitLoaded.set(false);
        EidaToolkitManager.toolkitStarted.set(false);
        EidaToolkitManager.toolkitBusy.set(false);
        EidaToolkitManager.instance = null;
        // A null listener is allowed; the caller then learns of the result only through the
        // activity result when code 7 was set above.
        if (resultListener != null) {
            resultListener.onIdentResult(result);
        }
        finishSession(activity);
    }

    /**
     * Queues a cancel request carrying the reason, the configured transaction number and
     * sessionId. NoOpResponseCallback receives the outcome, and this method does not act on it.
     */
    public final void cancelIdent(String reason) {
        NetworkCallHelper.enqueue(new RestClient(
                NetworkConfig.Endpoint.REST).api.cancelIdent(
                new IDnowCancelRequest(reason), config.transactionNumber, sessionId), new NoOpResponseCallback());
    }

    /**
     * Prepares toolkit config files, then continues with fetchQesOrStart. When the toolkit is
     * available, non-log files in its directory are deleted, the directory is created if needed,
     * and one download is queued per file name; fetchQesOrStart runs only after the last
     * successful save. When it is not available, fetchQesOrStart is called directly.
     */
    public final void downloadConfigFiles() {
        if (!filesDownloaded) {
            if (EidaToolkitManager.getInstance().isToolkitAvailable()) {
                EidaToolkitManager toolkit = EidaToolkitManager.getInstance();
                Context context = getAppContext();
                File file = new File(EidaToolkitManager.getToolkitDirectory(context));
                try {
                    // Files ending in ".log" survive the clean-up, and subdirectories are not
                    // touched. Failures while deleting are printed, and the downloads still go
                    // ahead.
                    if (file.exists()) {
                        File[] files = file.listFiles();
                        if (files != null) {
                            for (File eFile : files) {
                                if (eFile.isFile() && !eFile.getName().endsWith(".log")) {
                                    eFile.delete();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Each name is captured by its own callback below and becomes the target file name
                // in the toolkit directory.
                for (String fileName : EidaToolkitManager.getInstance().availableFiles) {
                    NetworkCallHelper.enqueue(new RestClient(
                                                      NetworkConfig.Endpoint.CUSTOMIZATION).api.getEmiratesConfig(
                                                      identifier, fileName),
                                              new NetworkCallHelper.NetworkCallback() {
                                                  @Override
                                                  public final void onHttpError(int code) {
                                                      // Only the first failure sets the flag and reports
                                                      // E160; later failures see the flag and stay silent.
                                                      if (!errorReported.get()) {
                                                          errorReported.set(true);
                                                          IDnowOrchestrator.reportErrorCode(
                                                                  IDnowOrchestrator.this, "E160");
                                                      }
                                                  }

                                                  @Override
                                                  public final void onSuccess(Object response) {
                                                      ResponseBody           responseBody = (ResponseBody) response;
                                                      EidaToolkitManager                   toolkit      = EidaToolkitManager.getInstance();
                                                      Context                                                       context      = getAppContext();
                                                      // The body stream is closed after a complete copy,
                                                      // or in the inner catch when copying fails.
                                                      InputStream                               inputStream  = responseBody.byteStream();
                                                      String                                                        targetFileName = fileName;
                                                      try {
                                                          File directory = new File(EidaToolkitManager.getToolkitDirectory(
                                                                  context));
                                                          File file = new File(directory, targetFileName);
                                                          OutputStream outputStream = null;
                                                          try {
                                                              byte[] buffer = new byte[4096];
                                                              int    read;
                                                              // Names that resolve outside the toolkit directory
                                                              // are rejected before any file is opened for
                                                              // writing; the throw is caught below and reported as
                                                              // E160.
                                                              if (!isWithinDirectory(directory, file)) {
                                                                  throw new IOException(
                                                                          "Config file name outside toolkit directory: "
                                                                                  + targetFileName);
                                                              }
                                                              outputStream = new FileOutputStream(
                                                                      file);
                                                              // The copy runs in chunks of at most 4096 bytes
                                                              // until read returns -1 at end of stream. Example: a
                                                              // 10000-byte body could be written as 4096, 4096 and
                                                              // 1808 bytes.
                                                              while (true) {
                                                                  read = inputStream.read(buffer);
                                                                  if (read == -1) {
                                                                      break;
                                                                  }
                                                                  outputStream.write(buffer, 0,
                                                                                     read);
                                                              }
                                                              outputStream.flush();
                                                              inputStream.close();
                                                              outputStream.close();
                                                          } catch (Throwable th) {
                                                              if (inputStream != null) {
                                                                  inputStream.close();
                                                              }
                                                              if (outputStream != null) {
                                                                  outputStream.close();
                                                              }
                                                              throw th;
                                                          }
                                                      } catch (Exception e) {
                                                          if (!errorReported.get()) {
                                                              errorReported.set(true);
                                                              IDnowOrchestrator.reportErrorCode(
                                                                      IDnowOrchestrator.this, "E160");
                                                          }
                                                          // A failed file is not counted, so in this run the
                                                          // count cannot reach the number of names and these
                                                          // callbacks do not trigger fetchQesOrStart.
                                                          return;
                                                      }
                                                      // continue once every config file has been handled
                                                      if (EidaToolkitManager.getInstance().availableFiles.size() ==
                                                              downloadCount.incrementAndGet()) {
                                                          // Example: with three file names, the third
                                                          // successful save raises the counter to 3, which
                                                          // equals the list size and triggers this call.
                                                          // incrementAndGet keeps the count exact even when
                                                          // callbacks run on different threads.
                                                          fetchQesOrStart();
                                                      }
                                                  }

                                                  @Override
                                                  public final void onNetworkError() {
                                                      // E161 is reported for every network failure,
                                                      // without the once-only flag used for E160.
                                                      IDnowOrchestrator.reportErrorCode(IDnowOrchestrator.this, "E161");
                                                  }
                                              });
                }
            } else {
                // Without the toolkit no files are needed, so the flow moves on at once.
                fetchQesOrStart();
            }
            // The flag is set after queuing, so completions and failures can still arrive after it
            // is true.
            filesDownloaded = true;
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the comparison. A separator
     * is appended to the base so that a sibling sharing the prefix is rejected. With base
     * "/data/tk", "/data/tk/a.cfg" passes, while "/data/tk2/a.cfg" and "/data/tk/../x.cfg"
     * (canonical "/data/x.cfg") fail. The directory itself also fails, because its path lacks the
     * trailing separator.
     */
    private static boolean isWithinDirectory(File directory, File file) throws IOException {
        String base   = directory.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Records an analytics event built from the result's status code, then ends the session
     * through finishWithResult.
     */
    public final void handleError(Activity activity, IDnowResult result) {
        InsightsLogger.recordEvent(
                new StringBuilder("IDnow SDK Error - ").append(result.getStatusCode()).toString());
        finishWithResult(activity, result);
    }

    /**
     * Decides how a session ending is shown. In unified mode, an alternative-method cancellation
     * finishes at once. If showFinishScreen is true, the aborted screen is added with reasonCode,
     * and the result goes to a ResultCallback stored on the fragment class instead of finishing
     * here; if that screen is already visible, nothing happens. Otherwise the redirect link opens
     * in a browser and the session finishes.
     */
    public final void handleResult(Activity activity, int requestCode, String reasonCode,
                              IDnowResult result) {
        if (IDnowSDK.isUnifiedIdent() && result
                .getStatusCode()
                .equals("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD")) {
            finishWithResult(activity, result);
            return;
        }
        Boolean showFinishScreen = AppConfig.getInstance().showFinishScreen;
        if (showFinishScreen != null && showFinishScreen) {
            // When the finish screen is enabled, the passed activity must be the base activity
            // type used in this cast.
            BaseIDnowActivity baseIDnowActivity = (BaseIDnowActivity) activity;
            Fragment find = IdentAbortedFragment.find(baseIDnowActivity);
            if (find == null || !find.isVisible()) {
                IdentAbortedFragment.resultCallback = new ResultCallback(this, activity, result);
                Bundle extras = new Bundle();
                extras.putString("reason_code", reasonCode);
                FragmentNavigator.addFragment(
                        baseIDnowActivity, requestCode, IdentAbortedFragment.class, extras, false,
                        0, 0);
                return;
            }
            return;
        }
        // The link is opened from the orchestrator's stored activity, not the argument, after
        // passing through AppConfig.replaceTransactionNumber. A null showFinishScreen also takes
        // this path.
        BrowserUtils.openUrl(this.activity, AppConfig.replaceTransactionNumber(
                AppConfig.getInstance().redirectLink));
        finishWithResult(activity, result);
    }

    /**
     * Opens the privacy activity only when showConsentScreen is true; null or false opens the main
     * activity. Both start with request code 0 from the stored activity, so their results return
     * to it.
     */
    public final void showMainScreen() {
        Boolean showConsentScreen = AppConfig.getInstance().showConsentScreen;
        if (showConsentScreen == null || !showConsentScreen) {
            Intent intent = new Intent(activity,
                                           IDnowActivity.class);
            activity.startActivityForResult(intent, 0);
            return;
        }
        Intent intent = new Intent(activity,
                                        IDnowPrivacyActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Releases the live connection, the tracker and the dispatcher in that order and clears each
     * field. A repeated call skips parts already released, and later sendMessage calls drop their
     * messages.
     */
    public final void release() {
        WebSocketManager webSocketManager = networkCall;
        if (webSocketManager != null) {
            webSocketManager.disconnect();
            networkCall = null;
        }
        IDnowTrackerInterface iDnowTracker = tracker;
        if (iDnowTracker != null) {
            iDnowTracker.stopTracking();
            tracker.releaseListener();
            tracker = null;
        }
        SessionDispatcher sessionDispatcher = messageHandler;
        if (sessionDispatcher != null) {
            sessionDispatcher.reset();
            messageHandler = null;
        }
    }
}
