// Stand-in for the Dynatrace RUM agent (not served): the agent's start configuration.
package com.dynatrace.android.agent.conf;

public final class Configuration {
    private final String appIdEncoded;
    private final String beaconUrl;
    private final boolean debugLogging;
    private final boolean certificateValidation;
    private final boolean sessionReplayEnabled;

    public Configuration(String appIdEncoded, String beaconUrl, boolean debugLogging, boolean certificateValidation,
                         boolean sessionReplayEnabled) {
        this.appIdEncoded = appIdEncoded;
        this.beaconUrl = beaconUrl;
        this.debugLogging = debugLogging;
        this.certificateValidation = certificateValidation;
        this.sessionReplayEnabled = sessionReplayEnabled;
    }

    public String getAppIdEncoded() {
        return appIdEncoded;
    }

    public String getBeaconUrl() {
        return beaconUrl;
    }

    public boolean getDebugLogging() {
        return debugLogging;
    }

    public boolean getCertificateValidation() {
        return certificateValidation;
    }

    public boolean getSessionReplayEnabled() {
        return sessionReplayEnabled;
    }
}
