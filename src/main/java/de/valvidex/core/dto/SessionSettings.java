/*
 * Serializable holder for connection-style settings: host, path, port, timeout, retry count, two
 * string lists and a label. All fields are public and assigned directly by callers.
 */
package de.valvidex.core.dto;

import java.io.Serializable;
import java.util.List;

public class SessionSettings implements Serializable {
    public String host;
    public String path;
    public int port;
    public int timeoutSeconds;
    public int retryCount;
    public List<String> allowedList;
    public List<String> excludedList;
    public String label;

    public SessionSettings() {
        // Always fails with a NullPointerException
        throw null;
    }

    public SessionSettings(int i) {
    }
}
