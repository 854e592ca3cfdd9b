// Stand-in for the Dynatrace RUM agent (not served): the session replay part of the server configuration.
package com.dynatrace.android.agent.conf;

public final class ReplayConfiguration {
    private final boolean screenCaptureEnabled;
    private final boolean crashReplayOptIn;
    private final boolean trimCrashEnabled;
    private final boolean crashReportingEnabled;
    private final int trafficControlPercentage;
    private final int retentionTime;
    private final int protocolVersion;
    private final int selfMonitoring;

    public ReplayConfiguration(boolean screenCaptureEnabled, boolean crashReplayOptIn, boolean trimCrashEnabled,
                               boolean crashReportingEnabled, int trafficControlPercentage, int retentionTime,
                               int protocolVersion, int selfMonitoring) {
        this.screenCaptureEnabled = screenCaptureEnabled;
        this.crashReplayOptIn = crashReplayOptIn;
        this.trimCrashEnabled = trimCrashEnabled;
        this.crashReportingEnabled = crashReportingEnabled;
        this.trafficControlPercentage = trafficControlPercentage;
        this.retentionTime = retentionTime;
        this.protocolVersion = protocolVersion;
        this.selfMonitoring = selfMonitoring;
    }

    public boolean getScreenCaptureEnabled() {
        return screenCaptureEnabled;
    }

    public boolean getCrashReplayOptIn() {
        return crashReplayOptIn;
    }

    public boolean getTrimCrashEnabled() {
        return trimCrashEnabled;
    }

    public boolean getCrashReportingEnabled() {
        return crashReportingEnabled;
    }

    public int getTrafficControlPercentage() {
        return trafficControlPercentage;
    }

    public int getRetentionTime() {
        return retentionTime;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public int getSelfMonitoring() {
        return selfMonitoring;
    }
}
