// Stand-in for the Dynatrace RUM agent (not served): a monitored user session.
package com.dynatrace.android.agent.data;

import com.dynatrace.android.agent.conf.PrivacyRules;

public final class Session {
    private final long visitorId;
    private final long sessionId;
    private final PrivacyRules privacyRules;
    private volatile boolean active = true;

    public Session(long visitorId, long sessionId, PrivacyRules privacyRules) {
        this.visitorId = visitorId;
        this.sessionId = sessionId;
        this.privacyRules = privacyRules;
    }

    public long getVisitorId() {
        return visitorId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public PrivacyRules getPrivacyRules() {
        return privacyRules;
    }

    public boolean isActive() {
        return active;
    }

    public void end() {
        active = false;
    }
}
