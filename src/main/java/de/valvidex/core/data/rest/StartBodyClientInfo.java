/*
 * Immutable description of the device and app, sent inside StartBodyRequest; the constructor sets
 * every field once and only getters follow.
 */
package de.valvidex.core.data.rest;

/**
 * The device and client a start request comes from.
 */
public class StartBodyClientInfo {
    private String language;
    private String locale;
    /**
     * Screen dimensions are kept as strings, so the caller formats the numbers and nothing here
     * checks that they are numeric.
     */
    private String screenWidth;
    private String screenHeight;
    private String clientVersion;
    private String deviceToken;
    private String pushToken;
    private String appVersion;
    private String appName;
    /**
     * The only primitive field, so it always has a value, false by default; every other field may
     * be null if the caller passes null.
     */
    private boolean hasFlash;
    private String networkType;
    private String osVersion;
    private String deviceModel;

    /**
     * Thirteen positional arguments, twelve of them String, so swapping two strings, for example
     * appVersion and appName, still compiles; keep each caller's argument order matched to this
     * list.
     */
    public StartBodyClientInfo(String language, String locale, String screenWidth, String screenHeight, String clientVersion, String deviceToken, String pushToken, String appVersion, String appName, boolean hasFlash, String networkType, String osVersion, String deviceModel) {
        this.language = language;
        this.locale = locale;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.clientVersion = clientVersion;
        this.deviceToken = deviceToken;
        this.pushToken = pushToken;
        this.appVersion = appVersion;
        this.appName = appName;
        this.hasFlash = hasFlash;
        this.networkType = networkType;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocale() {
        return locale;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The name joins the is prefix of a boolean getter to the field name hasFlash.
     */
    public boolean isHasFlash() {
        return hasFlash;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }
}
