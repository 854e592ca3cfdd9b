/*
 * Gson target for a client's settings: it maps the JSON keys autoIdent and idnowData onto
 * differently named fields and reaches the signing flow through
 * idnowData.autoidentData.signingFlow.
 */
package de.valvidex.core.data.rest;

import com.google.gson.annotations.SerializedName;

/**
 * A client's settings: whether it identifies automatically, its signing flow and its analytics server.
 */
public class IDnowClientInfoSetting {
    @SerializedName("autoIdent")
    private Boolean isAutoIdent;
    @SerializedName("idnowData")
    private IDnowData iDnowData;
    private IDnowCustomLogData customLog;

    /**
     * A boxed Boolean that is null when the key is absent, so unboxing it directly can throw.
     */
    public Boolean isAutoIdent() {
        return isAutoIdent;
    }

    public IDnowCustomLogData getCustomLog() {
        return customLog;
    }

    public IDnowData getIDnowData() {
        return iDnowData;
    }

    public static class IDnowData {
        private AutoidentData autoidentData;

        public AutoidentData getAutoidentData() {
            return autoidentData;
        }
    }

    public static class AutoidentData {
        private String signingFlow;

        public String getSigningFlow() {
            return signingFlow;
        }
    }
}
