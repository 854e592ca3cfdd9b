// Stand-in for the Dynatrace RUM agent (not served): the configuration that the agent's server sends.
package com.dynatrace.android.agent.conf;

public final class ServerConfiguration {
    private final int serverId;
    private final int maxBeaconSizeKb;
    private final boolean fullServerConfiguration;
    private final ReplayConfiguration replayConfiguration;

    public ServerConfiguration(int serverId, int maxBeaconSizeKb, boolean fullServerConfiguration,
                               ReplayConfiguration replayConfiguration) {
        this.serverId = serverId;
        this.maxBeaconSizeKb = maxBeaconSizeKb;
        this.fullServerConfiguration = fullServerConfiguration;
        this.replayConfiguration = replayConfiguration;
    }

    public int getServerId() {
        return serverId;
    }

    public int getMaxBeaconSizeKb() {
        return maxBeaconSizeKb;
    }

    public boolean getFullServerConfiguration() {
        return fullServerConfiguration;
    }

    public ReplayConfiguration getReplayConfiguration() {
        return replayConfiguration;
    }

    @Override
    public String toString() {
        return "ServerConfiguration(serverId=" + serverId + ", maxBeaconSizeKb=" + maxBeaconSizeKb + ")";
    }
}
