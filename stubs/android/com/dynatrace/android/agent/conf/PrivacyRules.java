// Stand-in for the Dynatrace RUM agent (not served): the user's privacy choices.
package com.dynatrace.android.agent.conf;

public final class PrivacyRules {
    private final PrivacySettings privacySettings;

    public PrivacyRules(PrivacySettings privacySettings) {
        this.privacySettings = privacySettings;
    }

    public PrivacySettings getPrivacySettings() {
        return privacySettings;
    }

    public static final class PrivacySettings {
        private final boolean replayOptIn;
        private final boolean crashReplayOptIn;

        public PrivacySettings(boolean replayOptIn, boolean crashReplayOptIn) {
            this.replayOptIn = replayOptIn;
            this.crashReplayOptIn = crashReplayOptIn;
        }

        public boolean getReplayOptIn() {
            return replayOptIn;
        }

        public boolean getCrashReplayOptIn() {
            return crashReplayOptIn;
        }
    }
}
