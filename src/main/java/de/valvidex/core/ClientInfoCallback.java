/*
 * Handles the reply to the client-info request enqueued by IDnowSDK.startIdent and decides whether
 * identification can continue. A non-null body is stored on the orchestrator and in the
 * SessionData singleton, and its autoIdent setting sets the orchestrator's finished flag. On first
 * use it also configures the Insights analytics client and begins a session. When finished is
 * true, the orchestrator's per-attempt state is reset and the start-ident request is enqueued with
 * StartResponseCallback. Otherwise, and on any HTTP or network failure, an error code is reported
 * through the orchestrator.
 */
package de.valvidex.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import de.valvidex.core.data.rest.IDnowClientInfo;
import de.valvidex.core.data.rest.IDnowClientInfoSetting;
import de.valvidex.core.data.rest.IDnowCustomLogData;
import de.valvidex.core.data.rest.StartBodyRequest;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.NetworkCallHelper;
import de.valvidex.core.network.NetworkConfig;
import de.valvidex.core.network.RestClient;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.ValueUtils;
import de.valvidex.insights.DeviceIdType;
import de.valvidex.insights.Insights;
import de.valvidex.insights.InsightsConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ClientInfoCallback implements NetworkCallHelper.NetworkCallback {
    public final IDnowOrchestrator orchestrator;

    public ClientInfoCallback(IDnowOrchestrator orchestrator) {
        this.orchestrator = orchestrator;
    }

    @Override
    public final void onHttpError(int statusCode) {
        // Status 404 maps to E101 and 410 to E102, and any other status, for example 500, maps to
        // E110.
        if (statusCode == 404) {
            IDnowOrchestrator.reportErrorCode(this.orchestrator, "E101");
        } else if (statusCode != 410) {
            IDnowOrchestrator.reportErrorCode(this.orchestrator, "E110");
        } else {
            IDnowOrchestrator.reportErrorCode(this.orchestrator, "E102");
        }
    }

    @Override
    public final void onSuccess(Object responseBody) {
        IDnowClientInfo clientInfo = (IDnowClientInfo) responseBody;
        // A null body is treated like a failed request and reported as E110 at the end of the
        // method.
        if (ValueUtils.isNotNull(clientInfo)) {
            this.orchestrator.clientInfo = clientInfo;
            SessionData.getInstance().clientInfo = this.orchestrator.clientInfo;
            // The shortname becomes the session id that is later passed to startIdent.
            this.orchestrator.sessionId = clientInfo.getShortname();
            IDnowClientInfoSetting clientSetting = clientInfo.getClientSetting();
            // A missing setting or a null Boolean counts as false, so only an explicit true starts
            // the ident; anything else leads to E153 below.
            this.orchestrator.finished = clientSetting != null && clientSetting.isAutoIdent() != null && clientSetting.isAutoIdent();
            // Every link of the chain can be null, and when one is absent sessionToken keeps its
            // earlier value.
            if (ValueUtils.isNotNull(clientSetting) && ValueUtils.isNotNull(clientSetting.getIDnowData()) && ValueUtils.isNotNull(clientSetting.getIDnowData().getAutoidentData())) {
                SessionData.getInstance().sessionToken = clientSetting.getIDnowData().getAutoidentData().getSigningFlow();
            }
            if (ValueUtils.isNotNull(clientSetting)) {
                SessionData.getInstance().customLogData = clientSetting.getCustomLog();
                Activity activity = this.orchestrator.activity;
                if (activity != null) {
                    Application application = activity.getApplication();
                    this.orchestrator.crashReporter.getClass();
                    // loggingEnabled becomes true only after setup succeeds, so analytics is
                    // configured at most once per process; a failed setup leaves it false and is
                    // tried again on the next success.
                    if (!InsightsLogger.loggingEnabled) {
                        IDnowConfig iDnowConfig = IDnowOrchestrator.config;
                        IDnowCustomLogData customLogData = SessionData.getInstance().customLogData;
                        // Setup needs the config for the device id and a non-empty app key and
                        // server URL; without them analytics stays off and the flow continues.
                        if (customLogData != null && iDnowConfig != null && !TextUtils.isEmpty(customLogData.getAppKey()) && !TextUtils.isEmpty(customLogData.getServerURL())) {
                            // Any exception while configuring analytics is caught below and
                            // ignored, so analytics problems never stop identification.
                            try {
                                InsightsConfig iDnowInsightsConfig = new InsightsConfig(application, customLogData.getAppKey(), customLogData.getServerURL());
                                iDnowInsightsConfig.setLoggingEnabled(false);
                                iDnowInsightsConfig.setIdMode(DeviceIdType.DEVELOPER_SUPPLIED);
                                iDnowInsightsConfig.setDeviceId(iDnowConfig.transactionNumber);
                                iDnowInsightsConfig.enableCrashReporting();
                                iDnowInsightsConfig.setAutoTrackingExceptions(new Class[]{IDnowActivity.class}).setTrackOrientationChanges(true).setRecordAllThreadsWithCrash().setViewTracking(true).setAutoTrackingUseShortName(true);
                                iDnowInsightsConfig.enableManualSessionControl();
                                iDnowInsightsConfig.setUpdateSessionTimerDelay(10);
                                iDnowInsightsConfig.setRecordAppStartTime(true);
                                try {
                                    // The network country ISO, or an empty string when it is null,
                                    // becomes the analytics location; a failure reading it only
                                    // skips the location.
                                    String networkCountryIso = ((TelephonyManager) application.getSystemService("phone")).getNetworkCountryIso();
                                    if (networkCountryIso == null) {
                                        networkCountryIso = "";
                                    }
                                    iDnowInsightsConfig.setLocation(networkCountryIso, "", "", "");
                                } catch (Exception unused) {
                                }
                                // This is true here because clientInfo was stored just above, so
                                // the OS level, shortname and transaction number are attached as
                                // user properties.
                                if (SessionData.getInstance().clientInfo != null) {
                                    String androidBuild = String.valueOf(Build.VERSION.SDK_INT);
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("OS_Version", androidBuild);
                                    map.put("SDK", "5.4.0");
                                    map.put("Shortname", SessionData.getInstance().clientInfo.getShortname());
                                    map.put("name", iDnowConfig.transactionNumber);
                                    iDnowInsightsConfig.setUserProperties(map);
                                }
                                Insights.sharedInstance().init(iDnowInsightsConfig);
                                InsightsLogger.insightsEnabled.set(true);
                                InsightsLogger.loggingEnabled = true;
                                boolean swipeEnabled = InsightsLogger.insightsEnabled.get();
                                // beginSession and updateSession each catch IllegalStateException
                                // on their own, so a failed begin still attempts the update.
                                if (swipeEnabled) {
                                    try {
                                        Insights.sharedInstance().sessions().beginSession();
                                    } catch (IllegalStateException e) {
                                    }
                                    try {
                                        Insights.sharedInstance().sessions().updateSession();
                                    } catch (IllegalStateException e2) {
                                    }
                                }
                                InsightsLogger.recordEvent("Ident Started");
                            } catch (Exception unused2) {
                            }
                        }
                    }
                }
            }
            if (this.orchestrator.finished) {
                IDnowOrchestrator orchestrator = this.orchestrator;
                // Per-attempt state is cleared first so that counters such as retryCount, which
                // DocumentDownloadCallback increments, restart from zero.
                orchestrator.retryCount = 0;
                orchestrator.filesDownloaded = false;
                orchestrator.qesRequested.set(false);
                orchestrator.errorReported.set(false);
                orchestrator.downloadCount.set(0);
                System.currentTimeMillis();
                String transactionNumber = IDnowOrchestrator.config.transactionNumber;
                String sessionId = this.orchestrator.sessionId;
                // The request carries the start body, the configured transaction number and the
                // shortname as session id.
                StartBodyRequest body = this.orchestrator.buildStartBody();
                StartResponseCallback callback = new StartResponseCallback(this.orchestrator);
                LinkedHashMap clientMap = NetworkConfig.configMap;
                NetworkCallHelper.enqueue(new RestClient(NetworkConfig.Endpoint.REST).api.startIdent(body, transactionNumber, sessionId), callback);
                return;
            }
            // Reached when client info arrived but autoIdent was not true.
            this.orchestrator.handleError(null, new IDnowResult(IDnowResult.ResultType.ERROR, "E153"));
            return;
        }
        IDnowOrchestrator.reportErrorCode(this.orchestrator, "E110");
    }

    @Override
    public final void onNetworkError() {
        IDnowOrchestrator.reportErrorCode(this.orchestrator, "E111");
    }
}
