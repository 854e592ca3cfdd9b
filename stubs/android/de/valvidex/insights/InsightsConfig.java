/*
 * Stand-in for the insights analytics SDK (not served here): only the members the identity SDK uses.
 */
package de.valvidex.insights;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings the analytics start with: app key, server, device id and user properties.
 */
public class InsightsConfig {
    final Application application;
    final String appKey;
    final String serverUrl;
    String deviceId;
    final Map<String, Object> userProperties = new HashMap<>();

    public InsightsConfig(Application application, String appKey, String serverUrl) {
        this.application = application;
        this.appKey = appKey;
        this.serverUrl = serverUrl;
    }

    public InsightsConfig setLoggingEnabled(boolean enabled) {
        return this;
    }

    public InsightsConfig setIdMode(DeviceIdType type) {
        return this;
    }

    public InsightsConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public InsightsConfig enableCrashReporting() {
        return this;
    }

    public InsightsConfig setAutoTrackingExceptions(Class<?>[] exceptions) {
        return this;
    }

    public InsightsConfig setTrackOrientationChanges(boolean track) {
        return this;
    }

    public InsightsConfig setRecordAllThreadsWithCrash() {
        return this;
    }

    public InsightsConfig setViewTracking(boolean enabled) {
        return this;
    }

    public InsightsConfig setAutoTrackingUseShortName(boolean enabled) {
        return this;
    }

    public InsightsConfig enableManualSessionControl() {
        return this;
    }

    public InsightsConfig setUpdateSessionTimerDelay(int seconds) {
        return this;
    }

    public InsightsConfig setRecordAppStartTime(boolean record) {
        return this;
    }

    public InsightsConfig setLocation(String countryCode, String city, String location, String ipAddress) {
        return this;
    }

    public InsightsConfig setUserProperties(Map<String, Object> properties) {
        userProperties.putAll(properties);
        return this;
    }
}
