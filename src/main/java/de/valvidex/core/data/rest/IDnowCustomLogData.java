package de.valvidex.core.data.rest;

import com.google.gson.annotations.SerializedName;

/**
 * Where the analytics of an ident go: app key and server.
 */
public class IDnowCustomLogData {
    private String appKey;
    @SerializedName("serverUrl")
    private String serverURL;

    public String getAppKey() {
        return appKey;
    }

    public String getServerURL() {
        return serverURL;
    }
}
