package de.valvidex.core.network;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

/**
 * The server environments. Each one knows the transaction numbers it serves and the base URL of
 * each endpoint. The system property "valvidex.server" (scheme://host:port) points all endpoints
 * at another host, such as a server on this machine; without it the given URLs are used.
 */
public class NetworkConfig {

    public enum Endpoint {
        REST, CUSTOMIZATION, WEBSOCKET
    }

    public static final LinkedHashMap<String, NetworkConfig> configMap = new LinkedHashMap<>();

    static {
        configMap.put("LIVE", new NetworkConfig("[A-Za-z0-9]{3}-[A-Za-z0-9]{5}",
                "https://gateway.valvidex.de/", "https://customization.valvidex.de/", "wss://websocket.valvidex.de/ws"));
    }

    public final Pattern pattern;
    public final String restUrl;
    public final String customizationUrl;
    public final String websocketUrl;

    public NetworkConfig(String pattern, String restUrl, String customizationUrl, String websocketUrl) {
        this.pattern = Pattern.compile(pattern);
        this.restUrl = restUrl;
        this.customizationUrl = customizationUrl;
        this.websocketUrl = websocketUrl;
    }

    /**
     * The URL of an endpoint in the environment that serves the transaction number; the first
     * environment when none does.
     */
    public static String getBaseUrl(String transactionNumber, Endpoint endpoint) {
        NetworkConfig config = configMap.values().iterator().next();
        for (NetworkConfig candidate : configMap.values()) {
            if (transactionNumber != null && candidate.pattern.matcher(transactionNumber).matches()) {
                config = candidate;
                break;
            }
        }
        String url = endpoint == Endpoint.REST ? config.restUrl
                : endpoint == Endpoint.CUSTOMIZATION ? config.customizationUrl : config.websocketUrl;
        String server = System.getProperty("valvidex.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        String path = url.substring(url.indexOf('/', url.indexOf("//") + 2));
        if (endpoint == Endpoint.WEBSOCKET) {
            server = server.replaceFirst("^http", "ws");
        }
        return server + path;
    }
}
