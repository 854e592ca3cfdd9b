/*
 * Holds SDK settings. The builder fills in only the language and HTTP logging, while the
 * transaction number and auto-ident flag are public fields set later, as IDnowSDK.startIdent does.
 */
package de.valvidex.core;

import androidx.annotation.Keep;

import de.valvidex.core.network.NetworkConfig;

import java.util.ArrayList;

public class IDnowConfig {
    public String transactionNumber;
    public String language;
    public boolean httpLogging = false;
    public boolean autoIdent = false;
    public final ArrayList<NetworkConfig> networkConfigs = new ArrayList<>();

    public static class Builder {
        public String language;
        public boolean httpLogging = false;

        @Keep
        public static Builder getInstance() {
            return new Builder();
        }

        @Keep
        public IDnowConfig build() {
            IDnowConfig config = new IDnowConfig();
            // A null or empty language leaves config.language null, so withLanguage("") behaves
            // the same as never calling it.
            if (!(this.language == null || this.language.length() == 0)) {
                config.language = this.language;
            }
            config.httpLogging = this.httpLogging;
            return config;
        }

        @Keep
        public Builder withHttpLogging(boolean httpLogging2) {
            this.httpLogging = httpLogging2;
            return this;
        }

        @Keep
        public Builder withLanguage(String language2) {
            this.language = language2;
            return this;
        }
    }
}
